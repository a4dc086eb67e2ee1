/*
 * Builds and posts the playback notification for the music service under one fixed id. It has
 * previous, play-or-pause and next buttons that fire media button intents, plus a stop intent used
 * both by the cancel button and when the notification is swiped away. buildNotification returns a
 * notification with a placeholder image and starts loading the album art. When the art arrives,
 * the same builder is reposted with it, but only if it is still the latest builder.
 * stopNotification clears that builder, cancels the notification and takes the service out of the
 * foreground.
 */
package com.rentera.joymyanmarmusic.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.media.session.MediaButtonReceiver;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.rentera.joymyanmarmusic.GlideApp;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.activities.NowPlayingActivity;
import com.rentera.joymyanmarmusic.data.model.Song;
import com.rentera.joymyanmarmusic.services.MusicService;

public class MediaNotificationManager extends BaseNotificationManager {

    private static final int NOTIFICATION_ID = 909;
    private static final int REQUEST_CODE = 100;

    private static final String CHANNEL_ID = "com.rentera.joymyanmarmusic.music.channel";

    private final MusicService mService;

    private final NotificationCompat.Action mNextAction;
    private final NotificationCompat.Action mPauseAction;
    private final NotificationCompat.Action mPlayAction;
    private final NotificationCompat.Action mPreviousAction;
    private final PendingIntent mStopIntent;
    /** The builder of the notification shown last, or null once it is stopped. */
    private NotificationCompat.Builder mShownBuilder;

    public MediaNotificationManager(MusicService service) {
        super(service, CHANNEL_ID);
        mService = service;

        // Each time a manager is constructed, this removes every notification the app has posted,
        // not only the media one.
        mNotificationManager.cancelAll(); //cancel all notifications

        mPlayAction = createAction(
                R.drawable.exo_controls_play, "play",
                PlaybackStateCompat.ACTION_PLAY);

        mPauseAction = createAction(
                R.drawable.exo_controls_pause, "pause",
                PlaybackStateCompat.ACTION_PAUSE);

        mNextAction = createAction(
                R.drawable.exo_controls_next, "next",
                PlaybackStateCompat.ACTION_SKIP_TO_NEXT);

        mPreviousAction = createAction(
                R.drawable.exo_controls_previous, "previous",
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS);


        mStopIntent = createStopIntent();
    }

    public void showNotification(Notification notification) {
        mNotificationManager.notify(NOTIFICATION_ID, notification);
    }

    public void stopNotification() {
        // Clearing the builder first means album art that is still loading is dropped, instead of
        // reposting a notification that was just cancelled.
        mShownBuilder = null;
        mNotificationManager.cancel(NOTIFICATION_ID);
        mService.stopForeground(true);
    }

    /**
     * nowPlaying must not be null: its id chooses the screen opened on tap, and its name and
     * singer names fill the text. The notification is returned, not posted; the caller decides how
     * to show it.
     */
    public Notification buildNotification(MediaSessionCompat.Token token, boolean playing, Song nowPlaying) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mService, CHANNEL_ID);
        // Compact view indexes 0, 1 and 2 follow the order in which addActions adds the buttons:
        // previous, play or pause, next.
        builder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                .setShowActionsInCompactView(0, 1, 2)
                .setShowCancelButton(true)
                .setCancelButtonIntent(mStopIntent)
                .setMediaSession(token))
                .setDeleteIntent(mStopIntent)
                .setSmallIcon(R.drawable.ic_notification_music)
                .setLargeIcon(BitmapFactory.decodeResource(mService.getResources(),
                        R.drawable.placeholder_small))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .setContentIntent(createContentIntent(nowPlaying.id))
                .setContentText(nowPlaying.getSingerNames())
                .setContentTitle(nowPlaying.name);


        addActions(builder, playing);

        // The notification is ongoing only while playing, so a paused one can be swiped away,
        // which fires the stop intent.
        builder.setOngoing(playing);

        //fetch bitmap async and show notification.
        mShownBuilder = builder;
        // The builder is recorded before the load starts, so the check in the callback already
        // sees it, however soon the image arrives.
        fetchBitmapFromURLAsync(nowPlaying.getFullAlbumImageUrl(), builder);

        return builder.build();
    }

    private void addActions(NotificationCompat.Builder builder, boolean playing) {
        builder.addAction(mPreviousAction);
        // Only one of play or pause is shown. For example, playing true gives previous, pause,
        // next.
        builder.addAction(playing ? mPauseAction : mPlayAction);
        builder.addAction(mNextAction);
    }

    private void fetchBitmapFromURLAsync(String bitmapUrl, final NotificationCompat.Builder builder) {
        GlideApp.with(mService)
                .asBitmap()
                .load(bitmapUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Art for a notification since replaced or stopped is dropped.
                        if (builder != mShownBuilder) return;
                        builder.setLargeIcon(resource);
                        // Posting under the same id replaces the shown notification, and
                        // setOnlyAlertOnce keeps this update silent.
                        showNotification(builder.build());
                    }
                });
    }

    /**
     * Each button sends its PlaybackStateCompat action as a media button intent through
     * MediaButtonReceiver, not as a direct call into the service.
     */
    private NotificationCompat.Action createAction(int icon, String title, long action) {
        return new NotificationCompat.Action(icon, title,
                MediaButtonReceiver.buildMediaButtonPendingIntent(mService, action));
    }

    private PendingIntent createContentIntent(long nowPlayingId) {
        // Creates an Intent for the Activity
        Intent openUI = NowPlayingActivity.getIntent(mContext, nowPlayingId);

        openUI.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A fixed request code with FLAG_CANCEL_CURRENT replaces the previous content intent on
        // each build, so a tap opens the song passed most recently.
        return PendingIntent.getActivity(mService, REQUEST_CODE, openUI,
                PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private PendingIntent createStopIntent() {
        return MediaButtonReceiver.buildMediaButtonPendingIntent(mService, PlaybackStateCompat.ACTION_STOP);
    }


}
