/*
 * Declares the Room database that holds seven entity tables and exposes one abstract DAO getter
 * for each group of queries. Room generates the implementation of both the database and the DAOs.
 * The database-wide GsonListConverter lets any entity store a List<Singer> field as a JSON text
 * column.
 */
package com.rentera.joymyanmarmusic.data.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.rentera.joymyanmarmusic.data.local.daos.AlbumDao;
import com.rentera.joymyanmarmusic.data.local.daos.MusicCartDao;
import com.rentera.joymyanmarmusic.data.local.daos.MusicVideoDao;
import com.rentera.joymyanmarmusic.data.local.daos.NewsDao;
import com.rentera.joymyanmarmusic.data.local.daos.RecommendDao;
import com.rentera.joymyanmarmusic.data.local.daos.SingerDao;
import com.rentera.joymyanmarmusic.data.local.daos.SongDao;
import com.rentera.joymyanmarmusic.data.local.entities.CartItem;
import com.rentera.joymyanmarmusic.data.model.Album;
import com.rentera.joymyanmarmusic.data.responses.YoutubeResponse;
import com.rentera.joymyanmarmusic.data.model.News;
import com.rentera.joymyanmarmusic.data.model.Recommend;
import com.rentera.joymyanmarmusic.data.model.Singer;
import com.rentera.joymyanmarmusic.data.model.Song;

/**
 * Any change to these entities or their columns needs a higher version number. Room checks the
 * stored schema identity when it opens the database and fails on a mismatch. Because exportSchema
 * is false, no schema JSON is written out.
 */
@Database(
        entities = {CartItem.class, Song.class, YoutubeResponse.Item.class, Album.class,News.class, Recommend.class , Singer.class},
        version = 9,
        exportSchema = false
)
@TypeConverters({GsonListConverter.class})
public abstract class AppDB extends RoomDatabase {
    public abstract MusicCartDao musicCartDao();
    public abstract SongDao songDao();
    public abstract MusicVideoDao musicVideoDao();
    public abstract AlbumDao albumDao();
    public abstract NewsDao newsDao();
    public abstract RecommendDao recommendDao();
    public abstract SingerDao singerDao();
}
