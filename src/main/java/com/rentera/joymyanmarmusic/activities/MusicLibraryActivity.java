/*
 * Shows the signed-in user's downloaded songs in a list that can be refreshed, searched, sorted by
 * song or album, and tapped to start playback. When the user repository reports a login, onCreate
 * loads the songs through the data repository and observes the playlist repository's live song
 * list, which feeds the adapter except while a search is open. Search swaps the adapter's items
 * for query results and puts the saved list back on close. Event bus messages about downloads and
 * the playing song keep the list and the hasChanged flag current; the activity registers in
 * onCreate and unregisters in onDestroy.
 */
package com.rentera.joymyanmarmusic.activities;

import android.app.AlertDialog;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.rentera.joymyanmarmusic.JoyMyanmarMusicApp;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.adapters.MusicLibraryAdapter;
import com.rentera.joymyanmarmusic.components.rvset.SmartRecyclerView;
import com.rentera.joymyanmarmusic.data.model.Song;
import com.rentera.joymyanmarmusic.data.repos.PlaylistRepository;
import com.rentera.joymyanmarmusic.events.DownloadEvent;
import com.rentera.joymyanmarmusic.events.PlayerEvent;
import com.rentera.joymyanmarmusic.services.CacheService;
import com.rentera.joymyanmarmusic.utils.FontHelper;
import com.rentera.joymyanmarmusic.utils.SortingUtils;
import com.rentera.joymyanmarmusic.view.holder.MusicLibraryVH;
import com.rentera.joymyanmarmusic.view.pod.EmptyMusicViewPod;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.mmtextview.MMFontUtils;

public class MusicLibraryActivity extends BaseActivity {

    @Inject
    public SortingUtils mSortingUtils;

