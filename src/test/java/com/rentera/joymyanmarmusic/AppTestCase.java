package com.rentera.joymyanmarmusic;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.rentera.joymyanmarmusic.data.local.entities.CartItem;
import com.rentera.joymyanmarmusic.fragments.BaseFragment;
import com.rentera.joymyanmarmusic.utils.FontHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import server.MusicServer;

/**
 * Runs the app under Robolectric against the server replacement on a local port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected MusicServer server;

    @Before
    public void startServer() throws Exception {
        // FontHelper keeps one instance for the process; each test has an app of its own.
        Field instance = FontHelper.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        // ButterKnife ignores clicks until a posted runnable re-enables them; a test that ends
        // right after a click leaves that flag down for the next.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // Screens and services of earlier tests stay registered on the one event bus.
        EventBus bus = EventBus.getDefault();
        ((Map<?, ?>) ReflectionHelpers.getField(bus, "subscriptionsByEventType")).clear();
        ((Map<?, ?>) ReflectionHelpers.getField(bus, "typesBySubscriber")).clear();
        server = new MusicServer(JoyMyanmarMusicApp.TOKEN, JoyMyanmarMusicApp.SECRET);
        System.setProperty("joymyanmarmusic.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("joymyanmarmusic.server");
        server.stop();
    }

    protected JoyMyanmarMusicApp app() {
        return (JoyMyanmarMusicApp) RuntimeEnvironment.getApplication();
    }

    /** The app's own repositories, as its DI graph hands them to a fragment. */
    protected BaseFragment injected() {
        BaseFragment fragment = new BaseFragment() {
            @Override
            public int getLayout() {
                return 0;
            }

            @Override
            public void prepareView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            }
        };
        app().getComponent().inject(fragment);
        return fragment;
    }

    /** Registers and logs in a user through the app's UserRepository; returns the account. */
    protected MusicServer.Account signUp(String username) {
        LiveData<String> result = injected().mUserRepo.registerUser(username, username + "@example.com", "Secret#123", "Male", "0971234567", "user");
        AtomicReference<String> error = new AtomicReference<>("pending");
        result.observeForever(error::set);
        await(() -> !"pending".equals(error.get()));
        if (error.get() != null) fail(error.get());
        return server.account(username);
    }

    /** A logged-in user who bought the given songs with points, with the library loaded. */
    protected MusicServer.Account owner(long... songIds) {
        MusicServer.Account account = signUp("owner");
        account.points = 10000;
        FontHelper.getInstance(app()).setUni();
        injected().mDataRepository.fetchAllSongs().blockingAwait();
        buy(songIds);
        injected().mDataRepository.loadMySongs(account.id).blockingAwait();
        return account;
    }

    /** Buys the songs with the logged-in user's points. */
    protected void buy(long... songIds) {
        List<CartItem> items = new ArrayList<>();
        for (long id : songIds) items.add(new CartItem(id, CartItem.TYPE_SONG));
        AtomicReference<Object> done = new AtomicReference<>();
        injected().mDataRepository.purchase(items, injected().mUserRepo.getUserId()).subscribe(done::set);
        await(() -> done.get() != null);
    }

    /** Lays the list out and returns the row at the position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether a view under root shows exactly this text. */
    protected static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Types the query into the open search bar and submits it from the keyboard. */
    protected static void search(MaterialSearchView searchView, String query) {
        EditText field = (EditText) searchView.getChildAt(0);
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) fail("condition not met in time");
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The first non-null value the live data gives. */
    protected static <T> T valueOf(LiveData<T> liveData) {
        AtomicReference<T> value = new AtomicReference<>();
        Observer<T> observer = value::set;
        liveData.observeForever(observer);
        await(() -> value.get() != null);
        liveData.removeObserver(observer);
        return value.get();
    }
}
