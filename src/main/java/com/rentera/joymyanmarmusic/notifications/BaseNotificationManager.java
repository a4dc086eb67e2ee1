/*
 * Gives each subclass a system NotificationManager and a context. On Android O and later it
 * registers the subclass's channel during construction, so a subclass can post on its channel id
 * as soon as super returns. The channel is created only once: if one with that id already exists,
 * it is left unchanged.
 */
package com.rentera.joymyanmarmusic.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.rentera.joymyanmarmusic.R;

public class BaseNotificationManager {

    protected NotificationManager mNotificationManager;
    protected Context mContext;
    private String channelId;

    public BaseNotificationManager(Context context, String channelId) {
        mContext = context;
        this.channelId = channelId;
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (isAndroidOOrHigher()) {
            createNotificationChannel();
        }
    }

    private boolean isAndroidOOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        // Because an existing channel is skipped, later edits to the name, description or
        // importance here do not reach devices that already have the channel.
        if (mNotificationManager.getNotificationChannel(channelId) == null) {
            CharSequence name = mContext.getString(R.string.app_name);
            String description = mContext.getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
            // Configure the notification channel.
            mChannel.setDescription(description);
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }
}
