/*
 * Declares the application's singleton-scoped dependency graph, built from the app, network and
 * repository modules, and lists each class that can receive field injection from it. A caller
 * builds one component, then passes each service, activity, fragment, dialog or view pod to the
 * matching inject overload. That overload fills the object's injected fields from the shared
 * graph.
 */
package com.rentera.joymyanmarmusic.di;

import com.rentera.joymyanmarmusic.JoyMyanmarMusicApp;
import com.rentera.joymyanmarmusic.activities.BaseActivity;
import com.rentera.joymyanmarmusic.activities.MusicLibraryActivity;
import com.rentera.joymyanmarmusic.activities.NowPlayingActivity;
import com.rentera.joymyanmarmusic.activities.TransactionActivity;
import com.rentera.joymyanmarmusic.dialogs.SongDetailDialog;
import com.rentera.joymyanmarmusic.fcm.MyFirebaseMessagingService;
import com.rentera.joymyanmarmusic.fragments.BaseFragment;
import com.rentera.joymyanmarmusic.otp.OTPFragment;
import com.rentera.joymyanmarmusic.services.CacheService;
import com.rentera.joymyanmarmusic.services.MusicService;
import com.rentera.joymyanmarmusic.view.pod.AccountControlViewPod;
import com.rentera.joymyanmarmusic.view.pod.EmptyMusicViewPod;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, RetrofitModule.class, RepositoryModule.class})
public interface AppComponent {
    void inject(JoyMyanmarMusicApp app);

    void inject(MusicService musicService);

    void inject(CacheService cacheService);

    void inject(MyFirebaseMessagingService myFirebaseMessagingService);

    void inject(BaseActivity activity);

    void inject(NowPlayingActivity nowPlayingActivity);

    void inject(MusicLibraryActivity musicLibraryActivity);

    void inject(TransactionActivity transactionActivity);

    void inject(BaseFragment fragment);

    void inject(OTPFragment otpFragment);

    void inject(SongDetailDialog songDetailDialog);

    void inject(AccountControlViewPod accountControlViewPod);

    void inject(EmptyMusicViewPod emptyMusicViewPod);
}
