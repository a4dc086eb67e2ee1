/*
 * Room access to the cached YouTube items in the music_video table. It can insert a batch, delete
 * every row, or read all rows as LiveData that observers can follow.
 */
package com.rentera.joymyanmarmusic.data.local.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rentera.joymyanmarmusic.data.responses.YoutubeResponse;

import java.util.List;

@Dao
public abstract class MusicVideoDao {
    /**
     * REPLACE overwrites a row whose primary key already exists. The array holds one row id for
     * each item, in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long[] saveMusicVideos(List<YoutubeResponse.Item> items);

    @Query("delete from music_video")
    public abstract void deleteMusicVideos();

    @Query("select * from music_video")
    public abstract LiveData<List<YoutubeResponse.Item>> getMusicVideos();
}
