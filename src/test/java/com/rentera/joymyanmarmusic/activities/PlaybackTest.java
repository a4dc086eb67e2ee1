package com.rentera.joymyanmarmusic.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.TextView;

import androidx.media.MediaBrowserServiceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.rentera.joymyanmarmusic.AppTestCase;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.data.local.entities.CartItem;
import com.rentera.joymyanmarmusic.events.DownloadEvent;
import com.rentera.joymyanmarmusic.services.MusicService;
import com.rentera.joymyanmarmusic.utils.FontHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import server.MusicServer;

public class PlaybackTest extends AppTestCase {

    /** Records the songs the player moves to. */
    public static class SongRecorder {
        final List<Long> played = new ArrayList<>();

        @org.greenrobot.eventbus.Subscribe
        public void onSong(com.rentera.joymyanmarmusic.data.model.Song song) {
            played.add(song.id);
        }
    }

    /**
     * The session's callback as the system's media session service reaches it; Robolectric has no
     * such service to carry a controller's commands.
     */
    private static MediaSession.Callback session(MusicService service) {
        MediaSessionCompat session = ReflectionHelpers.getField(service, "mSession");
        Object handler = ReflectionHelpers.getField(session.getMediaSession(), "mCallback");
        return ReflectionHelpers.getField(handler, "mCallback");
    }

    private static String notificationTitle() {
        NotificationManager manager = (NotificationManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (n.actions != null && n.actions.length > 0) return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
        }
        return null;
    }

    @Test
    public void tappingASongPlaysTheListThroughTheService() throws Exception {
        MusicServer.Account account = signUp("player");
        account.points = 10000;
        FontHelper.getInstance(app()).setUni();
        injected().mDataRepository.fetchAllSongs().blockingAwait();
        List<CartItem> items = new ArrayList<>();
        for (long id : new long[]{1, 3, 5}) items.add(new CartItem(id, CartItem.TYPE_SONG));
        AtomicReference<Object> done = new AtomicReference<>();
        injected().mDataRepository.purchase(items, account.id).subscribe(done::set);
        await(() -> done.get() != null);
        injected().mDataRepository.loadMySongs(account.id).blockingAwait();

        MusicLibraryActivity library = Robolectric.buildActivity(MusicLibraryActivity.class).setup().get();
        RecyclerView list = library.findViewById(R.id.rv_music_library);
        await(() -> list.getAdapter().getItemCount() == 3
                && !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) library.findViewById(R.id.sr_my_songs)).isRefreshing());
        row(list, 1).performClick();
        Intent intent = shadowOf(library).getNextStartedActivity();
        long songId = intent.getLongExtra("songId", 0);

        // The now-playing screen binds the service, which starts then.
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), MusicService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        NowPlayingActivity playing = Robolectric.buildActivity(NowPlayingActivity.class, intent).setup().get();
        Object browser = ReflectionHelpers.getField(playing, "mMediaBrowserAdapter");
        await(() -> ((com.rentera.joymyanmarmusic.playback.MediaBrowserAdapter) browser).getControl() != null);

        MediaSession.Callback session = session(service);
        SongRecorder recorder = new SongRecorder();
        EventBus.getDefault().register(recorder);
        // Robolectric's audio track takes sound as fast as it comes, so the test pauses at once to
        // move through the list before it has played out.
        session.onPlayFromMediaId(String.valueOf(songId), null);
        session.onPause();
        await(() -> service.mPlayback.getState() == PlaybackStateCompat.STATE_PAUSED);
        assertEquals(songId, service.mPlayback.getCurrentSong().id);
        TextView title = playing.findViewById(R.id.tv_song_title);
        String name = service.mPlayback.getCurrentSong().name;
        assertEquals(name, title.getText().toString());
        await(() -> name.equals(notificationTitle()));

        session.onSkipToNext();
        await(() -> service.mPlayback.getCurrentSong().id != songId);
        long next = service.mPlayback.getCurrentSong().id;
        assertEquals(service.mPlayback.getCurrentSong().name, title.getText().toString());
        session.onSkipToPrevious();
        await(() -> service.mPlayback.getCurrentSong().id == songId);

        // A song downloaded while the list plays is swapped in at its place.
        File file = new File(app().getFilesDir(), "106-" + next + ".zxc");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0});
        }
        EventBus.getDefault().post(new DownloadEvent.Downloaded(next));
        com.rentera.joymyanmarmusic.data.repos.PlaylistRepository playlist = ReflectionHelpers.getField(playing, "playlistRepository");
        ConcatenatingMediaSource sources = ReflectionHelpers.getField(service.mPlayback, "concatenatingMediaSource");
        int index = playlist.getCurrentPlayingList().indexOf(playlistSong(playlist, next));
        await(() -> sources.getSize() == 3 && String.valueOf(sources.getMediaSource(index).getMediaItem().playbackProperties.uri).startsWith("file:"));

        session.onStop();
        await(() -> service.mPlayback.getState() == PlaybackStateCompat.STATE_NONE);
        EventBus.getDefault().unregister(recorder);
        assertEquals(Arrays.asList(songId, next, songId), recorder.played);
    }

    private static com.rentera.joymyanmarmusic.data.model.Song playlistSong(com.rentera.joymyanmarmusic.data.repos.PlaylistRepository playlist, long id) {
        for (com.rentera.joymyanmarmusic.data.model.Song song : playlist.getCurrentPlayingList()) if (song.id == id) return song;
        throw new AssertionError("song " + id + " is not in the playing list");
    }
}
