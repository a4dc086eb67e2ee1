/*
 * Builds the singleton Room database "the-sun-music", allowing main-thread queries and recreating
 * the database when the schema version changes without a matching migration.
 */
package com.rentera.joymyanmarmusic.di;

import android.content.Context;

import androidx.room.Room;

import com.rentera.joymyanmarmusic.data.local.AppDB;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class RepositoryModule {

    @Provides
    @Singleton
    public AppDB provideAppDB(Context context){
        return Room.databaseBuilder(context, AppDB.class, "the-sun-music")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }
}
