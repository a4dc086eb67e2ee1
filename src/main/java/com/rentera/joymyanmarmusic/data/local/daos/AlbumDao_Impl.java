/*
 * Stores and reads Album rows in the SQLite table "album" through Room. Writes go through one
 * insertion adapter that binds 22 columns per album in a fixed order. The singerList field passes
 * through GsonListConverter: it becomes text on write and is turned back into a list on read.
 * Every read maps each cursor row column by column onto a new Album. getAlbums and searchAlbums
 * return observable results that rerun their query when the album table changes, while getAlbum
 * and getAlbumsByType run once on the caller's thread. saveAlbums and deleteAlbums each run inside
 * their own transaction.
 */
package com.rentera.joymyanmarmusic.data.local.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rentera.joymyanmarmusic.data.local.GsonListConverter;
import com.rentera.joymyanmarmusic.data.model.Album;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlbumDao_Impl extends AlbumDao {
  // Database that every statement and transaction in this class runs against; the observable
  // queries also use it to learn when the album table changes.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every saveAlbums call; it binds one Album per
  // inserted row.
  private final EntityInsertionAdapter<Album> __insertionAdapterOfAlbum;

  // One converter instance serves both directions for the singerList column: toString when binding
  // for insert and toList when reading rows back, so the two must stay inverse of each other.
  private final GsonListConverter __gsonListConverter = new GsonListConverter();

  // Delete statement shared across calls; deleteAlbums must acquire it before use and release it
  // afterwards so the compiled statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAlbums;

  // Prepares the insert adapter and the delete statement once per DAO; the query methods build
  // their statements fresh on each call.
  public AlbumDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlbum = new EntityInsertionAdapter<Album>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 22 placeholders must stay in the same order as the bind indexes
        // below, for example index 12 is singerList and index 22 is singerId. nullif(?, 0) stores
        // an mId of 0 as NULL instead of 0. INSERT OR REPLACE removes a row that conflicts on a
        // unique or primary key and writes the new one, so saving an album that already exists
        // overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `album` (`mId`,`id`,`name`,`price`,`imageUrl`,`bandId`,`recordingStudioId`,`albumType`,`genres`,`recordLabel`,`trackCount`,`singerList`,`singerNames`,`bands`,`studios`,`actions`,`albumCode`,`producedDate`,`releasedDate`,`createdDate`,`updatedDate`,`singerId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind indexes are 1-based and follow the column list above. Reference-typed fields are
      // checked for null and bound as SQL NULL, while mId, id and price are bound directly without
      // a null check.
      @Override
      public void bind(SupportSQLiteStatement stmt, Album value) {
        stmt.bindLong(1, value.mId);
        stmt.bindLong(2, value.id);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        // price is bound as a long with no null check, matching the getInt read on the query side.
        stmt.bindLong(4, value.price);
        if (value.imageUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.imageUrl);
        }
        // bandId may be null; it is stored as NULL here and read back as null through the isNull
        // check in the queries, not as 0.
        if (value.bandId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.bandId);
        }
        if (value.recordingStudioId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.recordingStudioId);
        }
        if (value.albumType == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.albumType);
        }
        if (value.genres == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.genres);
        }
        if (value.recordLabel == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.recordLabel);
        }
        if (value.trackCount == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.trackCount);
        }
        // singerList is first turned into text by the converter; if that returns null the column
        // is stored as NULL, and on read the same text goes back through toList.
        final String _tmp;
        _tmp = __gsonListConverter.toString(value.singerList);
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        if (value.singerNames == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.singerNames);
        }
        if (value.bands == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.bands);
        }
        if (value.studios == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.studios);
        }
        if (value.actions == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.actions);
        }
        if (value.albumCode == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.albumCode);
        }
        if (value.producedDate == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.producedDate);
        }
        if (value.releasedDate == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.releasedDate);
        }
        if (value.createdDate == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.createdDate);
        }
        if (value.updatedDate == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.updatedDate);
        }
        if (value.singerId == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.singerId);
        }
      }
    };
    // The statement has no where clause, so each run empties the whole album table.
    this.__preparedStmtOfDeleteAlbums = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Plain delete of every row; there is no filter parameter to bind.
        final String _query = "delete from album";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction, so either every row is written or, if any insert
  // throws, none are. The returned array has one row id per album, in the order of the input list.
  @Override
  public long[] saveAlbums(final List<Album> albums) {
    // Room check, made before opening the transaction, that this blocking call is not made inside
    // a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfAlbum.insertAndReturnIdsArray(albums);
      // Marked successful only after every insert has returned; if an insert throws this line is
      // skipped and endTransaction rolls the whole batch back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on failure alike, so the transaction is always closed and the
      // connection is not left locked.
      __db.endTransaction();
    }
  }

  // Deletes every album in one transaction and returns nothing; on an already empty table it
  // simply changes no rows.
  @Override
  public void deleteAlbums() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction opens and given back in the finally block, so the shared
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAlbums.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this call endTransaction would roll the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends so that another caller can reuse the same compiled
      // statement.
      __preparedStmtOfDeleteAlbums.release(_stmt);
    }
  }

  // Returns a Flowable that runs the query on subscription and again each time the album table is
  // invalidated, emitting the full list every time. Rows come newest createdDate first, but
  // createdDate is text, so the order follows string comparison and matches time order only if all
  // values share one sortable format.
  @Override
  public Flowable<List<Album>> getAlbums() {
    final String _sql = "select * from album order by createdDate desc";
    // The statement has no arguments and is acquired once, then reused by every rerun of the
    // callable below; it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs the query outside a transaction; "album" is the only table watched, so
    // changes to other tables do not trigger a new emission.
    return RxRoom.createFlowable(__db, false, new String[]{"album"}, new Callable<List<Album>>() {
      @Override
      public List<Album> call() throws Exception {
        // Each emission opens a new cursor from the same statement, so it reads the table as it is
        // at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once per run rather than once per row; a
          // missing column throws instead of silently reading the wrong data.
          final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfBandId = CursorUtil.getColumnIndexOrThrow(_cursor, "bandId");
          final int _cursorIndexOfRecordingStudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingStudioId");
          final int _cursorIndexOfAlbumType = CursorUtil.getColumnIndexOrThrow(_cursor, "albumType");
          final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres");
          final int _cursorIndexOfRecordLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "recordLabel");
          final int _cursorIndexOfTrackCount = CursorUtil.getColumnIndexOrThrow(_cursor, "trackCount");
          final int _cursorIndexOfSingerList = CursorUtil.getColumnIndexOrThrow(_cursor, "singerList");
          final int _cursorIndexOfSingerNames = CursorUtil.getColumnIndexOrThrow(_cursor, "singerNames");
          final int _cursorIndexOfBands = CursorUtil.getColumnIndexOrThrow(_cursor, "bands");
          final int _cursorIndexOfStudios = CursorUtil.getColumnIndexOrThrow(_cursor, "studios");
          final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
          final int _cursorIndexOfAlbumCode = CursorUtil.getColumnIndexOrThrow(_cursor, "albumCode");
          final int _cursorIndexOfProducedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "producedDate");
          final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releasedDate");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
          final int _cursorIndexOfSingerId = CursorUtil.getColumnIndexOrThrow(_cursor, "singerId");
          // Sized to the row count up front; an empty table yields an empty list, never null.
          final List<Album> _result = new ArrayList<Album>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Album _item;
            _item = new Album();
            _item.mId = _cursor.getInt(_cursorIndexOfMId);
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.price = _cursor.getInt(_cursorIndexOfPrice);
            _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            // Boxed columns are checked with isNull before reading, so a stored NULL comes back as
            // null rather than as 0.
            if (_cursor.isNull(_cursorIndexOfBandId)) {
              _item.bandId = null;
            } else {
              _item.bandId = _cursor.getLong(_cursorIndexOfBandId);
            }
            if (_cursor.isNull(_cursorIndexOfRecordingStudioId)) {
              _item.recordingStudioId = null;
            } else {
              _item.recordingStudioId = _cursor.getLong(_cursorIndexOfRecordingStudioId);
            }
            _item.albumType = _cursor.getString(_cursorIndexOfAlbumType);
            _item.genres = _cursor.getString(_cursorIndexOfGenres);
            _item.recordLabel = _cursor.getString(_cursorIndexOfRecordLabel);
            if (_cursor.isNull(_cursorIndexOfTrackCount)) {
              _item.trackCount = null;
            } else {
              _item.trackCount = _cursor.getLong(_cursorIndexOfTrackCount);
            }
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSingerList);
            // Text written by the converter's toString on insert is turned back into the list
            // here.
            _item.singerList = __gsonListConverter.toList(_tmp);
            _item.singerNames = _cursor.getString(_cursorIndexOfSingerNames);
            _item.bands = _cursor.getString(_cursorIndexOfBands);
            _item.studios = _cursor.getString(_cursorIndexOfStudios);
            _item.actions = _cursor.getString(_cursorIndexOfActions);
            _item.albumCode = _cursor.getString(_cursorIndexOfAlbumCode);
            _item.producedDate = _cursor.getString(_cursorIndexOfProducedDate);
            _item.releasedDate = _cursor.getString(_cursorIndexOfReleasedDate);
            _item.createdDate = _cursor.getString(_cursorIndexOfCreatedDate);
            _item.updatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
            if (_cursor.isNull(_cursorIndexOfSingerId)) {
              _item.singerId = null;
            } else {
              _item.singerId = _cursor.getLong(_cursorIndexOfSingerId);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, even if mapping throws, but the statement stays
          // open for the next rerun.
          _cursor.close();
        }
      }

      // Releases the reused statement only when the callable is garbage-collected, because the
      // Flowable may rerun the query any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns LiveData holding albums whose name matches q under SQL LIKE. q is bound as given, so
  // the caller supplies any wildcards: "rock" matches only a name equal to rock (case-insensitive
  // for ASCII letters by SQLite default), while "%rock%" matches any name containing it. A null q
  // makes the LIKE test NULL, so no rows come back.
  @Override
  public LiveData<List<Album>> searchAlbums(final String q) {
    final String _sql = "select * from album where name like :query order by createdDate desc";
    // One argument slot, for the :query parameter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (q == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, q);
    }
    // The LiveData reruns the callable whenever the album table changes while it is observed; the
    // false flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"album"}, false, new Callable<List<Album>>() {
      @Override
      public List<Album> call() throws Exception {
        // Same row mapping as getAlbums; each rerun reads with the single bound value of q.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfBandId = CursorUtil.getColumnIndexOrThrow(_cursor, "bandId");
          final int _cursorIndexOfRecordingStudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingStudioId");
          final int _cursorIndexOfAlbumType = CursorUtil.getColumnIndexOrThrow(_cursor, "albumType");
          final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres");
          final int _cursorIndexOfRecordLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "recordLabel");
          final int _cursorIndexOfTrackCount = CursorUtil.getColumnIndexOrThrow(_cursor, "trackCount");
          final int _cursorIndexOfSingerList = CursorUtil.getColumnIndexOrThrow(_cursor, "singerList");
          final int _cursorIndexOfSingerNames = CursorUtil.getColumnIndexOrThrow(_cursor, "singerNames");
          final int _cursorIndexOfBands = CursorUtil.getColumnIndexOrThrow(_cursor, "bands");
          final int _cursorIndexOfStudios = CursorUtil.getColumnIndexOrThrow(_cursor, "studios");
          final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
          final int _cursorIndexOfAlbumCode = CursorUtil.getColumnIndexOrThrow(_cursor, "albumCode");
          final int _cursorIndexOfProducedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "producedDate");
          final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releasedDate");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
          final int _cursorIndexOfSingerId = CursorUtil.getColumnIndexOrThrow(_cursor, "singerId");
          final List<Album> _result = new ArrayList<Album>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Album _item;
            _item = new Album();
            _item.mId = _cursor.getInt(_cursorIndexOfMId);
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.price = _cursor.getInt(_cursorIndexOfPrice);
            _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            if (_cursor.isNull(_cursorIndexOfBandId)) {
              _item.bandId = null;
            } else {
              _item.bandId = _cursor.getLong(_cursorIndexOfBandId);
            }
            if (_cursor.isNull(_cursorIndexOfRecordingStudioId)) {
              _item.recordingStudioId = null;
            } else {
              _item.recordingStudioId = _cursor.getLong(_cursorIndexOfRecordingStudioId);
            }
            _item.albumType = _cursor.getString(_cursorIndexOfAlbumType);
            _item.genres = _cursor.getString(_cursorIndexOfGenres);
            _item.recordLabel = _cursor.getString(_cursorIndexOfRecordLabel);
            if (_cursor.isNull(_cursorIndexOfTrackCount)) {
              _item.trackCount = null;
            } else {
              _item.trackCount = _cursor.getLong(_cursorIndexOfTrackCount);
            }
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSingerList);
            _item.singerList = __gsonListConverter.toList(_tmp);
            _item.singerNames = _cursor.getString(_cursorIndexOfSingerNames);
            _item.bands = _cursor.getString(_cursorIndexOfBands);
            _item.studios = _cursor.getString(_cursorIndexOfStudios);
            _item.actions = _cursor.getString(_cursorIndexOfActions);
            _item.albumCode = _cursor.getString(_cursorIndexOfAlbumCode);
            _item.producedDate = _cursor.getString(_cursorIndexOfProducedDate);
            _item.releasedDate = _cursor.getString(_cursorIndexOfReleasedDate);
            _item.createdDate = _cursor.getString(_cursorIndexOfCreatedDate);
            _item.updatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
            if (_cursor.isNull(_cursorIndexOfSingerId)) {
              _item.singerId = null;
            } else {
              _item.singerId = _cursor.getLong(_cursorIndexOfSingerId);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays bound to q for later reruns and is
          // released in finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Statement lifetime follows the callable's, just as in getAlbums.
        _statement.release();
      }
    });
  }

  // Runs synchronously on the caller's thread and returns the first row whose id equals the
  // argument, or null when none matches. There is no order by, so if several rows share that id,
  // which one comes first is not fixed.
  @Override
  public Album getAlbum(final int id) {
    final String _sql = "select * from album where id = :id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Same check as in the write methods, made before this blocking read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfBandId = CursorUtil.getColumnIndexOrThrow(_cursor, "bandId");
      final int _cursorIndexOfRecordingStudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingStudioId");
      final int _cursorIndexOfAlbumType = CursorUtil.getColumnIndexOrThrow(_cursor, "albumType");
      final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres");
      final int _cursorIndexOfRecordLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "recordLabel");
      final int _cursorIndexOfTrackCount = CursorUtil.getColumnIndexOrThrow(_cursor, "trackCount");
      final int _cursorIndexOfSingerList = CursorUtil.getColumnIndexOrThrow(_cursor, "singerList");
      final int _cursorIndexOfSingerNames = CursorUtil.getColumnIndexOrThrow(_cursor, "singerNames");
      final int _cursorIndexOfBands = CursorUtil.getColumnIndexOrThrow(_cursor, "bands");
      final int _cursorIndexOfStudios = CursorUtil.getColumnIndexOrThrow(_cursor, "studios");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final int _cursorIndexOfAlbumCode = CursorUtil.getColumnIndexOrThrow(_cursor, "albumCode");
      final int _cursorIndexOfProducedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "producedDate");
      final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releasedDate");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfSingerId = CursorUtil.getColumnIndexOrThrow(_cursor, "singerId");
      final Album _result;
      // moveToFirst returns false on an empty result, which leads to the null branch below; only
      // one row is ever read.
      if (_cursor.moveToFirst()) {
        _result = new Album();
        _result.mId = _cursor.getInt(_cursorIndexOfMId);
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.price = _cursor.getInt(_cursorIndexOfPrice);
        _result.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        if (_cursor.isNull(_cursorIndexOfBandId)) {
          _result.bandId = null;
        } else {
          _result.bandId = _cursor.getLong(_cursorIndexOfBandId);
        }
        if (_cursor.isNull(_cursorIndexOfRecordingStudioId)) {
          _result.recordingStudioId = null;
        } else {
          _result.recordingStudioId = _cursor.getLong(_cursorIndexOfRecordingStudioId);
        }
        _result.albumType = _cursor.getString(_cursorIndexOfAlbumType);
        _result.genres = _cursor.getString(_cursorIndexOfGenres);
        _result.recordLabel = _cursor.getString(_cursorIndexOfRecordLabel);
        if (_cursor.isNull(_cursorIndexOfTrackCount)) {
          _result.trackCount = null;
        } else {
          _result.trackCount = _cursor.getLong(_cursorIndexOfTrackCount);
        }
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSingerList);
        _result.singerList = __gsonListConverter.toList(_tmp);
        _result.singerNames = _cursor.getString(_cursorIndexOfSingerNames);
        _result.bands = _cursor.getString(_cursorIndexOfBands);
        _result.studios = _cursor.getString(_cursorIndexOfStudios);
        _result.actions = _cursor.getString(_cursorIndexOfActions);
        _result.albumCode = _cursor.getString(_cursorIndexOfAlbumCode);
        _result.producedDate = _cursor.getString(_cursorIndexOfProducedDate);
        _result.releasedDate = _cursor.getString(_cursorIndexOfReleasedDate);
        _result.createdDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _result.updatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
        if (_cursor.isNull(_cursorIndexOfSingerId)) {
          _result.singerId = null;
        } else {
          _result.singerId = _cursor.getLong(_cursorIndexOfSingerId);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // This is a one-shot query, so both the cursor and the statement are released here, even
      // when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Runs synchronously and returns albums whose albumType is in the given list, newest createdDate
  // first. The SQL is built per call with one placeholder per element: for three types the clause
  // becomes "in(?,?,?)" and three arguments are bound. A null list throws at size(), and an empty
  // list leaves the parentheses empty.
  @Override
  public List<Album> getAlbumsByType(final List<String> albumTypes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    _stringBuilder.append(" from album where albumType in(");
    final int _inputSize = albumTypes.size();
    // Appends as many comma-separated placeholders as the list has elements, so the SQL text
    // changes with the list length.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by createdDate desc");
    final String _sql = _stringBuilder.toString();
    // The list supplies every argument; the query has no fixed parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Arguments are 1-based: the element at list position k is bound at index k + 1 because the
    // counter goes up after each element.
    int _argIndex = 1;
    for (String _item : albumTypes) {
      // A null element is bound as NULL; albumType IN (NULL) never evaluates to true, so that
      // element matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // Query is run directly on the caller's thread, unlike the observable methods above.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfBandId = CursorUtil.getColumnIndexOrThrow(_cursor, "bandId");
      final int _cursorIndexOfRecordingStudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingStudioId");
      final int _cursorIndexOfAlbumType = CursorUtil.getColumnIndexOrThrow(_cursor, "albumType");
      final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres");
      final int _cursorIndexOfRecordLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "recordLabel");
      final int _cursorIndexOfTrackCount = CursorUtil.getColumnIndexOrThrow(_cursor, "trackCount");
      final int _cursorIndexOfSingerList = CursorUtil.getColumnIndexOrThrow(_cursor, "singerList");
      final int _cursorIndexOfSingerNames = CursorUtil.getColumnIndexOrThrow(_cursor, "singerNames");
      final int _cursorIndexOfBands = CursorUtil.getColumnIndexOrThrow(_cursor, "bands");
      final int _cursorIndexOfStudios = CursorUtil.getColumnIndexOrThrow(_cursor, "studios");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final int _cursorIndexOfAlbumCode = CursorUtil.getColumnIndexOrThrow(_cursor, "albumCode");
      final int _cursorIndexOfProducedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "producedDate");
      final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releasedDate");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfSingerId = CursorUtil.getColumnIndexOrThrow(_cursor, "singerId");
      // Sized to the row count; no matching type gives an empty list.
      final List<Album> _result = new ArrayList<Album>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Album _item_1;
        _item_1 = new Album();
        _item_1.mId = _cursor.getInt(_cursorIndexOfMId);
        _item_1.id = _cursor.getInt(_cursorIndexOfId);
        _item_1.name = _cursor.getString(_cursorIndexOfName);
        _item_1.price = _cursor.getInt(_cursorIndexOfPrice);
        _item_1.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        if (_cursor.isNull(_cursorIndexOfBandId)) {
          _item_1.bandId = null;
        } else {
          _item_1.bandId = _cursor.getLong(_cursorIndexOfBandId);
        }
        if (_cursor.isNull(_cursorIndexOfRecordingStudioId)) {
          _item_1.recordingStudioId = null;
        } else {
          _item_1.recordingStudioId = _cursor.getLong(_cursorIndexOfRecordingStudioId);
        }
        _item_1.albumType = _cursor.getString(_cursorIndexOfAlbumType);
        _item_1.genres = _cursor.getString(_cursorIndexOfGenres);
        _item_1.recordLabel = _cursor.getString(_cursorIndexOfRecordLabel);
        if (_cursor.isNull(_cursorIndexOfTrackCount)) {
          _item_1.trackCount = null;
        } else {
          _item_1.trackCount = _cursor.getLong(_cursorIndexOfTrackCount);
        }
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSingerList);
        _item_1.singerList = __gsonListConverter.toList(_tmp);
        _item_1.singerNames = _cursor.getString(_cursorIndexOfSingerNames);
        _item_1.bands = _cursor.getString(_cursorIndexOfBands);
        _item_1.studios = _cursor.getString(_cursorIndexOfStudios);
        _item_1.actions = _cursor.getString(_cursorIndexOfActions);
        _item_1.albumCode = _cursor.getString(_cursorIndexOfAlbumCode);
        _item_1.producedDate = _cursor.getString(_cursorIndexOfProducedDate);
        _item_1.releasedDate = _cursor.getString(_cursorIndexOfReleasedDate);
        _item_1.createdDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _item_1.updatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
        if (_cursor.isNull(_cursorIndexOfSingerId)) {
          _item_1.singerId = null;
        } else {
          _item_1.singerId = _cursor.getLong(_cursorIndexOfSingerId);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Cursor and statement are both released because this statement is used only for this single
      // call.
      _cursor.close();
      _statement.release();
    }
  }
}
