/*
 * Covers the settings screen and the Firebase messaging service. The settings test reads the
 * PreferenceFragment placed in android.R.id.content, changes the font list preference and opens
 * the two page preferences, each as a dialog. The push tests call
 * MyFirebaseMessagingService.onMessageReceived directly with messages built by message(), find
 * each posted notification by its title and check the intent saved in its content PendingIntent.
 * The last test also turns notifications off in shared preferences and starts the Firebase init
 * provider by hand before a new token arrives.
 */
package com.rentera.joymyanmarmusic.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;
import com.rentera.joymyanmarmusic.AppTestCase;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.fcm.MyFirebaseMessagingService;
import com.rentera.joymyanmarmusic.utils.FontHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SettingsAndPushTest extends AppTestCase {

    @Test
    public void settingsShowAndChangeTheFont() {
        // Unicode is set first so the font summary starts from a known value.
        FontHelper.getInstance(app()).setUni();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        ListPreference font = (ListPreference) fragment.findPreference(app().getString(R.string.pref_font_key));
        assertEquals("Unicode", font.getSummary().toString());

        // Setting the value to zg must update the summary and switch FontHelper away from Unicode.
        font.setValue("zg");
        assertEquals("Zawgyi", font.getSummary().toString());
        assertFalse(FontHelper.getInstance(app()).isUnicode());
        assertEquals("version: 1.2.3", fragment.findPreference("prefs_version_name").getSummary().toString());

        for (String key : new String[]{"pp", "tos"}) {
            Preference page = fragment.findPreference(key);
            // Each page preference's click listener is called directly; the main looper is idled
            // so the dialog it posts is showing before the check, and it is dismissed so the next
            // key's dialog becomes the latest.
            page.getOnPreferenceClickListener().onPreferenceClick(page);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    private static RemoteMessage message(String category, String referenceId) {
        // Builds a data message whose category is also its message id, so each case gets a
        // different id, with the reference id passed as given.
        return new RemoteMessage.Builder("server")
                .setMessageId(category)
                .addData("title", "New " + category)
                .addData("messagess", "Something new")
                .addData("category", category)
                .addData("referenceid", referenceId)
                .build();
    }

    /**
     * Returns the first posted notification whose title equals title, or null if none does.
     */
    private Notification notification(String title) {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) return n;
        }
        return null;
    }

    @Test
    public void pushMessagesRefreshDataThenNotify() {
        FontHelper.getInstance(app()).setUni();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // Each row holds a category, a reference id and the short class name that the notification
        // must open.
        String[][] cases = {{"news", "2", ".activities.NewsActivity"}, {"song", "0", ".activities.SongsActivity"},
                {"album", "2", ".activities.SongsActivity"}, {"recommend", "1", ".activities.SongsActivity"}};
        for (String[] c : cases) {
            service.onMessageReceived(message(c[0], c[1]));
            // The notification is polled for because it appears asynchronously.
            await(() -> notification("New " + c[0]) != null);
            Intent open = shadowOf(notification("New " + c[0]).contentIntent).getSavedIntent();
            assertEquals(c[2], open.getComponent().getShortClassName());
        }
        // After the four messages, the referenced news, album and recommend rows must be in the
        // repository, and the album notification's intent must carry a type extra of 102.
        assertEquals("ဖျော်ဖြေပွဲ", injected().mDataRepository.getNews(2).title);
        assertEquals("ကြယ်စင်", injected().mDataRepository.getAlbum(2).name);
        assertEquals(1, injected().mDataRepository.getRecommend(1).id);
        assertEquals(102, shadowOf(notification("New album").contentIntent).getSavedIntent().getIntExtra("type", 0));

        // A message without a category, as the console sends, refreshes and posts nothing.
        service.onMessageReceived(new RemoteMessage.Builder("server").setMessageId("plain").addData("title", "Plain").build());
        assertNull(notification("Plain"));
    }

    @Test
    public void notificationsOffPostNothingAndANewTokenSubscribes() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app());
        String enabled = app().getString(R.string.pref_enable_notifications_key);
        // commit writes the flag synchronously, so it is in place before the service reads it.
        preferences.edit().putBoolean(enabled, false).commit();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(message("news", "1"));
        // A message that comes after notifications are on again shows; the earlier one never does.
        preferences.edit().putBoolean(enabled, true).commit();
        service.onMessageReceived(message("recommend", "1"));
        await(() -> notification("New recommend") != null);
        assertNull(notification("New news"));

        // The platform starts the manifest's providers; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.rentera.joymyanmarmusic.firebaseinitprovider");
        service.onNewToken("token");
        SharedPreferences topics = app().getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        // The topic operation queue in the Firebase preferences file must come to name
        // THE_SUN_TOPIC.
        await(() -> topics.getString("topic_operation_queue", "").contains(MyFirebaseMessagingService.THE_SUN_TOPIC));
    }
}
