/*
 * Drives the music library screen under Robolectric through refresh, sorting, search, the guest
 * view and a song download, after the AppTestCase helpers set up which songs the user owns. Each
 * test polls with await until the RecyclerView's adapter reaches the expected row count, because
 * the list fills asynchronously. The download test runs CacheService by hand: it builds the
 * service, feeds it an intent and drains its private service looper, so the file write and the
 * notification are done before the checks.
 */
package com.rentera.joymyanmarmusic.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.rentera.joymyanmarmusic.AppTestCase;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.adapters.MusicLibraryListAdapter;
import com.rentera.joymyanmarmusic.data.model.Song;
import com.rentera.joymyanmarmusic.services.CacheService;
import com.rentera.joymyanmarmusic.utils.SortingUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Collections;

public class LibraryTest extends AppTestCase {

    /**
     * Finds the library list and blocks until its adapter holds exactly count rows, then returns
     * the view so callers can read its rows.
     */
    private static RecyclerView library(MusicLibraryActivity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.rv_music_library);
        await(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void libraryListsRefreshesSortsAndSearches() {
        // Two song ids are given, so the first load must show two rows; buying song 5 and
        // refreshing must raise that to three.
        owner(1, 3);
        MusicLibraryActivity activity = Robolectric.buildActivity(MusicLibraryActivity.class).setup().get();
        RecyclerView list = library(activity, 2);

        buy(5);
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly, which runs the reload a pull gesture would without faking the touch.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(activity.findViewById(R.id.sr_my_songs), "mListener");
        refresh.onRefresh();
        library(activity, 3);

        shadowOf(activity).clickMenuItem(R.id.action_filter);
        // Choosing the album option in the filter dialog must store the sort choice in the default
        // shared preferences, which SortingUtils reads back as 200.
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_album).performClick();
        assertEquals(200, new SortingUtils(PreferenceManager.getDefaultSharedPreferences(app())).getUserSorting());
        // After re-sorting, the first row must show the expected title; it is polled because the
        // list updates asynchronously.
        await(() -> shows(row(list, 0), "မိုးစက်လေး"));

        MaterialSearchView search = activity.findViewById(R.id.search_view);
        search.showSearch();
        // The query narrows the three songs to one row, and closing the search brings back all
        // three.
        search(search, "ကြယ်");
        library(activity, 1);
        assertTrue(shows(row(list, 0), "ကြယ်ကလေး"));
        search.closeSearch();
        library(activity, 3);
    }

    @Test
    public void libraryListAdapterTakesSongsOutsideTheCart() {
        // Two distinct Song objects share id 1; after the second submitList the stored item must
        // be the new instance, so the check compares references on getCurrentList instead of the
        // row count.
        MusicLibraryListAdapter adapter = new MusicLibraryListAdapter(false, null);
        Song song = new Song();
        song.id = 1;
        Song again = new Song();
        again.id = 1;
        adapter.submitList(Collections.singletonList(song));
        await(() -> adapter.getItemCount() == 1);
        adapter.submitList(Collections.singletonList(again));
        await(() -> adapter.getCurrentList().get(0) == again);
    }

    @Test
    public void guestSeesTheLoginPrompt() {
        MusicLibraryActivity activity = Robolectric.buildActivity(MusicLibraryActivity.class).setup().get();
        // With no owner set up, the login button shows and swipe-to-refresh is disabled.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_login).getVisibility());
        assertFalse(activity.findViewById(R.id.sr_my_songs).isEnabled());
    }

    @Test
    public void downloadSavesTheSongAndShowsItOffline() {
        owner(3);
        MusicLibraryActivity activity = Robolectric.buildActivity(MusicLibraryActivity.class).setup().get();
        RecyclerView list = library(activity, 1);
        // If getMySongs has no value yet, valueOf is used to obtain its list; otherwise the
        // current value's first song is taken.
        Song song = injected().mDataRepository.getMySongs().getValue() == null
                ? valueOf(injected().mDataRepository.getMySongs()).get(0) : injected().mDataRepository.getMySongs().getValue().get(0);

        // A request for a song that is already downloading is dropped.
        CacheService.addToDownloadingList(song.id);
        // Because the id was marked as downloading first, this start command must leave no file;
        // the looper is idled so the check runs after the service has handled the intent.
        CacheService busy = Robolectric.buildService(CacheService.class).create().get();
        busy.onStartCommand(CacheService.newIntent(app(), song), 0, 1);
        shadowOf((Looper) ReflectionHelpers.getField(busy, "mServiceLooper")).idle();
        // The id is cleared again so the tap below is not dropped in the same way.
        CacheService.removeFromDownloadingList(song.id);
        // The expected file name is built from song id 3 with a fixed prefix and extension; both
        // runs check this same path.
        File saved = new File(app().getFilesDir(), "106-3.zxc");
        assertFalse(saved.exists());

        // The service handles the request until the file is saved, so it lives as long as the
        // download.
        row(list, 0).findViewById(R.id.ib_sync).performClick();
        // The tap starts CacheService through the application; that started intent is used to
        // build a real service instance, which is then given a fresh intent for the song.
        CacheService download = Robolectric.buildService(CacheService.class, shadowOf(app()).getNextStartedService()).create().get();
        download.onStartCommand(CacheService.newIntent(app(), song), 0, 1);
        shadowOf((Looper) ReflectionHelpers.getField(download, "mServiceLooper")).idle();
        assertTrue(saved.exists());
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls every posted notification until one has the success text.
        await(() -> {
            for (Notification n : shadowOf(notifications).getAllNotifications()) {
                if ("Saved successfully.".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) return true;
            }
            return false;
        });
        // Once the download completes, the row must switch to its offline marker and hide the
        // syncing marker.
        await(() -> row(list, 0).findViewById(R.id.tv_offline).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_syncing).getVisibility());
    }
}
