/*
 * Connects to MusicService through a MediaBrowserCompat and, once connected, builds a
 * MediaControllerCompat from the service's session token so callers can send transport commands.
 * The expected order is addConnectionDelegate, then start, then getControl after the delegate
 * hears onConnected, and finally stop. The browser, the controller and the delegate are shared
 * state between these calls and the connection callback.
 */
package com.rentera.joymyanmarmusic.playback;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import com.rentera.joymyanmarmusic.activities.NowPlayingActivity;
import com.rentera.joymyanmarmusic.services.MusicService;

import timber.log.Timber;

public class MediaBrowserAdapter {

    public static final String TAG = NowPlayingActivity.class.getSimpleName();

    private Context mContext;
    private MediaBrowserCompat mMediaBrowser;
    private MediaControllerCompat mMediaController;
    private ConnectionDelegate mConnectionDelegate;

    /**
     * The controller is created and registered before the delegate is told, so getControl already
     * returns non-null inside the delegate's onConnected. If building the controller throws
     * RemoteException, the delegate is never called and getControl keeps returning null.
     */
    private final MediaBrowserCompat.ConnectionCallback mConnectionCallback = new MediaBrowserCompat.ConnectionCallback() {
        @Override
        public void onConnected() {
            Timber.d( "mediaBrowser onConnected");

            // Get the token for the MediaSession
            try {
                // Create a MediaControllerCompat
                mMediaController = new MediaControllerCompat(
                        mContext, mMediaBrowser.getSessionToken()
                );

                // Register a Callback to stay in sync
                mMediaController.registerCallback(mMediaControllerCallback);
                mConnectionDelegate.onConnected();
            } catch (RemoteException e) {
                Log.e(TAG, e + "could not connect media controller");
            }
        }
    };

    /**
     * Both handlers are empty, so metadata and playback state changes reach this adapter but
     * change nothing.
     */
    private final MediaControllerCompat.Callback mMediaControllerCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onMetadataChanged(MediaMetadataCompat mediaMetadata) {

        }

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {

        }
    };


    public MediaBrowserAdapter(Context context) {
        mContext = context;
    }

    /**
     * Only one delegate is held, and a later call replaces it. It must be set before the
     * connection completes, because onConnected calls it with no null check.
     */
    public void addConnectionDelegate(ConnectionDelegate delegate) {
        mConnectionDelegate = delegate;
    }

    /**
     * A browser is built only when none exists, so repeated calls while connected or connecting do
     * nothing. After stop() clears the field, the next call connects anew.
     */
    public void start() {
        if (mMediaBrowser == null) {
            // Create the MediaBrowserCompat connected to MusicService
            mMediaBrowser = new MediaBrowserCompat(
                    mContext,
                    new ComponentName(mContext, MusicService.class),
                    mConnectionCallback,
                    null // optional Bundle
            );
            mMediaBrowser.connect();
        }
    }


    public void stop() {
        if (mMediaController != null) {
            mMediaController.unregisterCallback(mMediaControllerCallback);
            mMediaController = null;
        }
        // A connection still pending is given up too.
        if (mMediaBrowser != null) {
            mMediaBrowser.disconnect();
            mMediaBrowser = null;
        }
    }

    /**
     * Returns null before onConnected has run, after stop(), or when building the controller
     * failed, so callers must check.
     */
    public MediaControllerCompat.TransportControls getControl() {
        return mMediaController != null ?
                mMediaController.getTransportControls() : null;
    }

    public interface ConnectionDelegate {
        void onConnected();
    }

}
