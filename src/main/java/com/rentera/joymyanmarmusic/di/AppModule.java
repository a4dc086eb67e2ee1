/*
 * Supplies the graph with the application object, its application Context, the default
 * SharedPreferences and a File directory. The first two are singletons; the other two are computed
 * again on every request.
 */
package com.rentera.joymyanmarmusic.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.rentera.joymyanmarmusic.JoyMyanmarMusicApp;

import dagger.Provides;

import java.io.File;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {
    private JoyMyanmarMusicApp mApp;
    public AppModule(JoyMyanmarMusicApp app){
        this.mApp = app;
    }

    @Provides
    @Singleton
    public JoyMyanmarMusicApp provideApp(){return mApp;}

    @Provides
    @Singleton
    public Context provideContext(){return mApp.getApplicationContext();}

    @Provides
    public SharedPreferences provideSharedPreferences(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The directory returned is the app's internal files directory from getFilesDir.
     */
    @Provides
    public File getCacheDir(Context context){
        return context.getFilesDir();
    }
}
