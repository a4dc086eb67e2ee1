/*
 * Room-backed storage for recommend rows. The constructor builds an insert adapter and a shared
 * delete statement once on the given RoomDatabase, and these serve the blocking bulk save and the
 * clear-all call. Reads either run at once for a single id or are wrapped in LiveData, which runs
 * the query again whenever the recommend table changes. Writes and reads both use the same eight
 * columns: strings travel as TEXT or NULL, and id and active as integers.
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

import com.rentera.joymyanmarmusic.data.model.Recommend;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecommendDao_Impl extends RecommendDao {
  private final RoomDatabase __db;

  /**
   * Reused for every bulk save; its statement lists the eight columns in the order that bind fills
   * by 1-based position.
   */
  private final EntityInsertionAdapter<Recommend> __insertionAdapterOfRecommend;

  /**
   * Shared delete statement, which must be acquired before use and released afterwards so the
   * compiled statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecommends;

  public RecommendDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecommend = new EntityInsertionAdapter<Recommend>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes with an existing unique key replaces the
        // stored row instead of aborting the whole batch.
        return "INSERT OR REPLACE INTO `recommend` (`id`,`title`,`desc`,`image`,`active`,`createdDate`,`updatedDate`,`action`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Recommend value) {
        stmt.bindLong(1, value.id);
        // Nullable strings go through bindNull because bindString does not accept null; id and
        // active are bound directly since they are plain ints.
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.desc == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.desc);
        }
        if (value.image == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.image);
        }
        stmt.bindLong(5, value.active);
        if (value.createdDate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.createdDate);
        }
        if (value.updatedDate == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.updatedDate);
        }
        if (value.action == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.action);
        }
      }
    };
    this.__preparedStmtOfDeleteRecommends = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from recommend";
        return _query;
      }
    };
  }

  @Override
  public long[] saveRecommends(final List<Recommend> recommends) {
    // Room's guard that stops this blocking call from running inside a coroutine-based
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are inserted inside one transaction. The array holds one row id per element, in
      // list order, and an empty list yields an empty array. If an insert throws,
      // setTransactionSuccessful is skipped, so endTransaction rolls every insert back.
      final long[] _result = __insertionAdapterOfRecommend.insertAndReturnIdsArray(recommends);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRecommends() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, after
    // endTransaction, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecommends.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecommends.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Recommend>> getRecommends() {
    // Only rows with active equal to 1 are listed. createdDate is text, so descending order is by
    // string comparison, which follows time order only when all dates share one sortable layout
    // such as yyyy-MM-dd HH:mm:ss.
    final String _sql = "select * from recommend where active = 1 order by createdDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // When the LiveData is observed, the invalidation tracker runs the callable again after any
    // write to the recommend table; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"recommend"}, false, new Callable<List<Recommend>>() {
      @Override
      public List<Recommend> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indexes are looked up by name on each run; a missing column throws instead of
          // reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final List<Recommend> _result = new ArrayList<Recommend>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Recommend _item;
            _item = new Recommend();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.title = _cursor.getString(_cursorIndexOfTitle);
            _item.desc = _cursor.getString(_cursorIndexOfDesc);
            _item.image = _cursor.getString(_cursorIndexOfImage);
            _item.active = _cursor.getInt(_cursorIndexOfActive);
            _item.createdDate = _cursor.getString(_cursorIndexOfCreatedDate);
            _item.updatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
            _item.action = _cursor.getString(_cursorIndexOfAction);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is shared by every run, so it goes back to Room's pool only when the
      // callable itself is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Recommend getRecommend(final int id) {
    final String _sql = "select * from recommend where id = :id";
    // The id is bound to position 1, the only placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final Recommend _result;
      // Only the first matching row is read; with no match the method returns null, so callers
      // must check for it.
      if(_cursor.moveToFirst()) {
        _result = new Recommend();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.desc = _cursor.getString(_cursorIndexOfDesc);
        _result.image = _cursor.getString(_cursorIndexOfImage);
        _result.active = _cursor.getInt(_cursorIndexOfActive);
        _result.createdDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _result.updatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
        _result.action = _cursor.getString(_cursorIndexOfAction);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData path, this query is used once and is released as soon as the cursor
      // closes.
      _statement.release();
    }
  }
}
