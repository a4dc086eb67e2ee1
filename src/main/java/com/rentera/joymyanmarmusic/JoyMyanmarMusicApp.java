package com.rentera.joymyanmarmusic;

import android.app.Application;

import com.rentera.joymyanmarmusic.di.AppComponent;
import com.rentera.joymyanmarmusic.di.AppModule;
import com.rentera.joymyanmarmusic.di.DaggerAppComponent;

/**
 * Builds the one DI graph of the app. TOKEN and SECRET are the consumer key and secret the music
 * server accepts for its tokens and encrypted purchases.
 */
public class JoyMyanmarMusicApp extends Application {
    public static final String TAG = "JoyMyanmarMusic";
    public static final String TOKEN = "joymyanmar-android";
    public static final String SECRET = "k7Qm2Xw9Lp4Rt8Vz";

    private AppComponent mComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        mComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        mComponent.inject(this);
    }

    public AppComponent getComponent() {
        return mComponent;
    }
}
