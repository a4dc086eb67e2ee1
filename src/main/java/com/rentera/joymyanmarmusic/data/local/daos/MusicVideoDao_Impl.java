/*
 * Stores video items from YoutubeResponse in the music_video table and reads them back. On write,
 * each Item, its Snippet, the Snippet's ResourceId and its Thumbnails' Medium are flattened into
 * fourteen columns, and on read that nesting is rebuilt. The constructor builds one insertion
 * adapter and one shared delete statement against the same RoomDatabase, and each write runs in
 * its own transaction. The read returns LiveData that re-runs the query whenever the music_video
 * table is invalidated, so a save or delete pushes a fresh list to its observers.
 */
package com.rentera.joymyanmarmusic.data.local.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rentera.joymyanmarmusic.data.responses.YoutubeResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class MusicVideoDao_Impl extends MusicVideoDao {
  /**
   * Every statement here runs against this database. Its transactions wrap each write, and its
   * invalidation tracker drives the LiveData read.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every save; it compiles the INSERT OR REPLACE below and maps one
   * Item onto its fourteen placeholders.
   */
  private final EntityInsertionAdapter<YoutubeResponse.Item> __insertionAdapterOfItem;

  /**
   * Compiled delete-all query that is reused between calls; each caller must acquire it and
   * release it again so the next delete can have it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMusicVideos;

  public MusicVideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItem = new EntityInsertionAdapter<YoutubeResponse.Item>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is the column order here, so bind must use 1 for mEtag through 14 for
        // mWidth; changing one side without the other stores values in the wrong columns. A row
        // that conflicts on a unique key is replaced.
        return "INSERT OR REPLACE INTO `music_video` (`mEtag`,`mId`,`mChannelId`,`mChannelTitle`,`mDescription`,`mPlaylistId`,`mPosition`,`mPublishedAt`,`mTitle`,`mKind`,`mVideoId`,`mHeight`,`mUrl`,`mWidth`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable field is checked first because bindString and bindLong take no null. A
      // missing nested object binds NULL to every column it would have filled, so all fourteen
      // placeholders get a value on every call.
      @Override
      public void bind(SupportSQLiteStatement stmt, YoutubeResponse.Item value) {
        if (value.mEtag == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.mEtag);
        }
        if (value.mId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.mId);
        }
        final YoutubeResponse.Snippet _tmpMSnippet = value.mSnippet;
        if (_tmpMSnippet != null) {
          if (_tmpMSnippet.mChannelId == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpMSnippet.mChannelId);
          }
          if (_tmpMSnippet.mChannelTitle == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpMSnippet.mChannelTitle);
          }
          if (_tmpMSnippet.mDescription == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpMSnippet.mDescription);
          }
          if (_tmpMSnippet.mPlaylistId == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpMSnippet.mPlaylistId);
          }
          if (_tmpMSnippet.mPosition == null) {
            stmt.bindNull(7);
          } else {
            // mPosition is unboxed only after its null check, so a null position becomes SQL NULL
            // rather than 0 or an exception.
            stmt.bindLong(7, _tmpMSnippet.mPosition);
          }
          if (_tmpMSnippet.mPublishedAt == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpMSnippet.mPublishedAt);
          }
          if (_tmpMSnippet.mTitle == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpMSnippet.mTitle);
          }
          // ResourceId fills columns 10 and 11; both are NULL when it is absent.
          final YoutubeResponse.ResourceId _tmpMResourceId = _tmpMSnippet.mResourceId;
          if (_tmpMResourceId != null) {
            if (_tmpMResourceId.mKind == null) {
              stmt.bindNull(10);
            } else {
              stmt.bindString(10, _tmpMResourceId.mKind);
            }
            if (_tmpMResourceId.mVideoId == null) {
              stmt.bindNull(11);
            } else {
              stmt.bindString(11, _tmpMResourceId.mVideoId);
            }
          } else {
            stmt.bindNull(10);
            stmt.bindNull(11);
          }
          // Only the medium thumbnail is stored. A null Thumbnails and a null Medium both leave
          // columns 12 to 14 NULL, so the two cases look the same when read back.
          final YoutubeResponse.Thumbnails _tmpMThumbnails = _tmpMSnippet.mThumbnails;
          if (_tmpMThumbnails != null) {
            final YoutubeResponse.Medium _tmpMMedium = _tmpMThumbnails.mMedium;
            if (_tmpMMedium != null) {
              if (_tmpMMedium.mHeight == null) {
                stmt.bindNull(12);
              } else {
                stmt.bindLong(12, _tmpMMedium.mHeight);
              }
              if (_tmpMMedium.mUrl == null) {
                stmt.bindNull(13);
              } else {
                stmt.bindString(13, _tmpMMedium.mUrl);
              }
              if (_tmpMMedium.mWidth == null) {
                stmt.bindNull(14);
              } else {
                stmt.bindLong(14, _tmpMMedium.mWidth);
              }
            } else {
              stmt.bindNull(12);
              stmt.bindNull(13);
              stmt.bindNull(14);
            }
          } else {
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
          }
        } else {
          // With no Snippet, all of columns 3 to 14 are NULL, and reading the row back gives an
          // Item whose mSnippet is null.
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
      }
    };
    this.__preparedStmtOfDeleteMusicVideos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from music_video";
        return _query;
      }
    };
  }

  @Override
  public long[] saveMusicVideos(final List<YoutubeResponse.Item> items) {
    // This blocking method throws here if the caller is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per item in list order; for example, three items give an array of three
      // ids, and an empty list gives an empty array.
      final long[] _result = __insertionAdapterOfItem.insertAndReturnIdsArray(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached. An exception from any
      // insert skips that call, so the whole batch rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMusicVideos() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and returned in finally after the transaction
    // ends, so it is released even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMusicVideos.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMusicVideos.release(_stmt);
    }
  }

  @Override
  public LiveData<List<YoutubeResponse.Item>> getMusicVideos() {
    final String _sql = "select * from music_video";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs when the LiveData is observed and again whenever Room reports that
    // music_video changed, each time returning a new list; false means the query is not wrapped in
    // a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"music_video"}, false, new Callable<List<YoutubeResponse.Item>>() {
      @Override
      public List<YoutubeResponse.Item> call() throws Exception {
        // Each run re-executes the same pooled statement, and the cursor is closed in finally even
        // if a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are looked up by name on each run, so the column order of select * does not
          // matter, but a missing column throws.
          final int _cursorIndexOfMEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "mEtag");
          final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
          final int _cursorIndexOfMChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "mChannelId");
          final int _cursorIndexOfMChannelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mChannelTitle");
          final int _cursorIndexOfMDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "mDescription");
          final int _cursorIndexOfMPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "mPlaylistId");
          final int _cursorIndexOfMPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "mPosition");
          final int _cursorIndexOfMPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mPublishedAt");
          final int _cursorIndexOfMTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mTitle");
          final int _cursorIndexOfMKind = CursorUtil.getColumnIndexOrThrow(_cursor, "mKind");
          final int _cursorIndexOfMVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "mVideoId");
          final int _cursorIndexOfMHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "mHeight");
          final int _cursorIndexOfMUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mUrl");
          final int _cursorIndexOfMWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "mWidth");
          // Sized to the row count; an empty table yields an empty list, not null.
          final List<YoutubeResponse.Item> _result = new ArrayList<YoutubeResponse.Item>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final YoutubeResponse.Snippet _tmpMSnippet;
            // A Snippet is rebuilt only if at least one of its twelve columns is non-NULL. A saved
            // Snippet whose fields were all null therefore reads back as a null mSnippet.
            if (! (_cursor.isNull(_cursorIndexOfMChannelId) && _cursor.isNull(_cursorIndexOfMChannelTitle) && _cursor.isNull(_cursorIndexOfMDescription) && _cursor.isNull(_cursorIndexOfMPlaylistId) && _cursor.isNull(_cursorIndexOfMPosition) && _cursor.isNull(_cursorIndexOfMPublishedAt) && _cursor.isNull(_cursorIndexOfMTitle) && _cursor.isNull(_cursorIndexOfMKind) && _cursor.isNull(_cursorIndexOfMVideoId) && _cursor.isNull(_cursorIndexOfMHeight) && _cursor.isNull(_cursorIndexOfMUrl) && _cursor.isNull(_cursorIndexOfMWidth))) {
              final YoutubeResponse.ResourceId _tmpMResourceId;
              // The same rule applies one level down: a ResourceId exists only when kind or video
              // id is non-NULL.
              if (! (_cursor.isNull(_cursorIndexOfMKind) && _cursor.isNull(_cursorIndexOfMVideoId))) {
                _tmpMResourceId = new YoutubeResponse.ResourceId();
                _tmpMResourceId.mKind = _cursor.getString(_cursorIndexOfMKind);
                _tmpMResourceId.mVideoId = _cursor.getString(_cursorIndexOfMVideoId);
              }  else  {
                _tmpMResourceId = null;
              }
              final YoutubeResponse.Thumbnails _tmpMThumbnails;
              // Thumbnails and its Medium are created together when height, url or width is
              // non-NULL. For example, a row with only mUrl set gives a Medium with that url and
              // null height and width, while a stored Thumbnails with a null Medium reads back as
              // a null Thumbnails.
              if (! (_cursor.isNull(_cursorIndexOfMHeight) && _cursor.isNull(_cursorIndexOfMUrl) && _cursor.isNull(_cursorIndexOfMWidth))) {
                final YoutubeResponse.Medium _tmpMMedium;
                if (! (_cursor.isNull(_cursorIndexOfMHeight) && _cursor.isNull(_cursorIndexOfMUrl) && _cursor.isNull(_cursorIndexOfMWidth))) {
                  _tmpMMedium = new YoutubeResponse.Medium();
                  // Numeric columns are tested with isNull before getLong so that NULL stays null
                  // instead of becoming a number.
                  if (_cursor.isNull(_cursorIndexOfMHeight)) {
                    _tmpMMedium.mHeight = null;
                  } else {
                    _tmpMMedium.mHeight = _cursor.getLong(_cursorIndexOfMHeight);
                  }
                  _tmpMMedium.mUrl = _cursor.getString(_cursorIndexOfMUrl);
                  if (_cursor.isNull(_cursorIndexOfMWidth)) {
                    _tmpMMedium.mWidth = null;
                  } else {
                    _tmpMMedium.mWidth = _cursor.getLong(_cursorIndexOfMWidth);
                  }
                }  else  {
                  _tmpMMedium = null;
                }
                _tmpMThumbnails = new YoutubeResponse.Thumbnails();
                _tmpMThumbnails.mMedium = _tmpMMedium;
              }  else  {
                _tmpMThumbnails = null;
              }
              _tmpMSnippet = new YoutubeResponse.Snippet();
              _tmpMSnippet.mChannelId = _cursor.getString(_cursorIndexOfMChannelId);
              _tmpMSnippet.mChannelTitle = _cursor.getString(_cursorIndexOfMChannelTitle);
              _tmpMSnippet.mDescription = _cursor.getString(_cursorIndexOfMDescription);
              _tmpMSnippet.mPlaylistId = _cursor.getString(_cursorIndexOfMPlaylistId);
              if (_cursor.isNull(_cursorIndexOfMPosition)) {
                _tmpMSnippet.mPosition = null;
              } else {
                _tmpMSnippet.mPosition = _cursor.getLong(_cursorIndexOfMPosition);
              }
              _tmpMSnippet.mPublishedAt = _cursor.getString(_cursorIndexOfMPublishedAt);
              _tmpMSnippet.mTitle = _cursor.getString(_cursorIndexOfMTitle);
              _tmpMSnippet.mResourceId = _tmpMResourceId;
              _tmpMSnippet.mThumbnails = _tmpMThumbnails;
            }  else  {
              _tmpMSnippet = null;
            }
            final YoutubeResponse.Item _item;
            _item = new YoutubeResponse.Item();
            // mEtag and mId are read on every row whether or not a snippet exists, and getString
            // yields null for a NULL column.
            _item.mEtag = _cursor.getString(_cursorIndexOfMEtag);
            _item.mId = _cursor.getString(_cursorIndexOfMId);
            _item.mSnippet = _tmpMSnippet;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query object is returned only when this callable is garbage collected, because
      // the LiveData may re-run the query for as long as it lives.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
