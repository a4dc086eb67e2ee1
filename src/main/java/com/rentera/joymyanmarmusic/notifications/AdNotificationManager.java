/*
 * Posts a one-off alert notification on its own channel with a title, text and tap action, and
 * plays the device's default notification sound itself just before posting. The base constructor
 * sets up the channel, so the manager must be constructed before showNotification is called.
 */
package com.rentera.joymyanmarmusic.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.rentera.joymyanmarmusic.R;

public class AdNotificationManager extends BaseNotificationManager {

    private static final String CHANNEL_ID = "com.rentera.joymyanmarmusic.ad.channel";

    public AdNotificationManager(Context context) {
        super(context, CHANNEL_ID);
    }

    public void showNotification(String title, String content, PendingIntent pendingIntent) {
        // The sound is played directly through a Ringtone rather than set on the builder. Any
        // failure to load or play it is caught and printed, so the notification is still posted.
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(mContext, CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_stat_icon_ad_notifications)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                        .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                        .setLights(Color.RED, 3000, 3000)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                ;

        try {
            Ringtone r = RingtoneManager.getRingtone(mContext, defaultSoundUri);
            r.play();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The id is the current time cut to an int, so each call normally posts a separate
        // notification instead of replacing the previous one.
        mNotificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
    }

}
