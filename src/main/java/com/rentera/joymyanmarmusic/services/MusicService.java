package com.rentera.joymyanmarmusic.services;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.MediaBrowserServiceCompat;

import com.rentera.joymyanmarmusic.JoyMyanmarMusicApp;
import com.rentera.joymyanmarmusic.data.model.Song;
import com.rentera.joymyanmarmusic.events.DownloadEvent;
import com.rentera.joymyanmarmusic.events.PlayerEvent;
import com.rentera.joymyanmarmusic.notifications.MediaNotificationManager;
import com.rentera.joymyanmarmusic.playback.Playback;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Owns the MediaSessionCompat. Session callbacks, EventBus events and Playback callbacks all go
 * through the same play, pause and stop handlers.
 */
public class MusicService extends MediaBrowserServiceCompat implements Playback.Callback {

    @Inject
    public Playback mPlayback;

    private MediaSessionCompat mSession;
    private PlaybackStateCompat.Builder mStateBuilder;

    private MediaNotificationManager mNotificationManager;

    /**
     * Simple controller for MediaSession Actions
     */
    class MediaSessionCallback extends MediaSessionCompat.Callback {

        @Override
        public void onPlay() {
            // Resumes by the current song's id, so Playback must already have a current song.
            handlePlayRequest(mPlayback.getCurrentSong().id);
        }

        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            // Media ids are decimal song ids. A non-numeric id throws NumberFormatException.
            long songId = Long.parseLong(mediaId);
            handlePlayRequest(songId);
        }

        @Override
        public void onPause() {
            handlePauseRequest();
        }

        @Override
        public void onStop() {
            handleStopRequest();
        }

        @Override
        public void onSkipToNext() {
            mPlayback.next();
        }

        @Override
        public void onSkipToPrevious() {
            mPlayback.previous();
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();

        mNotificationManager = new MediaNotificationManager(this);

        ((JoyMyanmarMusicApp) getApplication()).getComponent().inject(this);

        // This must come after injection, because mPlayback is only assigned by the inject call
        // above.
        mPlayback.setCallback(this);

        // Create a new MediaSession
        mSession = new MediaSessionCompat(this, JoyMyanmarMusicApp.TAG);
        mSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mSession.setCallback(new MediaSessionCallback());

        // Only these actions are advertised to controllers.
        mStateBuilder = new PlaybackStateCompat.Builder()
                .setActions(
                        PlaybackStateCompat.ACTION_STOP |
                                PlaybackStateCompat.ACTION_PAUSE |
                                PlaybackStateCompat.ACTION_PLAY |
                                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS |
                                PlaybackStateCompat.ACTION_SKIP_TO_NEXT);
        mSession.setPlaybackState(mStateBuilder.build());

        //Make the session active
        mSession.setActive(true);

        // Set the session's token so that client activities can communicate with it.
        setSessionToken(mSession.getSessionToken());

        // Registered last, so events arrive only once the session and the playback callback exist.
        EventBus.getDefault().register(this);
    }

    /**
     * It is called when the user swipes the app away from the recents apps list or kills the app
     * from the Android settings menu.
     *
     * @param rootIntent The original root Intent that had been supplied to startService(Intent).
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);

        // Stopping the service leads to onDestroy, which releases the player and the session.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        handleStopRequest();
        mNotificationManager.stopNotification();

        mSession.release();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSongDownloaded(DownloadEvent.Downloaded downloaded) {
        // Forwards the finished download's song id to Playback.
        mPlayback.onSongCached(downloaded.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSongChangedEvent(Song s) {
        onNotificationRequired(s);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerEvent.Pause event) {
        handlePauseRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerEvent.RequestPlayer event) {
        mPlayback.sendPlayerToUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerEvent.Stop event) {
        // Stops playback now and ends the service; onDestroy releases the session once no client
        // is bound, so the next connection creates a new service with a fresh session and player.
        handleStopRequest();
        mNotificationManager.stopNotification();
        stopSelf();
    }

    private void onPlaybackStart() {
        mSession.setActive(true); // Ensure that we are active

        // Becoming a started service keeps it alive after clients unbind. START_STICKY lets the
        // system recreate it.
        startService(new Intent(getApplicationContext(), MusicService.class));
    }

    private void onPlaybackStop() {
        mSession.setActive(false);

        // Passing true also removes the foreground notification, if one is shown.
        stopForeground(true);
    }

    public void onNotificationRequired(Song song) {
        // The notification's play or pause control follows the current player state.
        boolean isPlaying = (mPlayback.getState() == PlaybackStateCompat.STATE_PLAYING);

        mNotificationManager.showNotification(mNotificationManager.buildNotification(
                mSession.getSessionToken(), isPlaying, song));
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        // Every caller receives the same root id.
        return new BrowserRoot(JoyMyanmarMusicApp.TAG, null);
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        // Browsing yields no children.
        result.sendResult(null);
    }

    private void handlePlayRequest(long songId) {
        // The session is activated and the service started before playback begins.
        onPlaybackStart();

        mPlayback.play(songId);
    }

    private void handlePauseRequest() {
        // Pause and stop both deactivate the session and leave the foreground.
        onPlaybackStop();

        mPlayback.pause();
    }

    private void handleStopRequest() {
        onPlaybackStop();

        mPlayback.release();
    }

    @Override
    public void onCompletion() {
        // At the end of playback the player is released and the notification is removed.
        handleStopRequest();
        mNotificationManager.stopNotification();
    }

    @Override
    public void onPlaybackStatusChanged(int state) {
        // Buffering, stopped and other states leave the notification unchanged.
        if (state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_PAUSED) {
            onNotificationRequired(mPlayback.getCurrentSong());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Notice that this return value tells the Android system what to do in the event that the
        // service is destroyed due to low memory. START_STICKY means to recreate this service in this case.
        return START_STICKY;
    }
}
