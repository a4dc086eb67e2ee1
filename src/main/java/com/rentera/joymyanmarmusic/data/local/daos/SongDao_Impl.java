/*
 * Stores Song objects in the SQLite table song and reads them back through Room's RoomDatabase,
 * and answers every query the app makes on that table. Writes go through one insertion adapter,
 * one deletion adapter and three shared statements, all built in the constructor. Each write runs
 * between beginTransaction, setTransactionSuccessful and endTransaction, so a write that throws is
 * rolled back. Reads either run at once and return a Song, a list or a count, or return LiveData
 * that Room's invalidation tracker runs again whenever a watched table changes. Most list queries
 * left-join cart_items to derive an inCartId column, and every read rebuilds each Song column by
 * column, decoding singers with the shared GsonListConverter.
 */
package com.rentera.joymyanmarmusic.data.local.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rentera.joymyanmarmusic.data.local.GsonListConverter;
import com.rentera.joymyanmarmusic.data.model.Song;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract SongDao methods on top of one RoomDatabase; the class keeps no state of
 * its own beyond the adapters, statements and converter created once in the constructor.
 */
public final class SongDao_Impl extends SongDao {
  /**
   * Database that every adapter, shared statement, transaction and query in this class runs
   * against; the constructor binds each writer to this same instance, so all of them share its
   * connection and transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Prepared insert for one Song, reused by saveSongs (both overloads) and saveSong, so the SQL
   * text is compiled once rather than on each save.
   */
  private final EntityInsertionAdapter<Song> __insertionAdapterOfSong;

  /**
   * Converter shared by the insert binder and by every read: it flattens the singers list to one
   * string on write and parses it back on read. Both directions must agree on the format, or rows
   * written by one version of the converter stop decoding in another.
   */
  private final GsonListConverter __gsonListConverter = new GsonListConverter();

