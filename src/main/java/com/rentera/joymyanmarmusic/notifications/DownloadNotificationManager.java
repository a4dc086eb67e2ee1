/*
 * Shows one download's progress in a notification built from a single builder that is reused
 * across calls. showNotification starts it as an ongoing, indeterminate bar. updateProgress
 * switches it to a percentage, and finishedNotification removes the bar and lets the user dismiss
 * it. Because the builder is shared, each call keeps the title, icon and tap action set earlier,
 * so the same id should be passed through the whole sequence. Tapping it opens the music library
 * screen.
 */
package com.rentera.joymyanmarmusic.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.activities.MusicLibraryActivity;
import com.rentera.joymyanmarmusic.data.model.DownloadProgress;

public class DownloadNotificationManager extends BaseNotificationManager {

    private static final String CHANNEL_ID = "com.rentera.joymyanmarmusic.download.channel";

    private NotificationCompat.Builder mBuilder;
    private static final int REQUEST_CODE = 200;

    public DownloadNotificationManager(Service service) {
        super(service, CHANNEL_ID);
        mBuilder = new NotificationCompat.Builder(service, CHANNEL_ID);
        mBuilder.setContentIntent(createContentIntent());
        mBuilder.setAutoCancel(false);
    }

    public void showNotification(int notificationID, String title) {
        mBuilder.setContentTitle(title)
                .setContentText("Saving offline.")
                .setSmallIcon(R.drawable.ic_cloud_download)
                .setPriority(Notification.PRIORITY_LOW);

        // A max of 100 with indeterminate true shows a moving bar until the first updateProgress
        // call.
        mBuilder.setProgress(100, 0, true);
        mBuilder.setOngoing(true);

        mNotificationManager.notify(notificationID, mBuilder.build());
    }

    public void updateProgress(int notificationID, DownloadProgress progress) {
        // downloadedSize is treated as a percent, both in the text and as progress out of 100. For
        // example, 42 gives "Progress: 42%" and a bar 42% full.
        String content = "Progress: "+progress.downloadedSize+"%";
        mBuilder.setContentText(content);
        mBuilder.setProgress(100, progress.downloadedSize, false);
        mNotificationManager.notify(notificationID, mBuilder.build());

    }

    public void finishedNotification(int notificationID, String result) {
        mBuilder.setContentText(result);
        // A max of 0 removes the progress bar, and ongoing false lets the user swipe the
        // notification away.
        mBuilder.setProgress(0, 0, false);
        mBuilder.setOngoing(false);
        mNotificationManager.notify(notificationID, mBuilder.build());
    }

    public void cancel(int notificationID) {
        mNotificationManager.cancel(notificationID);
    }

    private PendingIntent createContentIntent() {
        Intent openUI = new Intent(mContext, MusicLibraryActivity.class);
        openUI.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return PendingIntent.getActivity(mContext, REQUEST_CODE, openUI,
                PendingIntent.FLAG_CANCEL_CURRENT);
    }
}
