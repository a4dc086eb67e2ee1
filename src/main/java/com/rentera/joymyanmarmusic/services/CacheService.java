/*
 * Downloads a song into the app's internal files directory on the IntentService worker thread,
 * showing a progress notification and posting DownloadEvent messages on EventBus. A caller starts
 * it with an intent from newIntent. onHandleIntent reads the Song back, skips it if its id is
 * already in the shared downloading list, and otherwise adds the id and blocks until the download
 * stream ends. Both the error path and the completion path remove the id, so the same song can be
 * requested again later.
 */
package com.rentera.joymyanmarmusic.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.rentera.joymyanmarmusic.JoyMyanmarMusicApp;
import com.rentera.joymyanmarmusic.data.model.DownloadProgress;
import com.rentera.joymyanmarmusic.data.model.Song;
import com.rentera.joymyanmarmusic.data.repos.DataRepository;
import com.rentera.joymyanmarmusic.events.DownloadEvent;
import com.rentera.joymyanmarmusic.notifications.DownloadNotificationManager;
import com.rentera.joymyanmarmusic.utils.DownloadUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class CacheService extends IntentService {

    @Inject
    public DataRepository mRepository;

    private DownloadNotificationManager mNotificationManager;

    private File offlineCacheDir;

    /**
     * This list is static and shared by all instances and by other classes. The synchronized
     * wrapper makes each single add, remove or contains call thread-safe.
     */
    public static final List<Long> DOWNLOADING_SONG_ID_LIST = Collections.synchronizedList(new ArrayList<>());

    /**
     * The "song" key must match the one read back with getSerializableExtra in onHandleIntent.
     */
    public static Intent newIntent(Context context, Song song) {
        Intent intent = new Intent(context, CacheService.class);
        intent.putExtra("song", song);
        return intent;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mNotificationManager = new DownloadNotificationManager(this);

        ((JoyMyanmarMusicApp) getApplication()).getComponent().inject(this);

        offlineCacheDir = getFilesDir();
    }

    public CacheService() {
        super("CacheService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        final Song song = (Song) intent.getSerializableExtra("song");
        final long songId = song.id;
        // A second intent for a song whose id is still listed is dropped without any notification
        // or event.
        if (!DOWNLOADING_SONG_ID_LIST.contains(songId)) {
            addToDownloadingList(songId);

            final String title = song.name;
            // The cast keeps only the low 32 bits. For example, an id of 4294967297 (2^32 + 1)
            // becomes notification id 1, the same as song id 1.
            final int notificationId = (int) songId;

            // The download runs on the service's own worker thread, so the service lives until
            // it ends.
            mRepository.downloadFile(offlineCacheDir, song)
                    .blockingSubscribe(new Observer<DownloadProgress>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // onSubscribe runs before any progress arrives, so the notification
                            // exists before updateProgress is first called.
                            mNotificationManager.showNotification(notificationId, title);
                            EventBus.getDefault().post(new DownloadEvent.Started());
                        }

                        @Override
                        public void onNext(DownloadProgress downloadProgress) {
                            mNotificationManager.updateProgress(notificationId, downloadProgress);
                            Timber.d("downloaded: %s/100", downloadProgress.downloadedSize);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e);
                            // Only an error whose message is exactly CODE_INSUFFICIENT_STORAGE is
                            // reported as insufficient storage.
                            final String text = DownloadUtils.CODE_INSUFFICIENT_STORAGE.equals(e.getMessage()) ? "Insufficient storage." : "Saving failed.";
                            // The id is removed before Failed is posted, so subscribers reacting
                            // to the event already see the song as not downloading.
                            removeFromDownloadingList(songId);
                            EventBus.getDefault().post(new DownloadEvent.Failed());
                            mNotificationManager.finishedNotification(notificationId, text);
                        }

                        @Override
                        public void onComplete() {
                            removeFromDownloadingList(songId);
                            mNotificationManager.finishedNotification(notificationId, "Saved successfully.");
                            // Downloaded is posted last, after the id has left the list.
                            // MusicService reacts to it by calling onSongCached on its Playback.
                            EventBus.getDefault().post(new DownloadEvent.Downloaded(songId));
                        }
                    });
        }

    }

    public static void addToDownloadingList(long songId) {
        DOWNLOADING_SONG_ID_LIST.add(songId);
    }

    public static void removeFromDownloadingList(long songId) {
        // A long argument cannot narrow to int, so it is boxed to Long and remove(Object) drops
        // the first matching id rather than removing by index.
        DOWNLOADING_SONG_ID_LIST.remove(songId);
    }

}