    @Inject
    public PlaylistRepository playlistRepository;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.search_view)
    MaterialSearchView searchView;

    @BindView(R.id.rv_music_library)
    SmartRecyclerView rvMusicLibrary;

    @BindView(R.id.vp_empty_library)
    EmptyMusicViewPod vpEmptyLibrary;

    @BindView(R.id.sr_my_songs)
    SwipeRefreshLayout srMySongs;

    private MusicLibraryAdapter mMusicLibraryAdapter;

    /**
     * Set when a download finishes; the next item click then pushes the adapter's list into the
     * playing list even if the tapped song is already in it, and clears the flag.
     */
    private boolean hasChanged;
    /**
     * True from the moment the search view opens until it closes; while true the live-data
     * observer drops updates so search results are not overwritten.
     */
    private boolean isSearching;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_music_library;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ((JoyMyanmarMusicApp) getApplication()).getComponent().inject(this);

        // The adapter must exist before the observer below can hand songs to it, so the recycler
        // view is set up first.
        setupRecyclerView();
        setupSearchView();

        srMySongs.setOnRefreshListener(this::loadDownloadedSongs);
        // Pull-to-refresh is disabled for guests, who only see the empty view with its login
        // action.
        srMySongs.setEnabled(mUserRepo.isLoggedIn());
        if (mUserRepo.isLoggedIn()) {
            loadDownloadedSongs();
            // Applies the stored sort choice to the repository before the observer is attached.
            playlistRepository.sort(mSortingUtils.getUserSorting());
            playlistRepository.getSongsLive().observe(this, songs -> {
                // Lists that arrive during a search are dropped; closing the search restores the
                // list captured when it opened, not these dropped updates.
                if (songs == null || isSearching) return;
                mMusicLibraryAdapter.setNewData(songs);
            });

        }



        // Registration happens whether or not the user is logged in, so download and song events
        // are received in both cases.
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_others, menu);
        getMenuInflater().inflate(R.menu.menu_search, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView.setMenuItem(searchItem);

        // The sort-by menu is added only for logged-in users.
        if (mUserRepo.isLoggedIn())
            getMenuInflater().inflate(R.menu.menu_sort_by, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the filter action is handled here; every other item, including home-up, goes to the
        // base class.
        if (item.getItemId() == R.id.action_filter) {
            showSortByDialog();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Each radio button click re-sorts the playlist repository, stores the choice through
     * SortingUtils so onCreate applies it next time, and closes the dialog.
     */
    private void showSortByDialog(){
        // A null root is passed because the dialog, not an existing parent, hosts the inflated
        // view.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_sort_by, null);

        RadioButton rbSong = view.findViewById(R.id.rb_song);
        RadioButton rbAlbum = view.findViewById(R.id.rb_album);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();

        int sort = mSortingUtils.getUserSorting();
        // Any stored value other than the song or album sorting leaves both options unchecked.
        if (sort == SortingUtils.SORTING_SONG) rbSong.toggle();
        else if (sort == SortingUtils.SORTING_ALBUM) rbAlbum.toggle();

        rbSong.setOnClickListener(v -> {
            playlistRepository.sort(SortingUtils.SORTING_SONG);
            mSortingUtils.setUserSorting(SortingUtils.SORTING_SONG);
            dialog.dismiss();
        });
        rbAlbum.setOnClickListener(v -> {
            playlistRepository.sort(SortingUtils.SORTING_ALBUM);
            mSortingUtils.setUserSorting(SortingUtils.SORTING_ALBUM);
            dialog.dismiss();
        });
        dialog.show();
    }

    private void setupSearchView(){
        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {

            // Captures the adapter's list when search opens; both callbacks share it so the
            // original list can be put back on close.
            List<Song> songs = new ArrayList<>();

            @Override
            public void onSearchViewShown() {
                // The list is captured before isSearching is set, so live updates are ignored only
                // after the snapshot exists.
                songs = mMusicLibraryAdapter.getItems();
                isSearching = true;
            }

            @Override
            public void onSearchViewClosed() {
                mMusicLibraryAdapter.setNewData(songs);
                isSearching = false;
            }
        });

        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Results come from a synchronous repository query on submit; typing alone changes
                // nothing because onQueryTextChange only consumes the event.
                List<Song> songs = mDataRepository.searchMySongs(query);
                mMusicLibraryAdapter.setNewData(songs);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return true;
            }
        });
    }

    private void setupRecyclerView() {
        mMusicLibraryAdapter = new MusicLibraryAdapter(this, false, new MusicLibraryVH.Delegate() {

            @Override
            public void onDownloadItem(Song song) {
                // The download is handed to CacheService as a started service; its completion
                // comes back later as DownloadEvent.Downloaded.
                startService(CacheService.newIntent(MusicLibraryActivity.this, song));
            }

            @Override
            public void onItemClicked(Song song, int position) {
                // The playing list is replaced with the adapter's current items (possibly search
                // results) only when the tapped song is not in it or a download finished since the
                // last replace, and each replace posts PlayerEvent.Stop. Example: song 7 is
                // already in the playing list and hasChanged is false, so the list is kept, no
                // stop is posted, and NowPlaying opens on song 7.
                if (playlistRepository.notContain(song.id) || hasChanged) {
                    playlistRepository.updateCurrentPlayingList(
                            mMusicLibraryAdapter.getItems());
                    hasChanged = false;

                    EventBus.getDefault().post(new PlayerEvent.Stop());
                }

                startActivity(NowPlayingActivity.getIntent(MusicLibraryActivity.this, song.id));

                // Marks the tapped song as playing and redraws only its row.
                mMusicLibraryAdapter.setCurrentPlayingId(song.id);
                mMusicLibraryAdapter.notifyItemChanged(position);
            }
        });

        // The empty view offers login; its status text is converted with uni2zg when FontHelper
        // reports the device does not use Unicode.
        vpEmptyLibrary.useLoginView();

        String songsStatus = getString(R.string.empty_library);
        if (!FontHelper.getInstance(getApplicationContext()).isUnicode()) {
            songsStatus = MMFontUtils.uni2zg(songsStatus);
        }
        vpEmptyLibrary.setStatus(songsStatus);

        vpEmptyLibrary.setDelegate(() -> mAuthUtils.goToLogin(MusicLibraryActivity.this));

        // SmartRecyclerView shows this pod in place of the list when there are no items.
        rvMusicLibrary.setEmptyView(vpEmptyLibrary);

        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));

        rvMusicLibrary.setHasFixedSize(true);
        rvMusicLibrary.setItemAnimator(new DefaultItemAnimator());
        rvMusicLibrary.setLayoutManager(new LinearLayoutManager(this));
        rvMusicLibrary.addItemDecoration(decoration);

        rvMusicLibrary.setAdapter(mMusicLibraryAdapter);
    }

    /**
     * Used at startup and as the swipe-refresh handler. The load runs on the IO scheduler and
     * yields no data here; the spinner stops on completion or error, errors are shown in a toast,
     * and the subscription is kept in mDisposables from the base class.
     */
    private void loadDownloadedSongs() {
        srMySongs.setRefreshing(true);
        mDisposables.add(mDataRepository.loadMySongs(mUserRepo.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    srMySongs.setRefreshing(false);
                }, error -> {
                    srMySongs.setRefreshing(false);
                    Toast.makeText(this, "Error: " + error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Priority 1 delivers Downloaded here before subscribers with the default priority 0 in the
     * same thread mode; the flag makes the next click rebuild the playing list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onDownloadedEvent(DownloadEvent.Downloaded event) {
        hasChanged = true;
        playlistRepository.refreshDownloadedSongs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartDownloadEvent(DownloadEvent.Started event) {
        // A started download redraws every row, since any row may show download state.
        mMusicLibraryAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSongChangedEvent(Song song) {
        mMusicLibraryAdapter.setCurrentPlayingId(song.id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering here stops the bus from delivering events to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
