/*
 * Declares the operations on the news table: a batch save that replaces on conflict, a delete-all,
 * a newest-first LiveData list and a lookup of a single row by id.
 */
package com.rentera.joymyanmarmusic.data.local.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rentera.joymyanmarmusic.data.model.News;

import java.util.List;

@Dao
public abstract class NewsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long[] saveNews(List<News> news);

    @Query("delete from news")
    public abstract void deleteNews();

    @Query("select * from news order by createdDate desc")
    public abstract LiveData<List<News>> getNews();

    /**
     * Returns null when no row has the given id.
     */
    @Query("select * from news where news.id = :id")
    public abstract News getNews(long id);
}
