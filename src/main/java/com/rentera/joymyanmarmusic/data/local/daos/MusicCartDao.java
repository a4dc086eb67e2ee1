/*
 * Room DAO over cart_items. It adds and removes rows, counts them, and reads the cart joined to
 * song or album rows. Each joined read comes in two forms: a Flowable that re-emits when the
 * queried tables change, and a blocking List. Blocking calls must run off the main thread, because
 * Room rejects main-thread queries by default.
 */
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
 * Cart rows are found by songId (the song or album id) plus itemType. An itemType of 1 is counted
 * as a song. The list reads take name, imageUrl, singerNames and price from the song or album.
 */
@Dao
public abstract class MusicCartDao {

    /**
     * With IGNORE, an insert that hits a conflict is skipped and its slot in the result holds -1.
     */
    @Deprecated
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract long[] addToCart(List<CartItem> cartItems);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long addToCart(CartItem item);

    @Transaction
    @Query("DELETE FROM cart_items")
    public abstract void clearCart();

    /**
     * Matches the row by the primary key of the given CartItem; the other fields are ignored.
     */
    @Delete
    public abstract void deleteCartItem(CartItem item);

    /**
     * Deletes by song or album id plus type, whatever the row's mId, so duplicate rows are removed
     * together.
     */
    @Transaction
    @Query("DELETE FROM cart_items WHERE songId = :songId AND itemType = :itemType")
    public abstract void deleteCartItem(long songId, int itemType);

    /**
     * This is an inner join, so cart rows whose song no longer exists are silently left out. The
     * songType filter applies to the song row, and itemType applies to the cart row.
     */
    @Transaction
    @Query("SELECT cart_items.mId, songId, itemType, song.name, song.imageUrl, song.singerNames, song.price FROM cart_items JOIN song ON song.id = cart_items.songId WHERE song.type = :songType AND itemType = :itemType")
    public abstract Flowable<List<CartItem>> getSongsInCart(int songType, int itemType);

    /**
     * Unlike the song read, this one has no type filter on the album row.
     */
    @Transaction
    @Query("SELECT cart_items.mId, songId, itemType, album.name, album.imageUrl, album.singerNames, album.price FROM cart_items JOIN album ON album.id = cart_items.songId WHERE itemType = :itemType")
    public abstract Flowable<List<CartItem>> getAlbumsInCart(int itemType);

    /**
     * Emits again whenever cart_items changes.
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM cart_items")
    public abstract LiveData<Integer> getCartItemCount();

    /**
     * Returns null if nothing matches. If several rows match, only the first is returned.
     */
    @Transaction
    @Query("SELECT * FROM cart_items WHERE songId = :songId AND itemType = :itemType")
    public abstract CartItem getAlbum(long songId , int itemType);

    /**
     * Emits null while the item is not in the cart, then emits the row once it is added.
     */
    @Transaction
    @Query("SELECT * FROM cart_items WHERE songId = :songId AND itemType = :itemType")
    public abstract LiveData<CartItem>  getAlbumLive(long songId , int itemType);

    /**
     * itemType is fixed to 1 here, so only the song entries of this album are counted.
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM cart_items WHERE itemType = 1 AND songId IN (SELECT id FROM song WHERE albumId = :albumId)")
    public abstract long getSongCountInCart(long albumId);

    /**
     * Blocking form of getAlbumsInCart.
     */
    @Transaction
    @Query("SELECT cart_items.mId, songId, itemType, album.name, album.imageUrl, album.singerNames, album.price FROM cart_items JOIN album ON album.id = cart_items.songId WHERE itemType = :type")
    public abstract List<CartItem> getAlbumsInCartList(int type);

    /**
     * Blocking form of getSongsInCart, with the same join and filters.
     */
    @Transaction
    @Query("SELECT cart_items.mId, songId, itemType, song.name, song.imageUrl, song.singerNames, song.price FROM cart_items JOIN song ON song.id = cart_items.songId WHERE song.type = :songType AND itemType = :itemType")
    public abstract List<CartItem> getSongInCartList(int songType , int itemType);
}