  /**
   * Prepared delete keyed on mId alone; no other field of the Song passed to deleteSong has any
   * part in choosing which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<Song> __deletionAdapterOfSong;

  /**
   * Compiled once and reused by deleteSongs; every acquire must be matched by a release, which
   * that method does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSongs;

  /**
   * Compiled once and reused by deleteRecommendSongs under the same acquire and release pairing.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecommendSongs;

  /**
   * Compiled once and reused by updateSong under the same acquire and release pairing.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSong;

  /**
   * Builds all writers up front; each compiles its SQL from createQuery when it is first acquired,
   * so construction itself sends nothing to the database.
   */
  public SongDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSong = new EntityInsertionAdapter<Song>(__db) {
      @Override
      public String createQuery() {
        // Column list and the 26 placeholders are positional: bind must set index n to the n-th
        // column named here. Adding or moving a column therefore means editing this string and
        // bind together. OR REPLACE makes a row that clashes with an existing unique or primary
        // key overwrite the old row instead of failing the insert.
        return "INSERT OR REPLACE INTO `song` (`mId`,`id`,`name`,`price`,`duration`,`fileName`,`trialFile`,`imageUrl`,`singers`,`singerNames`,`albumId`,`songWriter`,`rating`,`count`,`albumName`,`lyrics`,`songCode`,`actions`,`genres`,`createdDate`,`updatedDate`,`releasedDate`,`type`,`inCartId`,`owned`,`recommendId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Song value) {
        // mId is boxed, so a Song not yet stored can carry null here and the database then
        // receives NULL for that column.
        if (value.mId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.mId);
        }
        // id is a primitive and cannot be null; an unset id is stored as 0, and updateSong,
        // getSong and checkOwned all look rows up by this column.
        stmt.bindLong(2, value.id);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        stmt.bindLong(4, value.price);
        // duration is a float bound with bindDouble, so a value such as 3.5f is widened and stored
        // as the REAL 3.5; reads narrow it back with getFloat.
        stmt.bindDouble(5, value.duration);
        if (value.fileName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.fileName);
        }
        if (value.trialFile == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.trialFile);
        }
        if (value.imageUrl == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.imageUrl);
        }
        final String _tmp;
        // singers is a list, which SQLite cannot store directly; the converter turns it into one
        // string, and if it returns null the column receives NULL.
        _tmp = __gsonListConverter.toString(value.singers);
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        if (value.singerNames == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.singerNames);
        }
        if (value.albumId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.albumId);
        }
        if (value.songWriter == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.songWriter);
        }
        stmt.bindLong(13, value.rating);
        stmt.bindLong(14, value.count);
        if (value.albumName == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.albumName);
        }
        if (value.lyrics == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.lyrics);
        }
        if (value.songCode == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.songCode);
        }
        if (value.actions == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.actions);
        }
        if (value.genres == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.genres);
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
        if (value.releasedDate == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.releasedDate);
        }
        // type decides which set a row belongs to; deleteSongs, deleteRecommendSongs and most
        // reads filter on it, so a row stored with a NULL type is matched by none of those type
        // filters.
        if (value.type == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.type);
        }
        // inCartId is stored as whatever the Song object holds; the joined reads below compute
        // their own inCartId from cart_items rather than relying on this stored value.
        if (value.inCartId == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.inCartId);
        }
        final int _tmp_1;
        // SQLite has no boolean type, so owned is stored as 1 for true and 0 for false; every read
        // turns any non-zero value back into true.
        _tmp_1 = value.owned ? 1 : 0;
        stmt.bindLong(25, _tmp_1);
        // recommendId groups rows for getRecommendSongs and deleteRecommendSongs; null stores
        // NULL, which neither of their equality filters ever matches.
        if (value.recommendId == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.recommendId);
        }
      }
    };
    this.__deletionAdapterOfSong = new EntityDeletionOrUpdateAdapter<Song>(__db) {
      @Override
      public String createQuery() {
        // A Song whose mId is null binds NULL here, and mId = NULL is never true in SQL, so
        // deleting such a Song removes no rows.
        return "DELETE FROM `song` WHERE `mId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Song value) {
        if (value.mId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.mId);
        }
      }
    };
    this.__preparedStmtOfDeleteSongs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The named parameter :type is bound at index 1 by deleteSongs; every song row whose type
        // equals it is removed, and rows with a NULL type are left untouched.
        final String _query = "delete from song where type = :type";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecommendSongs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold: with type 3 and recommendId 7, a row of type 3 with
        // recommendId 8 or NULL stays, and only rows that have type 3 and recommendId 7 go.
        final String _query = "delete from song where type = :type and recommendId = :recommendId";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSong = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on id, not mId, so every row sharing that id is updated; if the same song is
        // stored once under two types, both copies receive the new rating.
        final String _query = "update song set rating = :rating where id = :songId";
        return _query;
      }
    };
  }

  @Override
  public long[] saveSongs(final List<Song> list) {
    // Rejects a call made from inside a suspending Room transaction, which the blocking begin and
    // end below cannot join; the same guard opens most blocking methods here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfSong.insertAndReturnIdsArray(list);
      // Only this mark makes endTransaction commit; an exception from the insert skips it, and the
      // finally block then rolls the whole batch back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on failure alike, so the transaction is always closed and the
      // connection is not left holding it.
      __db.endTransaction();
    }
  }

  @Override
  public long saveSongs(final Song song) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR REPLACE, a Song whose key matches an existing row replaces it, and the returned
      // row id is that of the newly written row.
      long _result = __insertionAdapterOfSong.insertAndReturnId(song);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long saveSong(final Song song) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSong.insertAndReturnId(song);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSong(final Song song) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is dropped here, so callers cannot tell
      // whether a row matched.
      __deletionAdapterOfSong.handle(song);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAndInsertSongs(final int type, final List<Song> list) {
    __db.beginTransaction();
    try {
      // SongDao_Impl.super names the abstract class's own body; calling deleteAndInsertSongs
      // without super would call this override again and never end.
      SongDao_Impl.super.deleteAndInsertSongs(type, list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSongs(final int type) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it must go back through release before another caller
    // can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSongs.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction starts because it only sets a parameter on the
    // statement and touches no data.
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      // Returns the count of deleted rows, which this method does not pass on; zero matching rows
      // is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and on the failure path as well, so the shared statement is
      // not held after an exception.
      __preparedStmtOfDeleteSongs.release(_stmt);
    }
  }

  @Override
  public void deleteRecommendSongs(final int type, final long recommendId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecommendSongs.acquire();
    int _argIndex = 1;
    // Index 1 is :type and index 2 is :recommendId because that is the order they appear in the
    // SQL.
    _stmt.bindLong(_argIndex, type);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, recommendId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Same release-in-finally rule as in deleteSongs, for this statement's own shared instance.
      __preparedStmtOfDeleteRecommendSongs.release(_stmt);
    }
  }

  @Override
  public void updateSong(final long songId, final int rating) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSong.acquire();
    int _argIndex = 1;
    // Index 1 carries rating because :rating comes first in the SQL; binding songId here instead
    // would write the id into the rating column.
    _stmt.bindLong(_argIndex, rating);
    _argIndex = 2;
    // Index 2 carries songId, for the :songId filter that follows :rating in the statement.
    _stmt.bindLong(_argIndex, songId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSong.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Song>> getSongs(final int type) {
    // The subquery keeps only cart rows with itemType 1, and the left join keeps every song even
    // without a cart match; ifnull turns an unmatched cart.songId into 0. Example: song 42 with a
    // cart row of itemType 1 and songId 42 gets inCartId 42, while song 43 with no such row gets
    // 0. Two matching cart rows for one song make that song appear twice.
    final String _sql = "select song.*, ifnull(cart.songId, 0) as inCartId from song left join (select * from cart_items where itemType = 1) as cart on song.id = cart.songId where song.type = :type order by createdDate desc";
    // Pooled query object with room for one argument; it is kept for the whole life of the
    // LiveData and returned to the pool in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // The table names tell the invalidation tracker what to watch; if the SQL starts reading
    // another table, that table must be added here or the LiveData will not refresh when it
    // changes. The false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"song","cart_items"}, false, new Callable<List<Song>>() {
      @Override
      public List<Song> call() throws Exception {
        // Runs the query afresh on each invalidation, using the same bound query object every
        // time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indices are looked up by name once per run; getColumnIndexOrThrow throws
          // IllegalArgumentException when a name is absent, so a renamed column fails the whole
          // query instead of silently reading the wrong data.
          final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfTrialFile = CursorUtil.getColumnIndexOrThrow(_cursor, "trialFile");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfSingers = CursorUtil.getColumnIndexOrThrow(_cursor, "singers");
          final int _cursorIndexOfSingerNames = CursorUtil.getColumnIndexOrThrow(_cursor, "singerNames");
          final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
          final int _cursorIndexOfSongWriter = CursorUtil.getColumnIndexOrThrow(_cursor, "songWriter");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "albumName");
          final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
          final int _cursorIndexOfSongCode = CursorUtil.getColumnIndexOrThrow(_cursor, "songCode");
          final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
          final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
          final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releasedDate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfInCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "inCartId");
          final int _cursorIndexOfOwned = CursorUtil.getColumnIndexOrThrow(_cursor, "owned");
          final int _cursorIndexOfRecommendId = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendId");
          // Second lookup of the name inCartId; the call and its argument are the same as the
          // lookup above, so it returns the same index.
          final int _cursorIndexOfInCartId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "inCartId");
          // Presized to the number of rows; an empty result gives an empty list, never null.
          final List<Song> _result = new ArrayList<Song>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Song _item;
            _item = new Song();
            // mId is nullable in Song, so NULL is tested first; a plain getInt would turn NULL
            // into 0 and make a missing key look like key 0.
            if (_cursor.isNull(_cursorIndexOfMId)) {
              _item.mId = null;
            } else {
              _item.mId = _cursor.getInt(_cursorIndexOfMId);
            }
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.price = _cursor.getInt(_cursorIndexOfPrice);
            _item.duration = _cursor.getFloat(_cursorIndexOfDuration);
            _item.fileName = _cursor.getString(_cursorIndexOfFileName);
            _item.trialFile = _cursor.getString(_cursorIndexOfTrialFile);
            _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSingers);
            // The stored singers text goes back through the same converter used on insert; what a
            // NULL column becomes is decided by that converter.
            _item.singers = __gsonListConverter.toList(_tmp);
            _item.singerNames = _cursor.getString(_cursorIndexOfSingerNames);
            if (_cursor.isNull(_cursorIndexOfAlbumId)) {
              _item.albumId = null;
            } else {
              _item.albumId = _cursor.getLong(_cursorIndexOfAlbumId);
            }
            _item.songWriter = _cursor.getString(_cursorIndexOfSongWriter);
            _item.rating = _cursor.getInt(_cursorIndexOfRating);
            _item.count = _cursor.getLong(_cursorIndexOfCount);
            _item.albumName = _cursor.getString(_cursorIndexOfAlbumName);
            _item.lyrics = _cursor.getString(_cursorIndexOfLyrics);
            _item.songCode = _cursor.getString(_cursorIndexOfSongCode);
            _item.actions = _cursor.getString(_cursorIndexOfActions);
            _item.genres = _cursor.getString(_cursorIndexOfGenres);
            _item.createdDate = _cursor.getString(_cursorIndexOfCreatedDate);
            _item.updatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
            _item.releasedDate = _cursor.getString(_cursorIndexOfReleasedDate);
            // type is boxed, so NULL stays null rather than becoming 0, which would make the row
            // look like one of type 0.
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getInt(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfInCartId)) {
              _item.inCartId = null;
            } else {
              _item.inCartId = _cursor.getLong(_cursorIndexOfInCartId);
            }
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOwned);
            // Any non-zero stored value reads back as true, matching the 1 or 0 written by the
            // insert binder.
            _item.owned = _tmp_1 != 0;
            if (_cursor.isNull(_cursorIndexOfRecommendId)) {
              _item.recommendId = null;
            } else {
              _item.recommendId = _cursor.getLong(_cursorIndexOfRecommendId);
            }
            // Reads inCartId again through the second looked-up index; since both lookups resolve
            // to the same index, this sets the field to the value read a few lines above.
            if (_cursor.isNull(_cursorIndexOfInCartId_1)) {
              _item.inCartId = null;
            } else {
              _item.inCartId = _cursor.getLong(_cursorIndexOfInCartId_1);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run; the query object itself stays open for later
          // runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Song getSong(final long id) {
    // Reads the song table alone, so inCartId here is whatever value was stored in the row, not
    // the cart state the joined queries compute.
    final String _sql = "select * from song where song.id = :id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Runs at once on the calling thread, so this method must not be called where blocking
    // database work is disallowed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfTrialFile = CursorUtil.getColumnIndexOrThrow(_cursor, "trialFile");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfSingers = CursorUtil.getColumnIndexOrThrow(_cursor, "singers");
      final int _cursorIndexOfSingerNames = CursorUtil.getColumnIndexOrThrow(_cursor, "singerNames");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
      final int _cursorIndexOfSongWriter = CursorUtil.getColumnIndexOrThrow(_cursor, "songWriter");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "albumName");
      final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
      final int _cursorIndexOfSongCode = CursorUtil.getColumnIndexOrThrow(_cursor, "songCode");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releasedDate");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfInCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "inCartId");
      final int _cursorIndexOfOwned = CursorUtil.getColumnIndexOrThrow(_cursor, "owned");
      final int _cursorIndexOfRecommendId = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendId");
      final Song _result;
      // moveToFirst is false on an empty result, and the method then returns null instead of an
      // empty Song.
      if (_cursor.moveToFirst()) {
        _result = new Song();
        if (_cursor.isNull(_cursorIndexOfMId)) {
          _result.mId = null;
        } else {
          _result.mId = _cursor.getInt(_cursorIndexOfMId);
        }
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.price = _cursor.getInt(_cursorIndexOfPrice);
        _result.duration = _cursor.getFloat(_cursorIndexOfDuration);
        _result.fileName = _cursor.getString(_cursorIndexOfFileName);
        _result.trialFile = _cursor.getString(_cursorIndexOfTrialFile);
        _result.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSingers);
        _result.singers = __gsonListConverter.toList(_tmp);
        _result.singerNames = _cursor.getString(_cursorIndexOfSingerNames);
        if (_cursor.isNull(_cursorIndexOfAlbumId)) {
          _result.albumId = null;
        } else {
          _result.albumId = _cursor.getLong(_cursorIndexOfAlbumId);
        }
        _result.songWriter = _cursor.getString(_cursorIndexOfSongWriter);
        _result.rating = _cursor.getInt(_cursorIndexOfRating);
        _result.count = _cursor.getLong(_cursorIndexOfCount);
        _result.albumName = _cursor.getString(_cursorIndexOfAlbumName);
        _result.lyrics = _cursor.getString(_cursorIndexOfLyrics);
        _result.songCode = _cursor.getString(_cursorIndexOfSongCode);
        _result.actions = _cursor.getString(_cursorIndexOfActions);
        _result.genres = _cursor.getString(_cursorIndexOfGenres);
        _result.createdDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _result.updatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
        _result.releasedDate = _cursor.getString(_cursorIndexOfReleasedDate);
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getInt(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfInCartId)) {
          _result.inCartId = null;
        } else {
          _result.inCartId = _cursor.getLong(_cursorIndexOfInCartId);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOwned);
        _result.owned = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfRecommendId)) {
          _result.recommendId = null;
        } else {
          _result.recommendId = _cursor.getLong(_cursorIndexOfRecommendId);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released straight after the single run, since nothing re-runs this query.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Song>> getNewSongs(final int type) {
    // releasedDate is stored as text, so the descending sort compares strings character by
    // character; it follows time only when the stored format puts its most significant part first
    // with fixed widths.
    final String _sql = "select song.*, ifnull(cart.songId, 0) as inCartId from song left join (select * from cart_items where itemType = 1) as cart on song.id = cart.songId where song.type = :type order by releasedDate desc limit 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // Watches song and cart_items, so both a new release and a change to the cart refresh this
    // list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"song","cart_items"}, false, new Callable<List<Song>>() {
      @Override
      public List<Song> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfTrialFile = CursorUtil.getColumnIndexOrThrow(_cursor, "trialFile");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfSingers = CursorUtil.getColumnIndexOrThrow(_cursor, "singers");
          final int _cursorIndexOfSingerNames = CursorUtil.getColumnIndexOrThrow(_cursor, "singerNames");
          final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
          final int _cursorIndexOfSongWriter = CursorUtil.getColumnIndexOrThrow(_cursor, "songWriter");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "albumName");
          final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
          final int _cursorIndexOfSongCode = CursorUtil.getColumnIndexOrThrow(_cursor, "songCode");
          final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
          final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
          final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releasedDate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfInCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "inCartId");
          final int _cursorIndexOfOwned = CursorUtil.getColumnIndexOrThrow(_cursor, "owned");
          final int _cursorIndexOfRecommendId = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendId");
          // As in getSongs, this repeats the inCartId lookup, and the later read sets the same
          // value again.
          final int _cursorIndexOfInCartId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "inCartId");
          final List<Song> _result = new ArrayList<Song>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Song _item;
            _item = new Song();
            if (_cursor.isNull(_cursorIndexOfMId)) {
              _item.mId = null;
            } else {
              _item.mId = _cursor.getInt(_cursorIndexOfMId);
            }
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.price = _cursor.getInt(_cursorIndexOfPrice);
            _item.duration = _cursor.getFloat(_cursorIndexOfDuration);
            _item.fileName = _cursor.getString(_cursorIndexOfFileName);
            _item.trialFile = _cursor.getString(_cursorIndexOfTrialFile);
            _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSingers);
            _item.singers = __gsonListConverter.toList(_tmp);
            _item.singerNames = _cursor.getString(_cursorIndexOfSingerNames);
            if (_cursor.isNull(_cursorIndexOfAlbumId)) {
              _item.albumId = null;
            } else {
              _item.albumId = _cursor.getLong(_cursorIndexOfAlbumId);
            }
            _item.songWriter = _cursor.getString(_cursorIndexOfSongWriter);
            _item.rating = _cursor.getInt(_cursorIndexOfRating);
            _item.count = _cursor.getLong(_cursorIndexOfCount);
            _item.albumName = _cursor.getString(_cursorIndexOfAlbumName);
            _item.lyrics = _cursor.getString(_cursorIndexOfLyrics);
            _item.songCode = _cursor.getString(_cursorIndexOfSongCode);
            _item.actions = _cursor.getString(_cursorIndexOfActions);
            _item.genres = _cursor.getString(_cursorIndexOfGenres);
            _item.createdDate = _cursor.getString(_cursorIndexOfCreatedDate);
            _item.updatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
            _item.releasedDate = _cursor.getString(_cursorIndexOfReleasedDate);
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getInt(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfInCartId)) {
              _item.inCartId = null;
            } else {
              _item.inCartId = _cursor.getLong(_cursorIndexOfInCartId);
            }
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOwned);
            _item.owned = _tmp_1 != 0;
            if (_cursor.isNull(_cursorIndexOfRecommendId)) {
              _item.recommendId = null;
            } else {
              _item.recommendId = _cursor.getLong(_cursorIndexOfRecommendId);
            }
            if (_cursor.isNull(_cursorIndexOfInCartId_1)) {
              _item.inCartId = null;
            } else {
              _item.inCartId = _cursor.getLong(_cursorIndexOfInCartId_1);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Keeps the query object until garbage collection for the same reason as in getSongs.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Song>> getFreeSongs(final int type) {
    // No join here, so inCartId comes from the stored column and no second inCartId lookup is
    // needed below.
    final String _sql = "select * from song where price = 0 and type = :type order by createdDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // Only song is watched; because this query does not read cart_items, cart changes do not
    // refresh this list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"song"}, false, new Callable<List<Song>>() {
      @Override
      public List<Song> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfTrialFile = CursorUtil.getColumnIndexOrThrow(_cursor, "trialFile");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfSingers = CursorUtil.getColumnIndexOrThrow(_cursor, "singers");
          final int _cursorIndexOfSingerNames = CursorUtil.getColumnIndexOrThrow(_cursor, "singerNames");
          final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
          final int _cursorIndexOfSongWriter = CursorUtil.getColumnIndexOrThrow(_cursor, "songWriter");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "albumName");
          final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
          final int _cursorIndexOfSongCode = CursorUtil.getColumnIndexOrThrow(_cursor, "songCode");
          final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
          final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
          final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releasedDate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfInCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "inCartId");
          final int _cursorIndexOfOwned = CursorUtil.getColumnIndexOrThrow(_cursor, "owned");
          final int _cursorIndexOfRecommendId = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendId");
          // An empty match yields an empty list, which the LiveData delivers like any other
          // result.
          final List<Song> _result = new ArrayList<Song>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Song _item;
            _item = new Song();
            if (_cursor.isNull(_cursorIndexOfMId)) {
              _item.mId = null;
            } else {
              _item.mId = _cursor.getInt(_cursorIndexOfMId);
            }
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.price = _cursor.getInt(_cursorIndexOfPrice);
            _item.duration = _cursor.getFloat(_cursorIndexOfDuration);
            _item.fileName = _cursor.getString(_cursorIndexOfFileName);
            _item.trialFile = _cursor.getString(_cursorIndexOfTrialFile);
            _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSingers);
            _item.singers = __gsonListConverter.toList(_tmp);
            _item.singerNames = _cursor.getString(_cursorIndexOfSingerNames);
            if (_cursor.isNull(_cursorIndexOfAlbumId)) {
              _item.albumId = null;
            } else {
              _item.albumId = _cursor.getLong(_cursorIndexOfAlbumId);
            }
            _item.songWriter = _cursor.getString(_cursorIndexOfSongWriter);
            _item.rating = _cursor.getInt(_cursorIndexOfRating);
            _item.count = _cursor.getLong(_cursorIndexOfCount);
            _item.albumName = _cursor.getString(_cursorIndexOfAlbumName);
            _item.lyrics = _cursor.getString(_cursorIndexOfLyrics);
            _item.songCode = _cursor.getString(_cursorIndexOfSongCode);
            _item.actions = _cursor.getString(_cursorIndexOfActions);
            _item.genres = _cursor.getString(_cursorIndexOfGenres);
            _item.createdDate = _cursor.getString(_cursorIndexOfCreatedDate);
            _item.updatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
            _item.releasedDate = _cursor.getString(_cursorIndexOfReleasedDate);
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getInt(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfInCartId)) {
              _item.inCartId = null;
            } else {
              _item.inCartId = _cursor.getLong(_cursorIndexOfInCartId);
            }
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOwned);
            _item.owned = _tmp_1 != 0;
            if (_cursor.isNull(_cursorIndexOfRecommendId)) {
              _item.recommendId = null;
            } else {
              _item.recommendId = _cursor.getLong(_cursorIndexOfRecommendId);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Song>> searchSongs(final String query, final int type) {
    // query is bound as the pattern itself, without escaping, so the caller supplies wildcards:
    // %rain% matches any name containing rain, while rain alone matches only that exact name.
    // SQLite's LIKE ignores case for ASCII letters, so Rain also matches. The result carries the
    // same cart-derived inCartId as getSongs.
    final String _sql = "select song.*, ifnull(cart.songId, 0) as inCartId from song left join (select * from cart_items where itemType = 1) as cart on song.id = cart.songId where song.name like :query and type = :type order by createdDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null query binds NULL, and name LIKE NULL is never true, so the LiveData then always
    // delivers an empty list.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    // type is bound second because :type comes after :query in the SQL.
    _statement.bindLong(_argIndex, type);
    // The pattern is fixed when this method is called; a new search needs a new call and a new
    // LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"song","cart_items"}, false, new Callable<List<Song>>() {
      @Override
      public List<Song> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfTrialFile = CursorUtil.getColumnIndexOrThrow(_cursor, "trialFile");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfSingers = CursorUtil.getColumnIndexOrThrow(_cursor, "singers");
          final int _cursorIndexOfSingerNames = CursorUtil.getColumnIndexOrThrow(_cursor, "singerNames");
          final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
          final int _cursorIndexOfSongWriter = CursorUtil.getColumnIndexOrThrow(_cursor, "songWriter");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "albumName");
          final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
          final int _cursorIndexOfSongCode = CursorUtil.getColumnIndexOrThrow(_cursor, "songCode");
          final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
          final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
          final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releasedDate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfInCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "inCartId");
          final int _cursorIndexOfOwned = CursorUtil.getColumnIndexOrThrow(_cursor, "owned");
          final int _cursorIndexOfRecommendId = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendId");
          final int _cursorIndexOfInCartId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "inCartId");
          final List<Song> _result = new ArrayList<Song>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Song _item;
            _item = new Song();
            if (_cursor.isNull(_cursorIndexOfMId)) {
              _item.mId = null;
            } else {
              _item.mId = _cursor.getInt(_cursorIndexOfMId);
            }
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.price = _cursor.getInt(_cursorIndexOfPrice);
            _item.duration = _cursor.getFloat(_cursorIndexOfDuration);
            _item.fileName = _cursor.getString(_cursorIndexOfFileName);
            _item.trialFile = _cursor.getString(_cursorIndexOfTrialFile);
            _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSingers);
            _item.singers = __gsonListConverter.toList(_tmp);
            _item.singerNames = _cursor.getString(_cursorIndexOfSingerNames);
            if (_cursor.isNull(_cursorIndexOfAlbumId)) {
              _item.albumId = null;
            } else {
              _item.albumId = _cursor.getLong(_cursorIndexOfAlbumId);
            }
            _item.songWriter = _cursor.getString(_cursorIndexOfSongWriter);
            _item.rating = _cursor.getInt(_cursorIndexOfRating);
            _item.count = _cursor.getLong(_cursorIndexOfCount);
            _item.albumName = _cursor.getString(_cursorIndexOfAlbumName);
            _item.lyrics = _cursor.getString(_cursorIndexOfLyrics);
            _item.songCode = _cursor.getString(_cursorIndexOfSongCode);
            _item.actions = _cursor.getString(_cursorIndexOfActions);
            _item.genres = _cursor.getString(_cursorIndexOfGenres);
            _item.createdDate = _cursor.getString(_cursorIndexOfCreatedDate);
            _item.updatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
            _item.releasedDate = _cursor.getString(_cursorIndexOfReleasedDate);
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getInt(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfInCartId)) {
              _item.inCartId = null;
            } else {
              _item.inCartId = _cursor.getLong(_cursorIndexOfInCartId);
            }
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOwned);
            _item.owned = _tmp_1 != 0;
            if (_cursor.isNull(_cursorIndexOfRecommendId)) {
              _item.recommendId = null;
            } else {
              _item.recommendId = _cursor.getLong(_cursorIndexOfRecommendId);
            }
            if (_cursor.isNull(_cursorIndexOfInCartId_1)) {
              _item.inCartId = null;
            } else {
              _item.inCartId = _cursor.getLong(_cursorIndexOfInCartId_1);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Song>> getAlbumSongs(final int type, final long albumId) {
    // There is no order by, so the order of songs within the album is whatever SQLite returns and
    // may differ between runs.
    final String _sql = "select song.*, ifnull(cart.songId, 0) as inCartId from song left join (select * from cart_items where itemType = 1) as cart on song.id = cart.songId where song.type = :type and albumId = :albumId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    // albumId is bound at index 2, after :type, matching their order in the SQL.
    _statement.bindLong(_argIndex, albumId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"song","cart_items"}, false, new Callable<List<Song>>() {
      @Override
      public List<Song> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfTrialFile = CursorUtil.getColumnIndexOrThrow(_cursor, "trialFile");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfSingers = CursorUtil.getColumnIndexOrThrow(_cursor, "singers");
          final int _cursorIndexOfSingerNames = CursorUtil.getColumnIndexOrThrow(_cursor, "singerNames");
          final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
          final int _cursorIndexOfSongWriter = CursorUtil.getColumnIndexOrThrow(_cursor, "songWriter");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "albumName");
          final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
          final int _cursorIndexOfSongCode = CursorUtil.getColumnIndexOrThrow(_cursor, "songCode");
          final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
          final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
          final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releasedDate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfInCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "inCartId");
          final int _cursorIndexOfOwned = CursorUtil.getColumnIndexOrThrow(_cursor, "owned");
          final int _cursorIndexOfRecommendId = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendId");
          final int _cursorIndexOfInCartId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "inCartId");
          final List<Song> _result = new ArrayList<Song>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Song _item;
            _item = new Song();
            if (_cursor.isNull(_cursorIndexOfMId)) {
              _item.mId = null;
            } else {
              _item.mId = _cursor.getInt(_cursorIndexOfMId);
            }
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.price = _cursor.getInt(_cursorIndexOfPrice);
            _item.duration = _cursor.getFloat(_cursorIndexOfDuration);
            _item.fileName = _cursor.getString(_cursorIndexOfFileName);
            _item.trialFile = _cursor.getString(_cursorIndexOfTrialFile);
            _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSingers);
            _item.singers = __gsonListConverter.toList(_tmp);
            _item.singerNames = _cursor.getString(_cursorIndexOfSingerNames);
            if (_cursor.isNull(_cursorIndexOfAlbumId)) {
              _item.albumId = null;
            } else {
              _item.albumId = _cursor.getLong(_cursorIndexOfAlbumId);
            }
            _item.songWriter = _cursor.getString(_cursorIndexOfSongWriter);
            _item.rating = _cursor.getInt(_cursorIndexOfRating);
            _item.count = _cursor.getLong(_cursorIndexOfCount);
            _item.albumName = _cursor.getString(_cursorIndexOfAlbumName);
            _item.lyrics = _cursor.getString(_cursorIndexOfLyrics);
            _item.songCode = _cursor.getString(_cursorIndexOfSongCode);
            _item.actions = _cursor.getString(_cursorIndexOfActions);
            _item.genres = _cursor.getString(_cursorIndexOfGenres);
            _item.createdDate = _cursor.getString(_cursorIndexOfCreatedDate);
            _item.updatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
            _item.releasedDate = _cursor.getString(_cursorIndexOfReleasedDate);
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getInt(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfInCartId)) {
              _item.inCartId = null;
            } else {
              _item.inCartId = _cursor.getLong(_cursorIndexOfInCartId);
            }
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOwned);
            _item.owned = _tmp_1 != 0;
            if (_cursor.isNull(_cursorIndexOfRecommendId)) {
              _item.recommendId = null;
            } else {
              _item.recommendId = _cursor.getLong(_cursorIndexOfRecommendId);
            }
            if (_cursor.isNull(_cursorIndexOfInCartId_1)) {
              _item.inCartId = null;
            } else {
              _item.inCartId = _cursor.getLong(_cursorIndexOfInCartId_1);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<String> getAlbumSongsWriters(final int type, final long albumId) {
    final String _sql = "select song.songWriter from song where song.type = :type and albumId = :albumId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, albumId);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread, like getSong, and closes both cursor and query object before
    // returning.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // An album with no songs of that type gives an empty list.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The select has one column, so index 0 is songWriter and no lookup by name is needed.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Song>> getRecommendSongs(final int type, final int recommendId) {
    final String _sql = "select song.*, ifnull(cart.songId, 0) as inCartId from song left join (select * from cart_items where itemType = 1) as cart on song.id = cart.songId where song.type = :type and recommendId = :recommendId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    // recommendId arrives as an int but is bound with bindLong, so it compares equal to the same
    // value stored through the Long field, as deleteRecommendSongs does with its long argument.
    _statement.bindLong(_argIndex, recommendId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"song","cart_items"}, false, new Callable<List<Song>>() {
      @Override
      public List<Song> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfTrialFile = CursorUtil.getColumnIndexOrThrow(_cursor, "trialFile");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfSingers = CursorUtil.getColumnIndexOrThrow(_cursor, "singers");
          final int _cursorIndexOfSingerNames = CursorUtil.getColumnIndexOrThrow(_cursor, "singerNames");
          final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
          final int _cursorIndexOfSongWriter = CursorUtil.getColumnIndexOrThrow(_cursor, "songWriter");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "albumName");
          final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
          final int _cursorIndexOfSongCode = CursorUtil.getColumnIndexOrThrow(_cursor, "songCode");
          final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
          final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
          final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releasedDate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfInCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "inCartId");
          final int _cursorIndexOfOwned = CursorUtil.getColumnIndexOrThrow(_cursor, "owned");
          final int _cursorIndexOfRecommendId = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendId");
          final int _cursorIndexOfInCartId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "inCartId");
          final List<Song> _result = new ArrayList<Song>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Song _item;
            _item = new Song();
            if (_cursor.isNull(_cursorIndexOfMId)) {
              _item.mId = null;
            } else {
              _item.mId = _cursor.getInt(_cursorIndexOfMId);
            }
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.price = _cursor.getInt(_cursorIndexOfPrice);
            _item.duration = _cursor.getFloat(_cursorIndexOfDuration);
            _item.fileName = _cursor.getString(_cursorIndexOfFileName);
            _item.trialFile = _cursor.getString(_cursorIndexOfTrialFile);
            _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSingers);
            _item.singers = __gsonListConverter.toList(_tmp);
            _item.singerNames = _cursor.getString(_cursorIndexOfSingerNames);
            if (_cursor.isNull(_cursorIndexOfAlbumId)) {
              _item.albumId = null;
            } else {
              _item.albumId = _cursor.getLong(_cursorIndexOfAlbumId);
            }
            _item.songWriter = _cursor.getString(_cursorIndexOfSongWriter);
            _item.rating = _cursor.getInt(_cursorIndexOfRating);
            _item.count = _cursor.getLong(_cursorIndexOfCount);
            _item.albumName = _cursor.getString(_cursorIndexOfAlbumName);
            _item.lyrics = _cursor.getString(_cursorIndexOfLyrics);
            _item.songCode = _cursor.getString(_cursorIndexOfSongCode);
            _item.actions = _cursor.getString(_cursorIndexOfActions);
            _item.genres = _cursor.getString(_cursorIndexOfGenres);
            _item.createdDate = _cursor.getString(_cursorIndexOfCreatedDate);
            _item.updatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
            _item.releasedDate = _cursor.getString(_cursorIndexOfReleasedDate);
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getInt(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfInCartId)) {
              _item.inCartId = null;
            } else {
              _item.inCartId = _cursor.getLong(_cursorIndexOfInCartId);
            }
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOwned);
            _item.owned = _tmp_1 != 0;
            if (_cursor.isNull(_cursorIndexOfRecommendId)) {
              _item.recommendId = null;
            } else {
              _item.recommendId = _cursor.getLong(_cursorIndexOfRecommendId);
            }
            if (_cursor.isNull(_cursorIndexOfInCartId_1)) {
              _item.inCartId = null;
            } else {
              _item.inCartId = _cursor.getLong(_cursorIndexOfInCartId_1);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Song>> getMySongs(final int type) {
    // Sorting by id puts larger ids first, e.g. ids 5, 12 and 9 come out as 12, 9, 5.
    final String _sql = "select song.*, ifnull(cart.songId, 0) as inCartId from song left join (select * from cart_items where itemType = 1) as cart on song.id = cart.songId where song.type = :type order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    return __db.getInvalidationTracker().createLiveData(new String[]{"song","cart_items"}, false, new Callable<List<Song>>() {
      @Override
      public List<Song> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfTrialFile = CursorUtil.getColumnIndexOrThrow(_cursor, "trialFile");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfSingers = CursorUtil.getColumnIndexOrThrow(_cursor, "singers");
          final int _cursorIndexOfSingerNames = CursorUtil.getColumnIndexOrThrow(_cursor, "singerNames");
          final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
          final int _cursorIndexOfSongWriter = CursorUtil.getColumnIndexOrThrow(_cursor, "songWriter");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "albumName");
          final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
          final int _cursorIndexOfSongCode = CursorUtil.getColumnIndexOrThrow(_cursor, "songCode");
          final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
          final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
          final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releasedDate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfInCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "inCartId");
          final int _cursorIndexOfOwned = CursorUtil.getColumnIndexOrThrow(_cursor, "owned");
          final int _cursorIndexOfRecommendId = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendId");
          final int _cursorIndexOfInCartId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "inCartId");
          final List<Song> _result = new ArrayList<Song>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Song _item;
            _item = new Song();
            if (_cursor.isNull(_cursorIndexOfMId)) {
              _item.mId = null;
            } else {
              _item.mId = _cursor.getInt(_cursorIndexOfMId);
            }
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.price = _cursor.getInt(_cursorIndexOfPrice);
            _item.duration = _cursor.getFloat(_cursorIndexOfDuration);
            _item.fileName = _cursor.getString(_cursorIndexOfFileName);
            _item.trialFile = _cursor.getString(_cursorIndexOfTrialFile);
            _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSingers);
            _item.singers = __gsonListConverter.toList(_tmp);
            _item.singerNames = _cursor.getString(_cursorIndexOfSingerNames);
            if (_cursor.isNull(_cursorIndexOfAlbumId)) {
              _item.albumId = null;
            } else {
              _item.albumId = _cursor.getLong(_cursorIndexOfAlbumId);
            }
            _item.songWriter = _cursor.getString(_cursorIndexOfSongWriter);
            _item.rating = _cursor.getInt(_cursorIndexOfRating);
            _item.count = _cursor.getLong(_cursorIndexOfCount);
            _item.albumName = _cursor.getString(_cursorIndexOfAlbumName);
            _item.lyrics = _cursor.getString(_cursorIndexOfLyrics);
            _item.songCode = _cursor.getString(_cursorIndexOfSongCode);
            _item.actions = _cursor.getString(_cursorIndexOfActions);
            _item.genres = _cursor.getString(_cursorIndexOfGenres);
            _item.createdDate = _cursor.getString(_cursorIndexOfCreatedDate);
            _item.updatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
            _item.releasedDate = _cursor.getString(_cursorIndexOfReleasedDate);
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getInt(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfInCartId)) {
              _item.inCartId = null;
            } else {
              _item.inCartId = _cursor.getLong(_cursorIndexOfInCartId);
            }
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOwned);
            _item.owned = _tmp_1 != 0;
            if (_cursor.isNull(_cursorIndexOfRecommendId)) {
              _item.recommendId = null;
            } else {
              _item.recommendId = _cursor.getLong(_cursorIndexOfRecommendId);
            }
            if (_cursor.isNull(_cursorIndexOfInCartId_1)) {
              _item.inCartId = null;
            } else {
              _item.inCartId = _cursor.getLong(_cursorIndexOfInCartId_1);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Song> searchMySongs(final String query) {
    // The pattern rules match searchSongs: the caller adds wildcards, and ASCII letters match
    // without regard to case. No join, so inCartId is the stored column.
    final String _sql = "select * from song where song.type = 106 and song.name like :query order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null query binds NULL, and LIKE NULL matches nothing, so the result is an empty list.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread and returns a plain list, so later changes to the table are not
    // reflected in it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfTrialFile = CursorUtil.getColumnIndexOrThrow(_cursor, "trialFile");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfSingers = CursorUtil.getColumnIndexOrThrow(_cursor, "singers");
      final int _cursorIndexOfSingerNames = CursorUtil.getColumnIndexOrThrow(_cursor, "singerNames");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
      final int _cursorIndexOfSongWriter = CursorUtil.getColumnIndexOrThrow(_cursor, "songWriter");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "albumName");
      final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
      final int _cursorIndexOfSongCode = CursorUtil.getColumnIndexOrThrow(_cursor, "songCode");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releasedDate");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfInCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "inCartId");
      final int _cursorIndexOfOwned = CursorUtil.getColumnIndexOrThrow(_cursor, "owned");
      final int _cursorIndexOfRecommendId = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendId");
      final List<Song> _result = new ArrayList<Song>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Song _item;
        _item = new Song();
        if (_cursor.isNull(_cursorIndexOfMId)) {
          _item.mId = null;
        } else {
          _item.mId = _cursor.getInt(_cursorIndexOfMId);
        }
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.price = _cursor.getInt(_cursorIndexOfPrice);
        _item.duration = _cursor.getFloat(_cursorIndexOfDuration);
        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        _item.trialFile = _cursor.getString(_cursorIndexOfTrialFile);
        _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSingers);
        _item.singers = __gsonListConverter.toList(_tmp);
        _item.singerNames = _cursor.getString(_cursorIndexOfSingerNames);
        if (_cursor.isNull(_cursorIndexOfAlbumId)) {
          _item.albumId = null;
        } else {
          _item.albumId = _cursor.getLong(_cursorIndexOfAlbumId);
        }
        _item.songWriter = _cursor.getString(_cursorIndexOfSongWriter);
        _item.rating = _cursor.getInt(_cursorIndexOfRating);
        _item.count = _cursor.getLong(_cursorIndexOfCount);
        _item.albumName = _cursor.getString(_cursorIndexOfAlbumName);
        _item.lyrics = _cursor.getString(_cursorIndexOfLyrics);
        _item.songCode = _cursor.getString(_cursorIndexOfSongCode);
        _item.actions = _cursor.getString(_cursorIndexOfActions);
        _item.genres = _cursor.getString(_cursorIndexOfGenres);
        _item.createdDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.updatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
        _item.releasedDate = _cursor.getString(_cursorIndexOfReleasedDate);
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getInt(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfInCartId)) {
          _item.inCartId = null;
        } else {
          _item.inCartId = _cursor.getLong(_cursorIndexOfInCartId);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOwned);
        _item.owned = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfRecommendId)) {
          _item.recommendId = null;
        } else {
          _item.recommendId = _cursor.getLong(_cursorIndexOfRecommendId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Song>> getMySongsByAlbumAsc(final int type) {
    // In SQLite ascending order NULL sorts before any number, so songs with no albumId come first;
    // songs sharing an albumId have no fixed order among themselves.
    final String _sql = "select song.*, ifnull(cart.songId, 0) as inCartId from song left join (select * from cart_items where itemType = 1) as cart on song.id = cart.songId where song.type = :type order by albumId asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    return __db.getInvalidationTracker().createLiveData(new String[]{"song","cart_items"}, false, new Callable<List<Song>>() {
      @Override
      public List<Song> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfTrialFile = CursorUtil.getColumnIndexOrThrow(_cursor, "trialFile");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfSingers = CursorUtil.getColumnIndexOrThrow(_cursor, "singers");
          final int _cursorIndexOfSingerNames = CursorUtil.getColumnIndexOrThrow(_cursor, "singerNames");
          final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
          final int _cursorIndexOfSongWriter = CursorUtil.getColumnIndexOrThrow(_cursor, "songWriter");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "albumName");
          final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
          final int _cursorIndexOfSongCode = CursorUtil.getColumnIndexOrThrow(_cursor, "songCode");
          final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
          final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
          final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releasedDate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfInCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "inCartId");
          final int _cursorIndexOfOwned = CursorUtil.getColumnIndexOrThrow(_cursor, "owned");
          final int _cursorIndexOfRecommendId = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendId");
          final int _cursorIndexOfInCartId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "inCartId");
          final List<Song> _result = new ArrayList<Song>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Song _item;
            _item = new Song();
            if (_cursor.isNull(_cursorIndexOfMId)) {
              _item.mId = null;
            } else {
              _item.mId = _cursor.getInt(_cursorIndexOfMId);
            }
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.price = _cursor.getInt(_cursorIndexOfPrice);
            _item.duration = _cursor.getFloat(_cursorIndexOfDuration);
            _item.fileName = _cursor.getString(_cursorIndexOfFileName);
            _item.trialFile = _cursor.getString(_cursorIndexOfTrialFile);
            _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSingers);
            _item.singers = __gsonListConverter.toList(_tmp);
            _item.singerNames = _cursor.getString(_cursorIndexOfSingerNames);
            if (_cursor.isNull(_cursorIndexOfAlbumId)) {
              _item.albumId = null;
            } else {
              _item.albumId = _cursor.getLong(_cursorIndexOfAlbumId);
            }
            _item.songWriter = _cursor.getString(_cursorIndexOfSongWriter);
            _item.rating = _cursor.getInt(_cursorIndexOfRating);
            _item.count = _cursor.getLong(_cursorIndexOfCount);
            _item.albumName = _cursor.getString(_cursorIndexOfAlbumName);
            _item.lyrics = _cursor.getString(_cursorIndexOfLyrics);
            _item.songCode = _cursor.getString(_cursorIndexOfSongCode);
            _item.actions = _cursor.getString(_cursorIndexOfActions);
            _item.genres = _cursor.getString(_cursorIndexOfGenres);
            _item.createdDate = _cursor.getString(_cursorIndexOfCreatedDate);
            _item.updatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
            _item.releasedDate = _cursor.getString(_cursorIndexOfReleasedDate);
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getInt(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfInCartId)) {
              _item.inCartId = null;
            } else {
              _item.inCartId = _cursor.getLong(_cursorIndexOfInCartId);
            }
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOwned);
            _item.owned = _tmp_1 != 0;
            if (_cursor.isNull(_cursorIndexOfRecommendId)) {
              _item.recommendId = null;
            } else {
              _item.recommendId = _cursor.getLong(_cursorIndexOfRecommendId);
            }
            if (_cursor.isNull(_cursorIndexOfInCartId_1)) {
              _item.inCartId = null;
            } else {
              _item.inCartId = _cursor.getLong(_cursorIndexOfInCartId_1);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Song checkOwned(final long songId, final int type) {
    final String _sql = "select * from song where song.id = :songId and type = :type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, songId);
    _argIndex = 2;
    // type is bound at index 2, after :songId, matching the order in the SQL.
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfTrialFile = CursorUtil.getColumnIndexOrThrow(_cursor, "trialFile");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfSingers = CursorUtil.getColumnIndexOrThrow(_cursor, "singers");
      final int _cursorIndexOfSingerNames = CursorUtil.getColumnIndexOrThrow(_cursor, "singerNames");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
      final int _cursorIndexOfSongWriter = CursorUtil.getColumnIndexOrThrow(_cursor, "songWriter");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "albumName");
      final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
      final int _cursorIndexOfSongCode = CursorUtil.getColumnIndexOrThrow(_cursor, "songCode");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releasedDate");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfInCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "inCartId");
      final int _cursorIndexOfOwned = CursorUtil.getColumnIndexOrThrow(_cursor, "owned");
      final int _cursorIndexOfRecommendId = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendId");
      final Song _result;
      // With no match the method returns null; a caller can test for null to learn whether such a
      // row exists.
      if (_cursor.moveToFirst()) {
        _result = new Song();
        if (_cursor.isNull(_cursorIndexOfMId)) {
          _result.mId = null;
        } else {
          _result.mId = _cursor.getInt(_cursorIndexOfMId);
        }
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.price = _cursor.getInt(_cursorIndexOfPrice);
        _result.duration = _cursor.getFloat(_cursorIndexOfDuration);
        _result.fileName = _cursor.getString(_cursorIndexOfFileName);
        _result.trialFile = _cursor.getString(_cursorIndexOfTrialFile);
        _result.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSingers);
        _result.singers = __gsonListConverter.toList(_tmp);
        _result.singerNames = _cursor.getString(_cursorIndexOfSingerNames);
        if (_cursor.isNull(_cursorIndexOfAlbumId)) {
          _result.albumId = null;
        } else {
          _result.albumId = _cursor.getLong(_cursorIndexOfAlbumId);
        }
        _result.songWriter = _cursor.getString(_cursorIndexOfSongWriter);
        _result.rating = _cursor.getInt(_cursorIndexOfRating);
        _result.count = _cursor.getLong(_cursorIndexOfCount);
        _result.albumName = _cursor.getString(_cursorIndexOfAlbumName);
        _result.lyrics = _cursor.getString(_cursorIndexOfLyrics);
        _result.songCode = _cursor.getString(_cursorIndexOfSongCode);
        _result.actions = _cursor.getString(_cursorIndexOfActions);
        _result.genres = _cursor.getString(_cursorIndexOfGenres);
        _result.createdDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _result.updatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
        _result.releasedDate = _cursor.getString(_cursorIndexOfReleasedDate);
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getInt(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfInCartId)) {
          _result.inCartId = null;
        } else {
          _result.inCartId = _cursor.getLong(_cursorIndexOfInCartId);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOwned);
        _result.owned = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfRecommendId)) {
          _result.recommendId = null;
        } else {
          _result.recommendId = _cursor.getLong(_cursorIndexOfRecommendId);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long checkOwnedAlbum(final long albumId, final int type) {
    // An aggregate count always returns exactly one row, so an album with no matching songs gives
    // 0 rather than an empty result; count(song.id) counts only rows whose id is not NULL.
    final String _sql = "select count(song.id) from song where albumId = :albumId and type = :type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      // The aggregate always yields a row, so the else branch below only guards against an empty
      // cursor and then returns 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
