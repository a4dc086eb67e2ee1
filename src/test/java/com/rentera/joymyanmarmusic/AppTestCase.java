package com.rentera.joymyanmarmusic;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import org.robolectric.RuntimeEnvironment;

import com.rentera.joymyanmarmusic.fragments.BaseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        java.lang.reflect.Field instance = com.rentera.joymyanmarmusic.utils.FontHelper.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        // ButterKnife ignores clicks until a posted runnable re-enables them; a test that ends
        // right after a click leaves that flag down for the next.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // Screens and services of earlier tests stay registered on the one event bus.
        org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getField(bus, "subscriptionsByEventType")).clear();
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getField(bus, "typesBySubscriber")).clear();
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
            public void prepareView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle state) {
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

    /** Lays the list out and returns the row at the position. */
    protected static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether a view under root shows exactly this text. */
    protected static boolean shows(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) return true;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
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
        androidx.lifecycle.Observer<T> observer = value::set;
        liveData.observeForever(observer);
        await(() -> value.get() != null);
        liveData.removeObserver(observer);
        return value.get();
    }
}
