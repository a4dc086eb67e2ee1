/*
 * Robolectric tests that drive the home screen and the screens it opens, and check lists, filters,
 * menus, dialogs, cart adds and the intents that come out. Each test builds HomeActivity or
 * another activity through setup() and waits with await until data from the test server shows up.
 * The helpers share one pattern: act on a view, drain the main looper, then read the next started
 * intent or the view tree. signUp, injected, row, shows and server come from AppTestCase and set
 * up login, the repositories and the served catalog the assertions count on.
 */
package com.rentera.joymyanmarmusic.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.SliderLayout;
import com.google.gson.JsonObject;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.rentera.joymyanmarmusic.AppTestCase;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.adapters.NewsAdapter;
import com.rentera.joymyanmarmusic.adapters.RecommendListAdapter;
import com.rentera.joymyanmarmusic.adapters.SingerListAdapter;
import com.rentera.joymyanmarmusic.data.model.Recommend;
import com.rentera.joymyanmarmusic.data.model.SingerProfile;
import com.rentera.joymyanmarmusic.data.repos.DataRepository;
import com.rentera.joymyanmarmusic.dialogs.AlbumDetailDialog;
import com.rentera.joymyanmarmusic.dialogs.SongDetailDialog;
import com.rentera.joymyanmarmusic.utils.FontHelper;
import com.rentera.joymyanmarmusic.view.holder.RecommendVH;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class BrowseTest extends AppTestCase {

    /**
     * Calls setUni before building the activity so its views pick up that font mode; setup() runs
     * create, start and resume, so the returned activity is already showing its first tab.
     */
    private HomeActivity home() {
        FontHelper.getInstance(app()).setUni();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return home;
    }

    /**
     * Polls until the adapter exists and holds exactly count items, not at least count. This lets
     * a caller wait for a filter to shrink a list, as rv_albums going from 3 rows to 1 once
     * cb_female is ticked.
     */
    private RecyclerView list(HomeActivity home, int id, int count) {
        RecyclerView list = home.findViewById(id);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    private void tab(HomeActivity home, int id) {
        ((BottomNavigationView) home.findViewById(R.id.bottom_nav)).setSelectedItemId(id);
        // Switching tabs posts a fragment transaction; idling the main looper runs it, so the new
        // tab's views can be found right after this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next started intent off the shadow queue, so a second call sees the one after it.
     * It gives the short class name for an explicit intent (".activities.SongsActivity"), the data
     * string when there is no component, or null when nothing started.
     */
    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? next.getDataString() : next.getComponent().getShortClassName();
    }

    /** Clicks the item at the position in the popup menu on top. */
    @SuppressWarnings("unchecked")
    private static void clickPopupItem(int position) {
        // Idling first lets the popup from the overflow click attach its window before the window
        // roots are read.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            // A popup menu is its own window, outside the activity's view tree, so the test reads
            // WindowManagerGlobal's private mViews list by reflection; the last root is the window
            // added most recently, the popup on top.
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> roots = (List<View>) views.get(global);
            ListView menu = findList(roots.get(roots.size() - 1));
            // performItemClick goes through the list's click listener as a tap would;
            // getChildAt(position) needs the row laid out, which the idle above provides.
            menu.performItemClick(menu.getChildAt(position), position, menu.getItemIdAtPosition(position));
        } catch (ReflectiveOperationException e) {
            // Turns a reflection failure into a test failure instead of skipping the click.
            throw new AssertionError(e);
        }
        // Runs what the chosen item posted, such as an activity start or a dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search in child order that returns the first ListView found, or null when the
     * tree holds none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    @Test
    public void albumsTabFiltersAndOffersTheAlbumMenu() {
        HomeActivity home = home();
        // Unfiltered, the album tab lists three albums; ticking cb_female leaves one, and its row
        // must show the expected name.
        RecyclerView albums = list(home, R.id.rv_albums, 3);
        ((CheckBox) home.findViewById(R.id.cb_female)).setChecked(true);
        list(home, R.id.rv_albums, 1);
        assertTrue(shows(row(albums, 0), "ကြယ်စင်"));

        row(albums, 0).findViewById(R.id.btn_overflow).performClick();
        // Menu position 0 opens SongsActivity for the row's album, whose collectionId here is 2.
        clickPopupItem(0);
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(SongsActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(2, view.getIntExtra("collectionId", 0));

        row(albums, 0).findViewById(R.id.btn_overflow).performClick();
        // Position 1 adds to the cart; with no one logged in it shows the txt_not_logged_in text
        // and adds nothing.
        clickPopupItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(home.getWindow().getDecorView(), app().getString(R.string.txt_not_logged_in)));

        // Logged in, the album goes into the cart once; a second add only says it is there.
        signUp("shopper");
        // Two adds of the same album: the first goes into the cart, the second only raises the
        // toast, so the cart size stays 1.
        for (int i = 0; i < 2; i++) {
            row(albums, 0).findViewById(R.id.btn_overflow).performClick();
            clickPopupItem(1);
        }
        assertEquals("This album is already in the cart.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, injected().mDataRepository.getCartItemList().size());

        // With the filter off, an album renamed on the server shows its new name after a load.
        ((CheckBox) home.findViewById(R.id.cb_female)).setChecked(false);
        list(home, R.id.rv_albums, 3);
        // Edits the test server's catalog JSON in place, read from its private catalog field; the
        // album at index 1 of its albums array gets the new name.
        JsonObject renamed = ((JsonObject) ReflectionHelpers.getField(server, "catalog")).getAsJsonArray("albums").get(1).getAsJsonObject();
        renamed.addProperty("albumname", "ကြယ်စင် ၂");
        injected().mDataRepository.loadAllAlbums();
        // The count stays 3 after the reload, so the check also needs the new name to appear in
        // the list.
        await(() -> albums.getAdapter().getItemCount() == 3 && row(albums, 0) != null && shows(albums, "ကြယ်စင် ၂"));
    }

    @Test
    public void adSlideOpensItsScreen() {
        HomeActivity home = home();
        SliderLayout slider = home.findViewById(R.id.slider_ads);
        // Slides come in asynchronously; waiting for at least one child means the ad data arrived
        // and fl_slider was made visible.
        await(() -> slider.getChildCount() > 0);
        assertEquals(View.VISIBLE, home.findViewById(R.id.fl_slider).getVisibility());
        slider.getChildAt(0).performClick();
        Intent news = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), news.getComponent().getClassName());
        // Read with getLongExtra, so the test expects newsId to be stored as a long; an int extra
        // would read as 0.
        assertEquals(2, news.getLongExtra("newsId", 0));
    }

    @Test
    public void singerOpensTheirAlbums() {
        HomeActivity home = home();
        list(home, R.id.rv_albums, 3);
        tab(home, R.id.nav_singers);
        // The tab's view made anew, as a fragment from the back stack gets it, leaves no observer
        // of the old view behind to undo the filter.
        Fragment tab = home.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        home.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        RecyclerView singers = list(home, R.id.rv_singers, 3);
        // The singer adapter gives section text per position; position 0 yields a single
        // character.
        assertEquals("ဇ", ((SingerListAdapter) singers.getAdapter()).getSectionText(0));
        ((CheckBox) home.findViewById(R.id.cb_group)).setChecked(true);
        list(home, R.id.rv_singers, 1);

        // The server's list arriving after the box is ticked leaves the filter in place.
        DataRepository repo = injected().mDataRepository;
        // Counts emissions of the repository's singers LiveData: the first is its current value
        // delivered on observe, and the second follows loadSingers. When the count reaches 2, the
        // fresh server list has been pushed to every observer.
        LiveData<List<SingerProfile>> stored = repo.getSingers();
        AtomicInteger updates = new AtomicInteger();
        stored.observeForever(list -> updates.incrementAndGet());
        await(() -> updates.get() == 1);
        repo.loadSingers();
        await(() -> updates.get() == 2);
        // For half a second after that, every poll asserts the filtered count is still 1, so a
        // late emission that reset the filter would fail inside the wait.
        long settled = System.currentTimeMillis() + 500;
        await(() -> {
            assertEquals(1, singers.getAdapter().getItemCount());
            return System.currentTimeMillis() > settled;
        });
        row(singers, 0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The one singer left after ticking cb_group has id 3.
        assertEquals(3, intent.getIntExtra("singerId", 0));

        // Uses the exact intent HomeActivity sent, so the singerId extra reaches AlbumActivity as
        // it would in the app.
        AlbumActivity albums = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        RecyclerView list = albums.findViewById(R.id.rv_albums);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(shows(row(list, 0), "လမ်းမ"));
    }

    @Test
    public void songsTabAddsToTheCartOnlyWhenLoggedIn() {
        HomeActivity home = home();
        tab(home, R.id.nav_songs);
        // The songs tab lists five songs; container_add_cart on a row first hits the login check.
        RecyclerView songs = list(home, R.id.rv_songs, 5);
        row(songs, 0).findViewById(R.id.container_add_cart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(home.getWindow().getDecorView(), app().getString(R.string.txt_not_logged_in)));

        signUp("shopper");
        row(songs, 0).findViewById(R.id.container_add_cart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, injected().mDataRepository.getCartItemList().size());
        // After the add, the row rebinds and shows container_remove_cart in place of the add
        // control; tapping it empties the cart again.
        await(() -> row(songs, 0).findViewById(R.id.container_remove_cart).getVisibility() == View.VISIBLE);
        row(songs, 0).findViewById(R.id.container_remove_cart).performClick();
        await(() -> injected().mDataRepository.getCartItemList().isEmpty());
    }

    @Test
    public void songDetailPlaysTheDemoAndRates() {
        // Signs up before building home, so the rating in the detail dialog is sent for a
        // logged-in user.
        signUp("critic");
        HomeActivity home = home();
        tab(home, R.id.nav_songs);
        RecyclerView songs = list(home, R.id.rv_songs, 5);
        // The fifth row's song has id 1, as the rating check at the end of this test reads
        // getSong(1).
        row(songs, 4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SongDetailDialog dialog = null;
        // Scans every fragment in the manager; if more than one SongDetailDialog is present, the
        // last one wins.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof SongDetailDialog) dialog = (SongDetailDialog) f;
        assertNotNull(dialog);
        View content = dialog.getDialog().getWindow().getDecorView();
        ImageButton play = content.findViewById(R.id.btn_play);
        // getCreatedFromResId reports the drawable resource behind the button. The dialog opens
        // showing the pause icon, meaning the demo is playing, and one click switches it to the
        // play icon.
        assertEquals(R.drawable.ic_pause_circle_filled_black_48dp, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_play_circle,
                shadowOf(((ImageButton) content.findViewById(R.id.btn_play)).getDrawable()).getCreatedFromResId());
        ((RatingBar) content.findViewById(R.id.rating_bar)).setRating(5);
        content.findViewById(R.id.btn_rating_submit).performClick();
        // The submit button showing again and the spinner hidden mark the rating request as
        // finished; the repository then holds rating 5 for the song.
        await(() -> content.findViewById(R.id.btn_rating_submit).getVisibility() == View.VISIBLE
                && content.findViewById(R.id.pb_rating_loading).getVisibility() != View.VISIBLE);
        await(() -> injected().mDataRepository.getSong(1).rating == 5);
    }

    @Test
    public void recommendAndVideoTabsOpenTheirItems() {
        HomeActivity home = home();
        tab(home, R.id.nav_recommend);
        RecyclerView recommends = list(home, R.id.rv_recommends, 2);
        row(recommends, 0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SongsActivity.class.getName(), intent.getComponent().getClassName());

        // A card recycled while its image loads keeps the image of the item it shows now.
        // Its items are its own, so the list's rows loading their images do not touch them.
        Recommend loading = new Recommend();
        loading.image = "images/recommend-new.png";
        Recommend shown = new Recommend();
        Bitmap image = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        shown.imageCache = image;
        // A holder made straight from the adapter is not attached to the list, so no scrolling or
        // rebinding by the list touches it.
        RecommendVH card = ((RecommendListAdapter) recommends.getAdapter()).createViewHolder(recommends, 0);
        // bind(loading) starts fetching an image the item lacks, and bind(shown) rebinds at once
        // with an already cached bitmap. Once loading.imageCache is filled, the card must still
        // show the 1x1 bitmap of shown.
        card.bind(loading);
        card.bind(shown);
        await(() -> loading.imageCache != null);
        ImageView photo = card.itemView.findViewById(R.id.iv_album_photo);
        assertSame(image, ((BitmapDrawable) photo.getDrawable()).getBitmap());

        tab(home, R.id.nav_video);
        RecyclerView videos = list(home, R.id.rv_videos, 2);
        row(videos, 0).performClick();
        // A video row starts an intent with no component, so started returns its data string, the
        // video's web address.
        assertEquals("http://www.youtube.com/watch?v=vid001", started(home));
    }

    @Test
    public void searchesFromTheTabs() {
        HomeActivity home = home();
        list(home, R.id.rv_albums, 3);
        MaterialSearchView search = home.findViewById(R.id.search_view);
        search.showSearch();
        // The query is submitted while the albums tab is showing, and the intent carries type 302.
        search(search, "ကြယ်");
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(302, intent.getIntExtra("type", 0));
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        RecyclerView albums = result.findViewById(R.id.rv_albums);
        await(() -> albums.getAdapter().getItemCount() == 1);

        // The other result screens are built straight from getIntent with other type values: 303
        // fills rv_singers, 304 fills rv_songs, and a query with type 301 and no match shows
        // empty_result_not_found.
        Intent singer = SearchResultActivity.getIntent(home, "နီနီ", 303);
        SearchResultActivity singerResult = Robolectric.buildActivity(SearchResultActivity.class, singer).setup().get();
        RecyclerView singers = singerResult.findViewById(R.id.rv_singers);
        await(() -> singers.getAdapter().getItemCount() == 1);

        Intent none = SearchResultActivity.getIntent(home, "nothing here", 301);
        SearchResultActivity empty = Robolectric.buildActivity(SearchResultActivity.class, none).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(empty.getWindow().getDecorView(), app().getString(R.string.empty_result_not_found)));

        Intent free = SearchResultActivity.getIntent(home, "ညလေ", 304);
        SearchResultActivity freeResult = Robolectric.buildActivity(SearchResultActivity.class, free).setup().get();
        RecyclerView freeSongs = freeResult.findViewById(R.id.rv_songs);
        await(() -> freeSongs.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aRecreatedHomeSearchesItsTab() {
        FontHelper.getInstance(app()).setUni();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        tab(controller.get(), R.id.nav_singers);
        // recreate destroys and rebuilds the activity through saved state; the rebuilt home must
        // still treat the singers tab as current, in its search hint and in the type 303 its
        // search sends.
        controller.recreate();
        HomeActivity home = controller.get();
        MaterialSearchView search = home.findViewById(R.id.search_view);
        assertEquals(app().getString(R.string.hint_search_singer_uni), ((EditText) search.getChildAt(0)).getHint().toString());
        search.showSearch();
        search(search, "နီနီ");
        assertEquals(303, shadowOf(home).getNextStartedActivity().getIntExtra("type", 0));
    }

    @Test
    public void drawerOpensEachScreen() {
        HomeActivity home = home();
        NavigationView nav = home.findViewById(R.id.nav_view);
        // items and screens are parallel arrays; new release and free music both lead to
        // SongsActivity.
        int[] items = {R.id.nav_new_release, R.id.nav_free_music, R.id.nav_best_seller, R.id.nav_news,
                R.id.nav_music_cart, R.id.nav_my_music_library, R.id.nav_settings};
        String[] screens = {".activities.SongsActivity", ".activities.SongsActivity", ".activities.BestSellerActivity",
                ".activities.NewsListActivity", ".activities.MusicCartActivity", ".activities.MusicLibraryActivity",
                ".activities.SettingsActivity"};
        for (int i = 0; i < items.length; i++) {
            nav.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i], started(home));
        }
    }

    @Test
    public void webPagesOpenFromTheDrawer() {
        // Signs up first because the top-up page address ends with the user id from the user
        // repository.
        signUp("reader");
        HomeActivity home = home();
        NavigationView nav = home.findViewById(R.id.nav_view);
        int[] items = {R.id.nav_about_us, R.id.nav_how_to_buy, R.id.nav_top_up};
        // A null title means the title is not checked for that page; only the loaded address is.
        String[] titles = {"About us", app().getString(R.string.title_how_to_buy), null};
        String[] pages = {"https://www.shop-portal.example/admin/aboutustemplate",
                "https://www.shop-portal.example/admin/howtouseapitemplate",
                "https://www.shop-portal.example/topup/mobile/" + injected().mUserRepo.getUserId()};
        for (int i = 0; i < items.length; i++) {
            nav.getMenu().performIdentifierAction(items[i], 0);
            // Each page is opened from the intent the drawer just sent, and the shadow WebView
            // reports the last address loaded.
            WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            WebView webView = page.findViewById(R.id.web_view);
            assertEquals(pages[i], shadowOf(webView).getLastLoadedUrl());
            if (titles[i] != null) assertEquals(titles[i], page.getSupportActionBar().getTitle().toString());
        }
    }

    @Test
    public void albumScreenAsksBeforeAddingAnAlbumWithSongsInTheCart() {
        signUp("collector");
        FontHelper.getInstance(app()).setUni();
        injected().mDataRepository.loadAllAlbums();
        injected().mDataRepository.fetchAllSongs().blockingAwait();
        await(() -> injected().mDataRepository.getAlbum(1) != null);
        // Song 2 goes into the cart before album 1 is added, so adding the album raises the
        // confirmation dialog.
        injected().mDataRepository.addSongToCart(injected().mDataRepository.getSong(2));
        SongsActivity album = Robolectric.buildActivity(SongsActivity.class, SongsActivity.newAlbumSongIntent(app(), 1)).setup().get();
        assertEquals("မိုးစက်", ((TextView) album.findViewById(R.id.tv_album_name)).getText().toString());
        RecyclerView songs = album.findViewById(R.id.rv_songs);
        await(() -> songs.getAdapter().getItemCount() == 2);

        album.findViewById(R.id.btn_add_cart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ((AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(injected().mDataRepository.getAlbumInCart(1) != null);

        album.findViewById(R.id.btn_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The info button shows the album detail under the tag "album_detail".
        assertTrue(album.getSupportFragmentManager().findFragmentByTag("album_detail") instanceof AlbumDetailDialog);

        // An album the repository lacks shows no header, so no cart or info button to tap.
        SongsActivity missing = Robolectric.buildActivity(SongsActivity.class, SongsActivity.newAlbumSongIntent(app(), 99)).setup().get();
        assertEquals(View.GONE, missing.findViewById(R.id.container_album_detail).getVisibility());
    }

    @Test
    public void newsListOpensANewsItem() {
        FontHelper.getInstance(app()).setUni();
        NewsListActivity list = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        RecyclerView news = list.findViewById(R.id.rv_news);
        // Waits for the adapter to exist as well as for its count, since the news list loads
        // asynchronously.
        await(() -> news.getAdapter() != null && news.getAdapter().getItemCount() == 2);
        row(news, 0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        NewsActivity item = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
        assertEquals("ဖျော်ဖြေပွဲ", ((TextView) item.findViewById(R.id.tv_title)).getText().toString());

        // A row removed by its position leaves the next item in its place.
        NewsAdapter adapter = (NewsAdapter) news.getAdapter();
        // The title at index 1 is saved before removal; after removeDataAt(0) that item's title
        // must show in row 0.
        String next = adapter.getItemAt(1).title;
        adapter.removeDataAt(0);
        assertTrue(shows(row(news, 0), next));
    }

    @Test
    public void freeMusicSavesAFreeSongOfflineWhenLoggedIn() {
        signUp("freeloader");
        FontHelper.getInstance(app()).setUni();
        injected().mDataRepository.fetchAllSongs().blockingAwait();
        // The song list is fetched up front, so the free-music screen built from newIntent with
        // 105 lists its one song.
        SongsActivity free = Robolectric.buildActivity(SongsActivity.class, SongsActivity.newIntent(app(), 105)).setup().get();
        RecyclerView songs = free.findViewById(R.id.rv_songs);
        await(() -> songs.getAdapter().getItemCount() == 1);
        row(songs, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The test expects the detail dialog to be the second fragment the manager holds.
        SongDetailDialog dialog = (SongDetailDialog) free.getSupportFragmentManager().getFragments().get(1);
        View save = dialog.getDialog().getWindow().getDecorView().findViewById(R.id.container_save_offline);
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();
        // Saving offline starts CacheService rather than downloading in the dialog; the repository
        // later reports song 4 as owned.
        Intent download = shadowOf(app()).getNextStartedService();
        assertEquals(".services.CacheService", download.getComponent().getShortClassName());
        await(() -> injected().mDataRepository.owned(4));
    }
}
