/*
 * Room DAO for the shopping cart. Writes go through insertion, deletion and shared statements
 * built once in the constructor, and each write runs in its own transaction. Reads come in three
 * forms. One-off lists and lookups release their query at once. Flowables and LiveData rerun their
 * query whenever the named tables change and keep it until finalize. getSongCountInCart returns a
 * plain count. All row-to-object mapping goes through readCartItems, and all insert binding
 * through bindCartItem.
 */
package com.rentera.joymyanmarmusic.data.local.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rentera.joymyanmarmusic.data.local.entities.CartItem;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps CartItem to the cart_items table. Inserts write every CartItem field (id, type, name,
 * image, singers and price); the list reads take the name, image, singers and price from the
 * joined song or album table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MusicCartDao_Impl extends MusicCartDao {
  // Song rows: the song must have the given type and the cart row the given itemType. The inner
  // JOIN drops any cart row whose song is missing from the song table.
  private static final String SONG_ITEMS = "SELECT cart_items.mId, songId, itemType, song.name, song.imageUrl, song.singerNames, song.price FROM cart_items JOIN song ON song.id = cart_items.songId WHERE song.type = ? AND itemType = ?";

  // Album rows: songId is matched against album.id, and rows with no matching album are left out.
  private static final String ALBUM_ITEMS = "SELECT cart_items.mId, songId, itemType, album.name, album.imageUrl, album.singerNames, album.price FROM cart_items JOIN album ON album.id = cart_items.songId WHERE itemType = ?";

  private final RoomDatabase __db;

  // Used by the list form of addToCart: OR IGNORE leaves an existing row with the same mId
  // untouched.
  private final EntityInsertionAdapter<CartItem> __insertionAdapterOfCartItem;

  // Used by the single-item addToCart: OR REPLACE overwrites an existing row with the same mId.
  private final EntityInsertionAdapter<CartItem> __insertionAdapterOfCartItem_1;

  private final EntityDeletionOrUpdateAdapter<CartItem> __deletionAdapterOfCartItem;

  private final SharedSQLiteStatement __preparedStmtOfClearCart;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCartItem;

  public MusicCartDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCartItem = new EntityInsertionAdapter<CartItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an mId of 0 into NULL so SQLite assigns the next autoincrement id; a
        // new CartItem with mId 0 gets a fresh row, while mId 5 conflicts with an existing row 5.
        return "INSERT OR IGNORE INTO `cart_items` (`mId`,`songId`,`name`,`imageUrl`,`singerNames`,`price`,`itemType`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartItem value) {
        bindCartItem(stmt, value);
      }
    };
    this.__insertionAdapterOfCartItem_1 = new EntityInsertionAdapter<CartItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cart_items` (`mId`,`songId`,`name`,`imageUrl`,`singerNames`,`price`,`itemType`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartItem value) {
        bindCartItem(stmt, value);
      }
    };
    // Matches on mId only, so the item must carry the id it was read with; an mId of 0 matches no
    // row, since autoincrement ids start at 1.
    this.__deletionAdapterOfCartItem = new EntityDeletionOrUpdateAdapter<CartItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `cart_items` WHERE `mId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartItem value) {
        stmt.bindLong(1, value.mId);
      }
    };
    this.__preparedStmtOfClearCart = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM cart_items";
      }
    };
    // Deletes by content id and type, for callers that hold no mId.
    this.__preparedStmtOfDeleteCartItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM cart_items WHERE songId = ? AND itemType = ?";
      }
    };
  }

  // Fills the seven placeholders in the column order of both insert queries. Null strings bind as
  // SQL NULL, while the long and int fields always bind a number.
  private static void bindCartItem(SupportSQLiteStatement stmt, CartItem value) {
    stmt.bindLong(1, value.mId);
    stmt.bindLong(2, value.songId);
    if (value.name == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.name);
    }
    if (value.imageUrl == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.imageUrl);
    }
    if (value.singerNames == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.singerNames);
    }
    stmt.bindLong(6, value.price);
    stmt.bindLong(7, value.itemType);
  }

  @Override
  public long[] addToCart(final List<CartItem> cartItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An ignored item comes back as -1, at the same index as the item in the list.
      final long[] _result = __insertionAdapterOfCartItem.insertAndReturnIdsArray(cartItems);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long addToCart(final CartItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With REPLACE, a conflicting row is deleted and the new one is inserted under the same mId,
      // whose id is returned.
      final long _result = __insertionAdapterOfCartItem_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearCart() {
    __db.assertNotSuspendingTransaction();
    // acquire reuses the one compiled statement when it is free; release in finally hands it back
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCart.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearCart.release(_stmt);
    }
  }

  @Override
  public void deleteCartItem(final CartItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCartItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCartItem(final long songId, final int itemType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCartItem.acquire();
    // Bound before the transaction starts; the statement is only run inside it.
    _stmt.bindLong(1, songId);
    _stmt.bindLong(2, itemType);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCartItem.release(_stmt);
    }
  }

  @Override
  public Flowable<List<CartItem>> getSongsInCart(final int songType, final int itemType) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SONG_ITEMS, 2);
    _statement.bindLong(1, songType);
    _statement.bindLong(2, itemType);
    // false runs each read outside a transaction; the Flowable reruns the callable whenever
    // cart_items or song changes.
    return RxRoom.createFlowable(__db, false, new String[]{"cart_items", "song"}, new Callable<List<CartItem>>() {
      @Override
      public List<CartItem> call() throws Exception {
        // false keeps the statement for later reruns; finalize releases it once the callable is
        // collected.
        return readCartItems(_statement, false);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<CartItem>> getAlbumsInCart(final int itemType) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(ALBUM_ITEMS, 1);
    _statement.bindLong(1, itemType);
    // Watches album rather than song, matching the join in ALBUM_ITEMS.
    return RxRoom.createFlowable(__db, false, new String[]{"cart_items", "album"}, new Callable<List<CartItem>>() {
      @Override
      public List<CartItem> call() throws Exception {
        return readCartItems(_statement, false);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> getCartItemCount() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM cart_items", 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"cart_items"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // COUNT(*) returns one row even for an empty cart, which gives 0.
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : null;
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
  public CartItem getAlbum(final long songId, final int itemType) {
    // Returns the first cart row with this songId and itemType, or null when none matches; the
    // columns come from cart_items itself, not from a join.
    final RoomSQLiteQuery _statement = itemQuery(songId, itemType);
    __db.assertNotSuspendingTransaction();
    final List<CartItem> _result = readCartItems(_statement, true);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public LiveData<CartItem> getAlbumLive(final long songId, final int itemType) {
    final RoomSQLiteQuery _statement = itemQuery(songId, itemType);
    // Only cart_items is watched, since this query reads no other table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cart_items"}, false, new Callable<CartItem>() {
      @Override
      public CartItem call() throws Exception {
        final List<CartItem> _result = readCartItems(_statement, false);
        return _result.isEmpty() ? null : _result.get(0);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public long getSongCountInCart(final long albumId) {
    // Counts cart rows with itemType 1 whose songId belongs to a song of the given album; two of
    // that album's songs in the cart give 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM cart_items WHERE itemType = 1 AND songId IN (SELECT id FROM song WHERE albumId = ?)", 1);
    _statement.bindLong(1, albumId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // COUNT(*) always returns a row; the 0 covers an empty cursor.
      return _cursor.moveToFirst() ? _cursor.getLong(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CartItem> getAlbumsInCartList(final int type) {
    // Same query as getAlbumsInCart, but run once and released right away.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(ALBUM_ITEMS, 1);
    _statement.bindLong(1, type);
    __db.assertNotSuspendingTransaction();
    return readCartItems(_statement, true);
  }

  @Override
  public List<CartItem> getSongInCartList(final int songType, final int itemType) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SONG_ITEMS, 2);
    _statement.bindLong(1, songType);
    _statement.bindLong(2, itemType);
    __db.assertNotSuspendingTransaction();
    return readCartItems(_statement, true);
  }

  // The caller owns the returned query: getAlbum releases it through readCartItems, and
  // getAlbumLive in finalize.
  private static RoomSQLiteQuery itemQuery(long songId, int itemType) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cart_items WHERE songId = ? AND itemType = ?", 2);
    _statement.bindLong(1, songId);
    _statement.bindLong(2, itemType);
    return _statement;
  }

  /**
   * Reads every row into a CartItem. A one-off query releases its statement here; the reruns of
   * an observed query keep it until finalize().
   */
  private List<CartItem> readCartItems(RoomSQLiteQuery _statement, boolean release) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are found by name, so the join queries must yield mId, songId, name, imageUrl,
      // singerNames, price and itemType; a missing column throws before any row is read.
      final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
      final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "songId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfSingerNames = CursorUtil.getColumnIndexOrThrow(_cursor, "singerNames");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      // Sized to the row count up front, since every row becomes one item.
      final List<CartItem> _result = new ArrayList<CartItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CartItem _item = new CartItem();
        _item.mId = _cursor.getLong(_cursorIndexOfMId);
        _item.songId = _cursor.getLong(_cursorIndexOfSongId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item.singerNames = _cursor.getString(_cursorIndexOfSingerNames);
        _item.price = _cursor.getInt(_cursorIndexOfPrice);
        _item.itemType = _cursor.getInt(_cursorIndexOfItemType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      if (release) {
        _statement.release();
      }
    }
  }
}
