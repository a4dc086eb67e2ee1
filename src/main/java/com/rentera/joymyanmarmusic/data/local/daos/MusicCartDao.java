package com.rentera.joymyanmarmusic.data.local.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.rentera.joymyanmarmusic.data.local.entities.CartItem;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Cart rows are found by artistId plus itemType. An itemType of 1 is counted as a song.
 */
@Dao
public abstract class MusicCartDao {

    /**
     * IGNORE skips items whose primary key already exists and returns -1 for each of them.
     */
    @Deprecated
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract long[] addToCart(List<CartItem> cartItems);

    /**
     * REPLACE overwrites an existing row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long addToCart(CartItem item);

    @Transaction
    @Query("DELETE FROM cartitem_table")
    public abstract void clearCart();

    @Delete
    public abstract void deleteCartItem(CartItem item);

    @Transaction
    @Query("DELETE FROM cartitem_table WHERE artistId = :artistId AND itemType = :itemType")
    public abstract void deleteCartItem(long artistId, int itemType);

    /**
     * Parameters bind by name, so their order here does not affect the SQL.
     */
    @Transaction
    @Query("SELECT * FROM cartitem_table WHERE artistId = :artistId AND itemType = :itemType")
    public abstract Flowable<List<CartItem>> getSongsInCart(int itemType, int artistId);

    @Transaction
    @Query("SELECT * FROM cartitem_table WHERE itemType = :itemType")
    public abstract Flowable<List<CartItem>> getAlbumsInCart(int itemType);

    /**
     * Emits again whenever cartitem_table changes.
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM cartitem_table")
    public abstract LiveData<Integer> getCartItemCount();

    /**
     * Returns null when nothing matches, and the first row when several do.
     */
    @Transaction
    @Query("SELECT * FROM cartitem_table WHERE artistId = :artistId AND itemType = :itemType")
    public abstract CartItem getAlbum(long artistId , int itemType);

    @Transaction
    @Query("SELECT * FROM cartitem_table WHERE artistId = :artistId AND itemType = :itemType")
    public abstract LiveData<CartItem>  getAlbumLive(long artistId , int itemType);

    /**
     * itemType is fixed to 1 here, so only song entries for this artist are counted.
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM cartitem_table WHERE artistId = :artistId AND itemType = 1")
    public abstract long getSongCountInCart(long artistId);

    @Transaction
    @Query("SELECT * FROM cartitem_table WHERE itemType = :type")
    public abstract List<CartItem> getAlbumsInCartList(int type);

    @Transaction
    @Query("SELECT * FROM cartitem_table WHERE artistId = :artistId AND itemType = :itemType")
    public abstract List<CartItem> getSongInCartList(int artistId , int itemType);
}
