/*
 * Room queries over the album table: bulk upsert, wipe, an observable full list, a filter by type,
 * a title/artist search and a single lookup by id.
 */
package com.rentera.joymyanmarmusic.data.local.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.rentera.joymyanmarmusic.data.model.Album;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public abstract class AlbumDao {
    /**
     * When a new album clashes on a unique key, REPLACE overwrites the existing row. The returned
     * array holds one row id per input album, in the same order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long[] saveAlbums(List<Album> albums);

    @Transaction
    @Query("DELETE FROM album")
    public abstract void deleteAlbums();

    @Query("select * from album")
    public abstract Flowable<List<Album>> getAlbums();

    /**
     * Room expands the list into one bound parameter per element. For example, ["new","top"]
     * becomes IN (?, ?).
     */
    @Query("select * from album where type IN (:type)")
    public abstract List<Album> getAlbumsByType(List<String> type);

    /**
     * LIKE matches exactly unless the caller adds % wildcards itself. For example, "%love%" finds
     * any title or artist that contains "love".
     */
    @Query("select * from album where albumTitle LIKE :title or artistName LIKE :title")
    public abstract LiveData<List<Album>> searchAlbums(String title);

    /**
     * Returns null when no album has this id.
     */
    @Query("select * from album where albumId = :id")
    public abstract Album getAlbum(int id);
}
