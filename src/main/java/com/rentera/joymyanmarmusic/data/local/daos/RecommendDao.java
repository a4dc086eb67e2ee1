/*
 * Declares the operations on the recommend table: a batch save that replaces on conflict, a
 * delete-all, a LiveData list and a lookup of one Recommend by id.
 */
package com.rentera.joymyanmarmusic.data.local.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rentera.joymyanmarmusic.data.model.Recommend;

import java.util.List;

@Dao
public abstract class RecommendDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long[] saveRecommends(List<Recommend> recommends);

    @Query("delete from recommend")
    public abstract void deleteRecommends();

    /**
     * Has no order by clause, so the list comes back in whatever order SQLite returns the rows.
     */
    @Query("select * from recommend")
    public abstract LiveData<List<Recommend>> getRecommends();

    @Query("select * from recommend where recommend.id = :id")
    public abstract Recommend getRecommend(int id);
}
