/*
 * Shows the song being played, with its title, album name and album art, above the current playing
 * list, and hands the player to an on-screen player view. onCreate injects dependencies and builds
 * the list. It then picks the song id from the launch intent, or else from stored preferences, and
 * binds that song's UI. Last it starts a MediaBrowserAdapter, whose connection callback requests
 * the player over EventBus and starts playback. After that, two EventBus subscribers keep the
 * screen in step: a Song event rebinds the header, and a SendPlayer event attaches or disables the
 * player controls. Every bind path ends by moving the list highlight to the playing song.
 */
package com.rentera.joymyanmarmusic.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.exoplayer2.ui.PlayerView;
import com.rentera.joymyanmarmusic.GlideApp;
import com.rentera.joymyanmarmusic.JoyMyanmarMusicApp;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.adapters.MusicLibraryAdapter;
import com.rentera.joymyanmarmusic.components.rvset.SmartRecyclerView;
import com.rentera.joymyanmarmusic.data.model.Song;
import com.rentera.joymyanmarmusic.data.repos.PlaylistRepository;
import com.rentera.joymyanmarmusic.events.PlayerEvent;
import com.rentera.joymyanmarmusic.playback.MediaBrowserAdapter;
import com.rentera.joymyanmarmusic.services.CacheService;
import com.rentera.joymyanmarmusic.view.holder.MusicLibraryVH;
import com.rentera.joymyanmarmusic.view.pod.EmptyMusicViewPod;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NowPlayingActivity extends BaseActivity {

    private static final String EXTRA_KEY_SONG_ID = "songId";

    @BindView(R.id.rv_now_playing)
    SmartRecyclerView rvNowPlaying;
    @BindView(R.id.vp_empty_library)
    EmptyMusicViewPod vpEmptyLibrary;
    @BindView(R.id.exo_player)
    PlayerView exoPlayerView;
    @BindView(R.id.tv_song_title)
    TextView tvSongTitle;
    @BindView(R.id.tv_album_name)
    TextView tvAlbumName;
    @BindView(R.id.iv_album_art)
    ImageView ivAlbumArt;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    /**
     * Source of the fallback song id, read under the key "songId" when the launch intent carries
     * none.
     */
    @Inject
    public SharedPreferences mSongPreferences;
    /**
     * Supplies the current playing list that is shown in the RecyclerView at setup.
     */
    @Inject
    public PlaylistRepository playlistRepository;

    /**
     * Created in onCreate and stopped in onDestroy; playSong checks its getControl for null first,
     * so a play request made while that is null does nothing.
     */
    private MediaBrowserAdapter mMediaBrowserAdapter;
    private MusicLibraryAdapter mMusicLibraryAdapter;

    /**
     * Builds the launch intent with the song id under EXTRA_KEY_SONG_ID; onCreate prefers this id
     * over the one stored in preferences.
     */
    public static Intent getIntent(Context context, long songId) {
        Intent intent = new Intent(context, NowPlayingActivity.class);
        intent.putExtra(EXTRA_KEY_SONG_ID, songId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_now_playing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        ((JoyMyanmarMusicApp) getApplication()).getComponent().inject(this);
        // The list adapter must exist before bindSongUI, because every bind path ends in
        // refreshHighlight on that adapter.
        setupRecyclerView();
        long songId;
        // An id from the intent wins; otherwise the stored "songId" is used, and it defaults to 0
        // when nothing is stored.
        if (getIntent().hasExtra(EXTRA_KEY_SONG_ID)) {
            songId = getIntent().getLongExtra(EXTRA_KEY_SONG_ID, -1);
        } else {
            songId = mSongPreferences.getLong("songId", 0);
        }
        // Binds from repository data right away, so the header is filled before the media browser
        // connects.
        bindSongUI(songId);
        mMediaBrowserAdapter = new MediaBrowserAdapter(this);
        final long initialSongId = songId;
        // Runs on connection: asks over EventBus for the player, whose reply arrives in
        // onPlayerEvent, then plays the initial song unless its id is -1 and binds it again.
        mMediaBrowserAdapter.addConnectionDelegate(() -> {
            EventBus.getDefault().post(new PlayerEvent.RequestPlayer());
            if (initialSongId != -1) {
                playSong(initialSongId);
                bindSongUI(initialSongId);
            }
        });
        // Registration comes before start, so the subscribers are in place when the connection
        // callback posts RequestPlayer; onDestroy unregisters.
        EventBus.getDefault().register(this);
        if (mMediaBrowserAdapter != null) {
            mMediaBrowserAdapter.start();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_others, menu);
        return true;
    }

    @OnClick(R.id.ib_back)
    void onBackClicked() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMediaBrowserAdapter != null) {
            mMediaBrowserAdapter.stop();
        }
        EventBus.getDefault().unregister(this);
    }

    private void setupRecyclerView() {
        // Row taps play the song and update the header directly from the tapped Song; the download
        // action starts CacheService for that song.
        mMusicLibraryAdapter = new MusicLibraryAdapter(this, true,
                new MusicLibraryVH.Delegate() {
                    @Override
                    public void onItemClicked(Song song, int position) {
                        playSong(song.id);
                        bindSongUI(song.id, song.name, song.albumName, song.getFullAlbumImageUrl());
                    }

                    @Override
                    public void onDownloadItem(Song song) {
                        startService(CacheService.newIntent(NowPlayingActivity.this, song));
                    }
                });
        vpEmptyLibrary.setStatus(R.string.empty_library);
        // The empty view's action sends the user to login.
        vpEmptyLibrary.setDelegate(() -> {
            mAuthUtils.goToLogin(this);
        });
        rvNowPlaying.setEmptyView(vpEmptyLibrary);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        rvNowPlaying.setHasFixedSize(true);
        rvNowPlaying.setItemAnimator(new DefaultItemAnimator());
        rvNowPlaying.setLayoutManager(new LinearLayoutManager(this));
        rvNowPlaying.addItemDecoration(divider);
        rvNowPlaying.setAdapter(mMusicLibraryAdapter);
        // The list is loaded once here; nothing else in this class refills it.
        mMusicLibraryAdapter.setNewData(playlistRepository.getCurrentPlayingList());
    }


    /**
     * Media ids are the song id as a decimal string, e.g. 42 becomes "42".
     */
    private void playSong(long id) {
        if (null != mMediaBrowserAdapter.getControl()) {
            mMediaBrowserAdapter.getControl().playFromMediaId(String.valueOf(id), null);
        }
    }

    /**
     * Each posted Song rebinds the header and highlight; MAIN thread mode keeps these view updates
     * on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSongChangedEvent(Song song) {
        bindSongUI(song.id, song.name, song.albumName, song.getFullAlbumImageUrl());
    }

    /**
     * A null player disables the controller; a non-null one enables the controller, shows it and
     * attaches the player.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerEvent(PlayerEvent.SendPlayer event) {
        if (event.getPlayer() == null) {
            exoPlayerView.setUseController(false);
        } else {
            exoPlayerView.setUseController(true);
            exoPlayerView.showController();
            exoPlayerView.setPlayer(event.getPlayer());
        }
    }

    /**
     * Looks the song up in the repository by id and passes its fields to the four-argument bind.
     */
    private void bindSongUI(long songId) {
        Song song = mDataRepository.getSong(songId);
        bindSongUI(song.id, song.name, song.albumName, song.getFullAlbumImageUrl());
    }

    /**
     * Loads the album art with a large placeholder, sets the title and album text, then moves the
     * list highlight to songId.
     */
    private void bindSongUI(long songId, String songName, String albumName, String imageUrl) {
        GlideApp.with(this)
                .load(imageUrl)
                .placeholder(R.drawable.placeholder_large)
                .into(ivAlbumArt);
        tvSongTitle.setText(songName);
        tvAlbumName.setText(albumName);
        refreshHighlight(songId);
    }

    /**
     * Sets the playing id on the adapter and redraws every row so each can reflect the new id.
     */
    private void refreshHighlight(long songId) {
        mMusicLibraryAdapter.setCurrentPlayingId(songId);
        mMusicLibraryAdapter.notifyDataSetChanged();
    }
}
