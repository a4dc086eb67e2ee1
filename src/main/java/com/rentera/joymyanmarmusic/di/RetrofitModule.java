/*
 * Dagger module that builds the HTTP stack for three remote APIs: an OkHttpClient with fixed
 * timeouts, Retrofit instances sharing one Gson and RxJava2 setup, and the service interfaces
 * created from them. A TokenInterceptor, which holds its own token service, is injected into the
 * singleton client, and that client feeds only the TheSun Retrofit. The SmsPoh and Youtube
 * Retrofits, and the token service itself, each get a fresh client without the interceptor, so
 * their requests carry no bearer header added here.
 */
package com.rentera.joymyanmarmusic.di;

import com.google.gson.Gson;
import com.rentera.joymyanmarmusic.JoyMyanmarMusicApp;
import com.rentera.joymyanmarmusic.data.remote.SmsPohService;
import com.rentera.joymyanmarmusic.data.remote.TheSunService;
import com.rentera.joymyanmarmusic.data.remote.TokenService;
import com.rentera.joymyanmarmusic.data.remote.YoutubeService;
import com.rentera.joymyanmarmusic.utils.AppConstants;
import com.rentera.joymyanmarmusic.utils.TheSunUtils;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class RetrofitModule {

    public OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    @Singleton
    public TokenInterceptor provideTokenInterceptor() {
        // The token service runs on a plain client so that fetching a token never passes through
        // TokenInterceptor and sets off another token fetch.
        Retrofit retrofit = buildRetrofit(TheSunUtils.serverUrl("https://music-api.example/"), provideOkHttpClient());
        TokenService service = retrofit.create(TokenService.class);
        return new TokenInterceptor(service, JoyMyanmarMusicApp.TOKEN, JoyMyanmarMusicApp.SECRET);
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(TokenInterceptor tokenInterceptor) {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(tokenInterceptor)
                .build();
    }

    @TheSun
    @Provides
    @Singleton
    public Retrofit provideTheSunRetrofit(OkHttpClient okHttpClient) {
        // Takes the injected client, so every TheSun request passes through the token interceptor.
        return buildRetrofit(TheSunUtils.serverUrl("https://music-api.example/"), okHttpClient);
    }

    @SmsPoh
    @Provides
    @Singleton
    public Retrofit provideSmsPohRetrofit() {
        return buildRetrofit(TheSunUtils.serverUrl(AppConstants.BASE_SMS_API_URL), provideOkHttpClient());
    }

    @Youtube
    @Provides
    @Singleton
    public Retrofit provideYoutubeRetrofit() {
        return buildRetrofit(TheSunUtils.serverUrl(AppConstants.BASE_GOOGLE_API_URL), provideOkHttpClient());
    }
    @Provides
    @Singleton
    public TheSunService provideTheSunService(@TheSun Retrofit retrofit) {
        return retrofit.create(TheSunService.class);
    }

    @Provides
    @Singleton
    public YoutubeService provideYoutubeService(@Youtube Retrofit retrofit) {
        return retrofit.create(YoutubeService.class);
    }

    @Provides
    @Singleton
    public SmsPohService provideSmsPohService(@SmsPoh Retrofit retrofit) {
        return retrofit.create(SmsPohService.class);
    }



    /**
     * Shared by all Retrofit instances: Gson decodes bodies and the RxJava2 adapter lets service
     * methods return Rx types.
     */
    private Retrofit buildRetrofit(String baseUrl, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }
}
