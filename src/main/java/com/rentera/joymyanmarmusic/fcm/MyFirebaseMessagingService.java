/*
 * Handles Firebase Cloud Messaging callbacks: each new registration token triggers a topic
 * subscription, and each incoming data message may become a notification. onMessageReceived reads
 * title, body, category and reference id from the data map, checks the notifications preference,
 * injects the repository and dispatches on category to one of four refresh methods. Each refresh
 * method runs a repository Completable on the IO scheduler and calls showNotification only when it
 * completes, with an intent built for that category's screen. A failed refresh is logged and shows
 * nothing.
 */
package com.rentera.joymyanmarmusic.fcm;

import android.app.PendingIntent;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.rentera.joymyanmarmusic.JoyMyanmarMusicApp;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.activities.NewsActivity;
import com.rentera.joymyanmarmusic.activities.SongsActivity;
import com.rentera.joymyanmarmusic.data.repos.DataRepository;
import com.rentera.joymyanmarmusic.notifications.AdNotificationManager;
import com.rentera.joymyanmarmusic.utils.AppConstants;

import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Fixed request code shared by every PendingIntent this service builds.
     */
    private static final int REQUEST_CODE = 200;
    public static final String THE_SUN_TOPIC = "thesuntopic";
    public static final String THE_SUN_TOPIC_TEST = "thesuntopictest";
    @Inject
    DataRepository mDataRepository;

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Timber.d("FCM Token: " + token);

        // Runs for every new token, so the device subscribes to the topic again each time its
        // token changes.
        FirebaseMessaging.getInstance().subscribeToTopic(THE_SUN_TOPIC);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only the data payload is read, and a key absent from it yields null here.
        Map<String, String> data = remoteMessage.getData();
        String messageId = remoteMessage.getMessageId();
        String title = data.get("title");
        String body = data.get("messagess");
        String category = data.get("category");
        String refId = data.get("referenceid");

        String enableNotificationsKey = getString(R.string.pref_enable_notifications_key);
        // Defaults to true, so notifications show until the user turns the preference off.
        boolean enabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(enableNotificationsKey, true);
        // A message without a category, such as a console notification, refreshes nothing.
        if (enabled && category != null) {
            JoyMyanmarMusicApp application = (JoyMyanmarMusicApp) getApplication();
            // Injection happens only after both checks pass, which is enough because
            // mDataRepository is used only by the refresh methods reached below.
            application.getComponent().inject(this);
            // Refresh the matching data first, then notify with an intent to the related screen
            switch (category) {
                // A category other than these four matches no case, so nothing is refreshed or
                // shown.
                case "news":
                    // News, album and recommend messages need a numeric referenceid, because
                    // parseLong and parseInt throw NumberFormatException on null or non-numeric
                    // text; news ids are parsed as long, album and recommend ids as int.
                    refreshNews(title,body,NewsActivity.newIntent(this, Long.parseLong(refId)));
                    break;
                case "song":
                    // Song notifications ignore refId and always open new releases.
                    refreshSong(title,body,SongsActivity.newIntent(this, AppConstants.SongType.NEW));
                    break;
                case "album":
                    refreshAlbum(title,body,SongsActivity.newAlbumSongIntent(this, Integer.parseInt(refId)));
                    break;
                case "recommend":
                    refreshRecommend(title,body,SongsActivity.newRecommendSongIntent(this, Integer.parseInt(refId)));
                    break;
            }
        }
    }

    /**
     * Reloads album data, then shows the notification; on error the throwable is logged and no
     * notification appears.
     */
    private void refreshAlbum(String title,String body,Intent intent) {
        // With no observeOn, the success lambda runs on the thread where the Completable
        // completes, not on the main thread.
        mDataRepository.loadAllAlbumsCompletable()
                .subscribeOn(Schedulers.io())
                .subscribe(() -> showNotification(title,body,intent), throwable -> {
                    Timber.e(throwable);
                });
    }

    /**
     * Same pattern as refreshAlbum, with the recommends reload as the refresh step.
     */
    private void refreshRecommend(String title,String body,Intent intent) {
        mDataRepository.loadRecommendsCompletable()
                .subscribeOn(Schedulers.io())
                .subscribe(() -> showNotification(title,body,intent), throwable -> {
                    Timber.e(throwable);
                });
    }

    /**
     * Same pattern as refreshAlbum, with the news reload as the refresh step.
     */
    private void refreshNews(String title,String body,Intent intent) {
        mDataRepository.loadNewsCompletable()
                .subscribeOn(Schedulers.io())
                .subscribe(() -> showNotification(title,body,intent), throwable -> {
                    Timber.e(throwable);
                });
    }

    /**
     * Same pattern as refreshAlbum, with the full song fetch as the refresh step.
     */
    private void refreshSong(String title,String body,Intent intent) {
        mDataRepository.fetchAllSongs()
                .subscribeOn(Schedulers.io())
                .subscribe(() -> showNotification(title,body,intent), throwable -> {
                    Timber.e(throwable);
                });
    }

    private void showNotification(String title, String message, Intent resultIntent) {
        if (resultIntent != null) {
            // setFlags replaces any flags the intent factory set; SINGLE_TOP reuses the target
            // activity if it is already on top instead of stacking another copy.
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        // With the fixed REQUEST_CODE and FLAG_CANCEL_CURRENT, an existing PendingIntent matching
        // this intent is cancelled and replaced, so the new one carries this message's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, REQUEST_CODE, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        // A fresh AdNotificationManager is created for each notification shown.
        AdNotificationManager notificationsManager = new AdNotificationManager(this);
        notificationsManager.showNotification(title, message, pendingIntent);
    }
}
