/*
 * Exercises playback end to end: a tap on the library screen starts NowPlayingActivity, a
 * hand-built MusicService is registered as the service to bind, and commands go straight to the
 * service's media session callback, reached by reflection. Results are checked on
 * service.mPlayback, on posted notifications and on Song events collected by SongRecorder. The
 * helpers need an order: library sets up the songs and waits for the list, musicService must be
 * registered before nowPlaying so the screen's bind finds it, and playAndPause works on the
 * session that musicService's instance owns.
 */
package com.rentera.joymyanmarmusic.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.TextView;

import androidx.media.MediaBrowserServiceCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.rentera.joymyanmarmusic.AppTestCase;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.adapters.MusicLibraryAdapter;
import com.rentera.joymyanmarmusic.data.model.Song;
import com.rentera.joymyanmarmusic.data.repos.PlaylistRepository;
import com.rentera.joymyanmarmusic.events.DownloadEvent;
import com.rentera.joymyanmarmusic.events.PlayerEvent;
import com.rentera.joymyanmarmusic.playback.MediaBrowserAdapter;
import com.rentera.joymyanmarmusic.services.MusicService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlaybackTest extends AppTestCase {

    /** Records the songs the player moves to. */
    public static class SongRecorder {
        /**
         * Holds song ids in the order Song events reach the bus; the first test compares it with
         * the play, skip and back sequence.
         */
        final List<Long> played = new ArrayList<>();

        @Subscribe
        public void onSong(Song song) {
            played.add(song.id);
        }
    }

    /**
     * The session's callback as the system's media session service reaches it; Robolectric has no
     * such service to carry a controller's commands.
     */
    private static MediaSession.Callback session(MusicService service) {
        // Walks from the service's private mSession through the framework session's private
        // mCallback handler to the inner mCallback it wraps, so calls made here reach the same
        // callback a controller's command would.
        MediaSessionCompat session = ReflectionHelpers.getField(service, "mSession");
        Object handler = ReflectionHelpers.getField(session.getMediaSession(), "mCallback");
        return ReflectionHelpers.getField(handler, "mCallback");
    }

    /**
     * Returns the title of the first posted notification that has actions, taken as the player's
     * notification, or null if there is none; tests use null to check that the notification was
     * removed.
     */
    private static String notificationTitle() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (n.actions != null && n.actions.length > 0) return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
        }
        return null;
    }

    /** The owner of the songs on the library screen. */
    private MusicLibraryActivity library(long... songIds) {
        owner(songIds);
        MusicLibraryActivity library = Robolectric.buildActivity(MusicLibraryActivity.class).setup().get();
        // Waits both for the row count to match the ids and for the refresh spinner to stop, so
        // later taps are not made in the middle of a reload.
        await(() -> list(library).getAdapter().getItemCount() == songIds.length
                && !((SwipeRefreshLayout) library.findViewById(R.id.sr_my_songs)).isRefreshing());
        return library;
    }

    private static RecyclerView list(MusicLibraryActivity library) {
        return library.findViewById(R.id.rv_music_library);
    }

    /** Starts the music service and hands it to whoever binds, as the system does. */
    private ServiceController<MusicService> musicService() {
        // The service is created once, and the binder its onBind returns for the media browser
        // interface action is registered for the MusicService component, so a screen's bindService
        // gets this same instance.
        ServiceController<MusicService> service = Robolectric.buildService(MusicService.class).create();
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), MusicService.class),
                service.get().onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        return service;
    }

    /** Opens the now-playing screen and waits for it to connect to the service. */
    private static ActivityController<NowPlayingActivity> nowPlaying(Intent intent) {
        ActivityController<NowPlayingActivity> playing = Robolectric.buildActivity(NowPlayingActivity.class, intent).setup();
        // Readiness comes from the screen's private MediaBrowserAdapter, whose getControl stays
        // null until the browser has connected.
        MediaBrowserAdapter browser = ReflectionHelpers.getField(playing.get(), "mMediaBrowserAdapter");
        await(() -> browser.getControl() != null);
        return playing;
    }

    /**
     * Plays the song through the session and pauses at once: Robolectric's audio track takes
     * sound as fast as it comes.
     */
    private static void playAndPause(MusicService service, long songId) {
        session(service).onPlayFromMediaId(String.valueOf(songId), null);
        session(service).onPause();
        // Waits for the paused state, then checks that the player landed on the requested song id.
        await(() -> service.mPlayback.getState() == PlaybackStateCompat.STATE_PAUSED);
        assertEquals(songId, service.mPlayback.getCurrentSong().id);
    }

    @Test
    public void tappingASongPlaysTheListThroughTheService() throws Exception {
        MusicLibraryActivity library = library(1, 3, 5);
        // Tapping the second row starts NowPlayingActivity; the song id is read from that intent's
        // songId extra, with 0 as the default.
        row(list(library), 1).performClick();
        Intent intent = shadowOf(library).getNextStartedActivity();
        long songId = intent.getLongExtra("songId", 0);

        // The now-playing screen binds the service, which starts then.
        MusicService service = musicService().get();
        NowPlayingActivity playing = nowPlaying(intent).get();

        MediaSession.Callback session = session(service);
        SongRecorder recorder = new SongRecorder();
        // The recorder is registered before playback so the first Song post is captured; it is
        // unregistered before the final check.
        EventBus.getDefault().register(recorder);
        playAndPause(service, songId);
        TextView title = playing.findViewById(R.id.tv_song_title);
        String name = service.mPlayback.getCurrentSong().name;
        assertEquals(name, title.getText().toString());
        // The player notification must carry the same song name as the on-screen title.
        await(() -> name.equals(notificationTitle()));

        // Skip next must move to a different song, kept as next; skip previous must return to
        // songId, which gives the three entries checked at the end.
        session.onSkipToNext();
        await(() -> service.mPlayback.getCurrentSong().id != songId);
        long next = service.mPlayback.getCurrentSong().id;
        assertEquals(service.mPlayback.getCurrentSong().name, title.getText().toString());
        session.onSkipToPrevious();
        await(() -> service.mPlayback.getCurrentSong().id == songId);

        // A song downloaded while the list plays is swapped in at its place.
        File file = new File(app().getFilesDir(), "106-" + next + ".zxc");
        // Writes a one-byte file at the saved-song path for next, then posts
        // DownloadEvent.Downloaded so the service reacts as it would after a download.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0});
        }
        EventBus.getDefault().post(new DownloadEvent.Downloaded(next));
        PlaylistRepository playlist = ReflectionHelpers.getField(playing, "playlistRepository");
        ConcatenatingMediaSource sources = ReflectionHelpers.getField(service.mPlayback, "concatenatingMediaSource");
        // Takes next's index in the playing list and waits until the concatenated source still
        // holds three entries and the entry at that index has a file: URI.
        int index = playlist.getCurrentPlayingList().indexOf(playlistSong(playlist, next));
        await(() -> sources.getSize() == 3 && String.valueOf(sources.getMediaSource(index).getMediaItem().playbackProperties.uri).startsWith("file:"));

        session.onStop();
        await(() -> service.mPlayback.getState() == PlaybackStateCompat.STATE_NONE);
        EventBus.getDefault().unregister(recorder);
        // The history is the tapped song, then next, then the tapped song again.
        assertEquals(Arrays.asList(songId, next, songId), recorder.played);
    }

    @Test
    public void aSongOutsideTheQueuePlaysThroughANewService() {
        MusicLibraryActivity library = library(1, 3);
        row(list(library), 0).performClick();
        Intent first = shadowOf(library).getNextStartedActivity();
        ServiceController<MusicService> service = musicService();
        ActivityController<NowPlayingActivity> playing = nowPlaying(first);
        playAndPause(service.get(), first.getLongExtra("songId", 0));

        // The user goes back, buys another song and taps it: the playing list is replaced and the
        // service ends, so the platform destroys it once no screen is bound.
        playing.pause().stop().destroy();
        buy(5);
        // Reloads the owned songs directly; blockingAwait makes the load finish before the
        // row-count poll starts.
        injected().mDataRepository.loadMySongs(injected().mUserRepo.getUserId()).blockingAwait();
        await(() -> list(library).getAdapter().getItemCount() == 3);
        List<Song> songs = ((MusicLibraryAdapter) list(library).getAdapter()).getItems();
        int position = 0;
        while (songs.get(position).id != 5) position++;
        row(list(library), position).performClick();
        // The tap must make the running service stop itself; the test then destroys it by hand, as
        // the platform would once nothing is bound.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();

        Intent second = shadowOf(library).getNextStartedActivity();
        // A fresh service is registered before the second screen binds, and it must play song 5.
        ServiceController<MusicService> next = musicService();
        nowPlaying(second);
        playAndPause(next.get(), 5);
    }

    @Test
    public void theLastSongPlaysAgainAfterTheListHasEnded() {
        MusicLibraryActivity library = library(1, 3);
        row(list(library), 0).performClick();
        Intent intent = shadowOf(library).getNextStartedActivity();
        MusicService service = musicService().get();
        NowPlayingActivity playing = nowPlaying(intent).get();
        PlaylistRepository playlist = ReflectionHelpers.getField(playing, "playlistRepository");
        List<Song> songs = playlist.getCurrentPlayingList();
        // The last entry of the playing list, so when it ends there is no song to move on to.
        Song last = songs.get(songs.size() - 1);

        // The last song plays to its end: the service releases the player and the notification.
        session(service).onPlayFromMediaId(String.valueOf(last.id), null);
        // Just after the request the state is buffering; the wait then covers the track ending,
        // with the state back at NONE and no player notification left.
        assertEquals(PlaybackStateCompat.STATE_BUFFERING, service.mPlayback.getState());
        await(() -> service.mPlayback.getState() == PlaybackStateCompat.STATE_NONE && notificationTitle() == null);

        // Playing the same song after the list has ended must work again and bring its
        // notification back.
        playAndPause(service, last.id);
        await(() -> last.name.equals(notificationTitle()));

        // A short duck under another app's sound ends at full volume.
        session(service).onPlay();
        // Sends a duck-allowed transient loss and then a gain to the private focus listener, and
        // reads the volume through the private getExoPlayer; it must be exactly 1.
        AudioManager.OnAudioFocusChangeListener focus = ReflectionHelpers.getField(service.mPlayback, "mAudioFocusChangeListener");
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        SimpleExoPlayer player = ReflectionHelpers.callInstanceMethod(service.mPlayback, "getExoPlayer");
        assertEquals(1f, player.getVolume(), 0f);
        session(service).onPause();
    }

    @Test
    public void albumArtArrivingAfterAStopBringsNoNotificationBack() {
        owner(1);
        MusicService service = musicService().get();
        Song song = injected().mDataRepository.getSong(1);
        // onNotificationRequired posts a notification with the song's name; after the Stop event,
        // the await asserts on every poll for about one second, so a notification that reappears
        // at any point in that window fails the test.
        service.onNotificationRequired(song);
        assertEquals(song.name, notificationTitle());
        EventBus.getDefault().post(new PlayerEvent.Stop());
        long settled = System.currentTimeMillis() + 1000;
        await(() -> {
            assertNull(notificationTitle());
            return System.currentTimeMillis() > settled;
        });
    }

    @Test
    public void aScreenLeftBeforeItConnectsPlaysNothing() {
        MusicLibraryActivity library = library(1);
        row(list(library), 0).performClick();
        Intent intent = shadowOf(library).getNextStartedActivity();
        MusicService service = musicService().get();
        // The screen is created and destroyed without the later lifecycle steps; after a
        // one-second wait the player must still be in NONE and no service connection may remain
        // bound.
        Robolectric.buildActivity(NowPlayingActivity.class, intent).create().destroy();
        long settled = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > settled);
        assertEquals(PlaybackStateCompat.STATE_NONE, service.mPlayback.getState());
        assertTrue(shadowOf(app()).getBoundServiceConnections().isEmpty());
    }

    /**
     * Returns the playing list's own Song object for the id, so that indexOf is given an object
     * from that list; an id that is absent throws AssertionError and fails the test.
     */
    private static Song playlistSong(PlaylistRepository playlist, long id) {
        for (Song song : playlist.getCurrentPlayingList()) if (song.id == id) return song;
        throw new AssertionError("song " + id + " is not in the playing list");
    }
}
