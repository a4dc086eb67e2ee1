/*
 * Carries out NewsDao against the news table, where each News maps one-to-one onto six columns
 * with no nesting. Saves and deletes each run in their own transaction, using an insertion adapter
 * and a shared delete statement built once in the constructor. getNews() returns LiveData that
 * re-queries whenever the news table is invalidated. getNews(long) runs once on the calling thread
 * and returns one row or null.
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

import com.rentera.joymyanmarmusic.data.model.News;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class NewsDao_Impl extends NewsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<News> __insertionAdapterOfNews;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNews;

  public NewsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNews = new EntityInsertionAdapter<News>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order must match bind: 1 id, 2 title, 3 imageUrl, 4 desc, 5 createdDate, 6
        // updatedDate. A row that conflicts on a unique key is replaced.
        return "INSERT OR REPLACE INTO `news` (`id`,`title`,`imageUrl`,`desc`,`createdDate`,`updatedDate`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, News value) {
        // id is always bound as a number, while each text field below becomes NULL when unset.
        stmt.bindLong(1, value.id);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.imageUrl == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.imageUrl);
        }
        if (value.desc == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.desc);
        }
        if (value.createdDate == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.createdDate);
        }
        if (value.updatedDate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.updatedDate);
        }
      }
    };
    this.__preparedStmtOfDeleteNews = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from news";
        return _query;
      }
    };
  }

  @Override
  public long[] saveNews(final List<News> news) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per News in list order, and all rows commit together; if any insert
      // throws, endTransaction rolls the whole batch back.
      final long[] _result = __insertionAdapterOfNews.insertAndReturnIdsArray(news);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNews() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is returned even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNews.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNews.release(_stmt);
    }
  }

  @Override
  public LiveData<List<News>> getNews() {
    // createdDate is bound with bindString, so the descending order compares the text of the dates
    // rather than parsed dates.
    final String _sql = "select * from news order by createdDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs on each invalidation of the news table and delivers a new list; an empty table gives
    // an empty list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"news"}, false, new Callable<List<News>>() {
      @Override
      public List<News> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
          final List<News> _result = new ArrayList<News>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final News _item;
            _item = new News();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.title = _cursor.getString(_cursorIndexOfTitle);
            _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _item.desc = _cursor.getString(_cursorIndexOfDesc);
            _item.createdDate = _cursor.getString(_cursorIndexOfCreatedDate);
            _item.updatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Release waits until this callable is collected, because the LiveData may run the query
      // again at any time before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public News getNews(final long id) {
    final String _sql = "select * from news where news.id = :id";
    // One bind slot for :id, which is filled at index 1 just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // This blocking read throws if it is called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final News _result;
      // Only the first row is mapped; if no row matches, the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new News();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _result.desc = _cursor.getString(_cursorIndexOfDesc);
        _result.createdDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _result.updatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData query, this statement is used once, so it goes back to the pool as
      // soon as the cursor closes.
      _statement.release();
    }
  }
}
