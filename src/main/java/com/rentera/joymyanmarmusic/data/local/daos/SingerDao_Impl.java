/*
 * Room-backed storage for singer_profile rows. An insert adapter and a shared delete statement are
 * built once in the constructor and serve the blocking bulk save and the clear-all call. Two reads
 * return LiveData that runs its query again after any change to the table: the full list sorted by
 * name, and a LIKE search on the name. The gender lookup builds its SQL on each call and returns a
 * plain list on the caller's thread. Every read maps the same nine columns onto a new
 * SingerProfile per row.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rentera.joymyanmarmusic.data.model.SingerProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SingerDao_Impl extends SingerDao {
  private final RoomDatabase __db;

  /**
   * Reused for every bulk save; bind fills its nine placeholders in the column order of the query
   * text.
   */
  private final EntityInsertionAdapter<SingerProfile> __insertionAdapterOfSingerProfile;

  /**
   * Shared delete statement; each use acquires it and releases it in finally so the compiled
   * statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSingerProfiles;

  public SingerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSingerProfile = new EntityInsertionAdapter<SingerProfile>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE lets a row that clashes with an existing unique key overwrite the
        // stored row rather than failing the batch.
        return "INSERT OR REPLACE INTO `singer_profile` (`id`,`actions`,`createdDate`,`description`,`gender`,`singerCode`,`singerImage`,`singerName`,`updatedDate`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SingerProfile value) {
        stmt.bindLong(1, value.id);
        // bindString does not accept null, so each nullable text field is bound as SQL NULL
        // instead; id is an int and is bound directly.
        if (value.actions == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.actions);
        }
        if (value.createdDate == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.createdDate);
        }
        if (value.description == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.description);
        }
        if (value.gender == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.gender);
        }
        if (value.singerCode == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.singerCode);
        }
        if (value.singerImage == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.singerImage);
        }
        if (value.singerName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.singerName);
        }
        if (value.updatedDate == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.updatedDate);
        }
      }
    };
    this.__preparedStmtOfDeleteSingerProfiles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from singer_profile";
        return _query;
      }
    };
  }

  @Override
  public long[] saveSingerProfiles(final List<SingerProfile> singerProfileList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, and the returned ids are in list order. An
      // exception skips setTransactionSuccessful, so endTransaction discards every row inserted so
      // far.
      final long[] _result = __insertionAdapterOfSingerProfile.insertAndReturnIdsArray(singerProfileList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSingerProfiles() {
    __db.assertNotSuspendingTransaction();
    // The statement is released after endTransaction inside finally, so it returns to the pool
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingerProfiles.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSingerProfiles.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SingerProfile>> getSingerProfiles() {
    // The sort is by text value of singerName, and SQLite places NULL names first in ascending
    // order.
    final String _sql = "select * from singer_profile order by singerName asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs when the LiveData is observed and again after each write to singer_profile;
    // false means no wrapping transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"singer_profile"}, false, new Callable<List<SingerProfile>>() {
      @Override
      public List<SingerProfile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfSingerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "singerCode");
          final int _cursorIndexOfSingerImage = CursorUtil.getColumnIndexOrThrow(_cursor, "singerImage");
          final int _cursorIndexOfSingerName = CursorUtil.getColumnIndexOrThrow(_cursor, "singerName");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
          final List<SingerProfile> _result = new ArrayList<SingerProfile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SingerProfile _item;
            _item = new SingerProfile();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.actions = _cursor.getString(_cursorIndexOfActions);
            _item.createdDate = _cursor.getString(_cursorIndexOfCreatedDate);
            _item.description = _cursor.getString(_cursorIndexOfDescription);
            _item.gender = _cursor.getString(_cursorIndexOfGender);
            _item.singerCode = _cursor.getString(_cursorIndexOfSingerCode);
            _item.singerImage = _cursor.getString(_cursorIndexOfSingerImage);
            _item.singerName = _cursor.getString(_cursorIndexOfSingerName);
            _item.updatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is shared by all reruns, so it is released only when this callable is
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<SingerProfile> getSingerProfiles(final List<String> genders) {
    // The SQL is built per call because the number of placeholders depends on the list size. For
    // example, ["Male","Female"] gives "select * from singer_profile where gender in(?,?) order by
    // singerName asc", with the two values bound at positions 1 and 2.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    _stringBuilder.append(" from singer_profile where gender in(");
    // A null list throws NullPointerException here; an empty list produces zero placeholders and
    // zero arguments.
    final int _inputSize = genders.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by singerName asc");
    final String _sql = _stringBuilder.toString();
    // The statement is sized to exactly one argument per placeholder.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : genders) {
      // A null element is bound as NULL, which never equals any gender under SQL comparison, so it
      // adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // This blocking query runs on the caller's thread, unlike the LiveData reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfSingerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "singerCode");
      final int _cursorIndexOfSingerImage = CursorUtil.getColumnIndexOrThrow(_cursor, "singerImage");
      final int _cursorIndexOfSingerName = CursorUtil.getColumnIndexOrThrow(_cursor, "singerName");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      // The list is sized from the row count so the loop adds rows without resizing.
      final List<SingerProfile> _result = new ArrayList<SingerProfile>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SingerProfile _item_1;
        _item_1 = new SingerProfile();
        _item_1.id = _cursor.getInt(_cursorIndexOfId);
        _item_1.actions = _cursor.getString(_cursorIndexOfActions);
        _item_1.createdDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _item_1.description = _cursor.getString(_cursorIndexOfDescription);
        _item_1.gender = _cursor.getString(_cursorIndexOfGender);
        _item_1.singerCode = _cursor.getString(_cursorIndexOfSingerCode);
        _item_1.singerImage = _cursor.getString(_cursorIndexOfSingerImage);
        _item_1.singerName = _cursor.getString(_cursorIndexOfSingerName);
        _item_1.updatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is used once, so it is released together with the cursor.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<SingerProfile>> searchSingers(final String query) {
    // The argument is used as given, with no wildcards added. A value such as "%ko%" matches names
    // containing ko, while a value without % must equal the whole name; SQLite's default LIKE
    // ignores case only for ASCII letters.
    final String _sql = "select * from singer_profile where singerName like :query order by singerName asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null query binds NULL, and LIKE NULL matches no row, so the list stays empty.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The term is bound once, before the LiveData is built, so every rerun searches for the same
    // text; a different term needs a new call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"singer_profile"}, false, new Callable<List<SingerProfile>>() {
      @Override
      public List<SingerProfile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfSingerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "singerCode");
          final int _cursorIndexOfSingerImage = CursorUtil.getColumnIndexOrThrow(_cursor, "singerImage");
          final int _cursorIndexOfSingerName = CursorUtil.getColumnIndexOrThrow(_cursor, "singerName");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
          final List<SingerProfile> _result = new ArrayList<SingerProfile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SingerProfile _item;
            _item = new SingerProfile();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.actions = _cursor.getString(_cursorIndexOfActions);
            _item.createdDate = _cursor.getString(_cursorIndexOfCreatedDate);
            _item.description = _cursor.getString(_cursorIndexOfDescription);
            _item.gender = _cursor.getString(_cursorIndexOfGender);
            _item.singerCode = _cursor.getString(_cursorIndexOfSingerCode);
            _item.singerImage = _cursor.getString(_cursorIndexOfSingerImage);
            _item.singerName = _cursor.getString(_cursorIndexOfSingerName);
            _item.updatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object backs all reruns and is released only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
