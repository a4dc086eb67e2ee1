/*
 * Shows one list of songs, chosen by the arguments the fragment was created with: a category such
 * as all, album, recommended, new, free or best-seller, or a paid or free search query.
 * prepareView sets up the recycler view and pull-to-refresh, picks a LiveData source from the
 * repository and hands each emitted list to the adapter. Row taps come back through
 * SongClickDelegate, which edits the cart, opens the library or shows a detail dialog. The host
 * activity must implement Delegate, and EventBus delivers load-finished events only between
 * onStart and onStop.
 */
package com.rentera.joymyanmarmusic.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.activities.BaseActivity;
import com.rentera.joymyanmarmusic.activities.MusicLibraryActivity;
import com.rentera.joymyanmarmusic.adapters.SongsListAdapter;
import com.rentera.joymyanmarmusic.components.rvset.SmartRecyclerView;
import com.rentera.joymyanmarmusic.data.local.entities.CartItem;
import com.rentera.joymyanmarmusic.data.model.Song;
import com.rentera.joymyanmarmusic.delegates.SearchViewDelegate;
import com.rentera.joymyanmarmusic.dialogs.SongDetailDialog;
import com.rentera.joymyanmarmusic.events.PlayerEvent;
import com.rentera.joymyanmarmusic.events.SongLoadedEvent;
import com.rentera.joymyanmarmusic.utils.AppConstants;
import com.rentera.joymyanmarmusic.utils.CartCountUtils;
import com.rentera.joymyanmarmusic.view.holder.SongVH;
import com.rentera.joymyanmarmusic.view.pod.EmptyMusicViewPod;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class SongsFragment extends BaseFragment {

    @BindView(R.id.rv_songs) SmartRecyclerView rvSongs;
    @BindView(R.id.vp_empty_songs) EmptyMusicViewPod vpEmptySongs;
    @BindView(R.id.sr_songs) SwipeRefreshLayout srSongs;
    /**
     * mAlbumId is passed to the album and recommend queries. Both values come from the arguments,
     * and Bundle.getInt returns 0 for a missing key, as in the free-search instance.
     */
    private int mFragmentType, mAlbumId;
    private SongsListAdapter mSongsListAdapter;
    private SearchViewDelegate mSearchViewDelegate;
    /**
     * A non-null query puts the fragment in search mode: no search menu, no pull-to-refresh, and
     * the not-found empty text.
     */
    private String mQuery;
    private boolean isFreeSearch;
    private Delegate mDelegate;
    private CartCountUtils cartCountUtils;
    /**
     * Cleared in prepareView for free content and read in onCreateOptionsMenu, so the cart item is
     * hidden only if the flag is cleared before the menu is built.
     */
    private boolean shouldShowCart = true;

    /**
     * Type ALL maps to the full song list in decideSongSource.
     */
    public static SongsFragment newInstance() {
        return newInstance(AppConstants.SongType.ALL, 0);
    }

    public static SongsFragment newInstance(int fragmentType) {
        return newInstance(fragmentType, 0);
    }

    public static SongsFragment newInstance(String query) {
        // Type -1 matches no song type. It is ignored while the query is non-null, but a null
        // query would fall to decideSongSource's default branch, an empty LiveData.
        return newInstance(-1, 0, query);
    }

    /**
     * Sets no "type" or "albumId", so both read back as 0; isFreeSearch routes the query to
     * searchFreeSongs and hides the cart.
     */
    public static SongsFragment newFreeSongSearchInstance(String query) {
        SongsFragment fragment = new SongsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("query", query);
        bundle.putBoolean("isFreeSearch", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static SongsFragment newInstance(int fragmentType, int albumId) {
        return newInstance(fragmentType, albumId, null);
    }

    /**
     * When query is null, fragmentType alone picks the source; albumId is only read by the album and
     * recommend types.
     */
    public static SongsFragment newInstance(int fragmentType, int albumId, String query) {
        SongsFragment fragment = new SongsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", fragmentType);
        bundle.putInt("albumId", albumId);
        bundle.putString("query", query);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host context implements Delegate. The cart handlers
        // use it to prompt logged-out users.
        mDelegate = (Delegate) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mFragmentType = bundle.getInt("type");
            mAlbumId = bundle.getInt("albumId");
            mQuery = bundle.getString("query");
            isFreeSearch = bundle.getBoolean("isFreeSearch");
        }
        // The cart badge helper is created here, before any menu exists; onCreateOptionsMenu later
        // hands it the cart menu item.
        cartCountUtils = new CartCountUtils(this, mDataRepository);
        cartCountUtils.init();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, so onSongLoadedEvent runs only while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_songs;
    }

    @Override
    public void prepareView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle("Songs");
        setupRecyclerView();
        setupSwipeRefreshView();
        // The spinner stays on until the observer gets a non-null list or a SongLoadedEvent
        // arrives.
        srSongs.setRefreshing(true);
        LiveData<List<Song>> source = null;
        if (mQuery == null) {
            source = decideSongSource();
        } else {
            // Search results show no connection prompt; an empty result shows the not-found text
            // instead.
            vpEmptySongs.noNeedConnectionView();
            vpEmptySongs.setStatus(R.string.empty_result_not_found);
            if (isFreeSearch) {
                shouldShowCart = false;
                source = mDataRepository.searchFreeSongs(mQuery);
            } else {
                source = mDataRepository.searchSongs(mQuery);
            }
        }
        // The fragment is the lifecycle owner, so delivery follows its lifecycle. A null emission
        // is still passed to submitList but leaves the spinner running.
        source.observe(this, songs -> {
            if (songs != null) srSongs.setRefreshing(false);
            mSongsListAdapter.submitList(songs);
        });
    }

    /**
     * Maps mFragmentType to a repository query. FREE also hides the cart, and BEST sets the
     * not-found empty text. An unknown type gets a new MutableLiveData that holds no value, so the
     * list stays empty.
     */
    private LiveData<List<Song>> decideSongSource() {
        LiveData<List<Song>> source;
        switch (mFragmentType) {
            case AppConstants.SongType.ALL:
                source = mDataRepository.getSongs();
                break;
            case AppConstants.SongType.ALBUM:
                source = mDataRepository.getAlbumSongs(mAlbumId);
                break;
            case AppConstants.SongType.RECOMMEND:
                source = mDataRepository.getRecommendSong(mAlbumId);
                break;
            case AppConstants.SongType.NEW:
                source = mDataRepository.getNewSongs();
                break;
            case AppConstants.SongType.FREE:
                shouldShowCart = false;
                source = mDataRepository.getFreeSongs();
                break;
            case AppConstants.SongType.BEST:
                vpEmptySongs.setStatus(R.string.empty_result_not_found);
                source = mDataRepository.getBestSellerSongs();
                break;
            default:
                source = new MutableLiveData<>();
        }
        return source;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The search menu is added only in browse mode, and only when setSearchDelegate was called
        // before the menu is built.
        if (mQuery == null) {
            if (mSearchViewDelegate != null) {
                inflater.inflate(R.menu.menu_search, menu);
                MenuItem item = menu.findItem(R.id.action_search);
                mSearchViewDelegate.getSearchView().setMenuItem(item);
            }
        }
        // Free listings skip the cart item, so the badge helper never gets a menu item for them.
        if (shouldShowCart) {
            inflater.inflate(R.menu.menu_shopping_cart, menu);
            cartCountUtils.setMenuItem(menu.findItem(R.id.action_shopping_cart));
            cartCountUtils.prepareBadge(this);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void setupSwipeRefreshView() {
        // Pull-to-refresh is off in search mode. A pull reloads the full catalogue whatever the
        // type, and the spinner clears when SongLoadedEvent or a new list arrives.
        srSongs.setEnabled(mQuery == null);
        srSongs.setOnRefreshListener(() -> {
            mDataRepository.loadAllSongs();
        });
    }

    /**
     * Runs on the main thread because it touches the SwipeRefreshLayout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSongLoadedEvent(SongLoadedEvent event) {
        srSongs.setRefreshing(false);
    }

    private void setupRecyclerView() {
        mSongsListAdapter = new SongsListAdapter(new SongClickDelegate());
        // The empty view's action sends the user to the login flow.
        vpEmptySongs.setDelegate(() -> mAuthUtils.goToLogin(getActivity()));
        rvSongs.setEmptyView(vpEmptySongs);
        rvSongs.setHasFixedSize(true);
        rvSongs.setItemAnimator(new DefaultItemAnimator());
        rvSongs.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
        rvSongs.addItemDecoration(itemDecoration);
        rvSongs.setAdapter(mSongsListAdapter);
    }

    public void setSearchDelegate(SearchViewDelegate searchDelegate) {
        this.mSearchViewDelegate = searchDelegate;
    }

    class SongClickDelegate implements SongVH.SongClickDelegate {
        @Override
        public void onAddToCart(Song song, View addView, View ownedView) {
            // Logged-out users get the host's snack instead of a cart change.
            if (!mUserRepo.isLoggedIn()) {
                mDelegate.showSnack();
                return;
            }
            Timber.d("onAddToCart: id: %s | name: %s", song.id, song.name);
            // A result of -1 is treated as the song already being in the cart. Any other value
            // flips the row, so a returned 12 hides addView and shows ownedView.
            long result = mDataRepository.addSongToCart(song);
            if (result != -1) {
                Toast.makeText(getContext(), "Added to music cart.", Toast.LENGTH_SHORT).show();
                addView.setVisibility(View.GONE);
                ownedView.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(getContext(), "This album is already in the cart.", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onRemoveItem(Song song, View addView, View ownedView) {
            if (!mUserRepo.isLoggedIn()) {
                mDelegate.showSnack();
                return;
            }
            Timber.d("onRemoveItem: id: %s | name: %s", song.id, song.name);
            // The result of the removal is not checked; the buttons flip back to the add state
            // right away.
            mDataRepository.removeFromCart(song.id, CartItem.TYPE_SONG);
            ownedView.setVisibility(View.GONE);
            addView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onOwnedClick() {
            BaseActivity.start(getContext(), MusicLibraryActivity.class);
        }

        @Override
        public void onItemClicked(Song song, int position) {
            // Closes an open search overlay before the detail dialog is shown.
            if (mSearchViewDelegate != null) {
                MaterialSearchView searchView = mSearchViewDelegate.getSearchView();
                if (searchView.isSearchOpen()) {
                    searchView.closeSearch();
                }
            }
            SongDetailDialog
                    .newInstance(song)
                    .show(SongsFragment.this.getFragmentManager(), "songDetail");
            // Any PlayerEvent subscriber is told to pause while the detail dialog opens.
            EventBus.getDefault().post(new PlayerEvent.Pause());
        }

    }

    /**
     * Must be implemented by the host activity, because onAttach casts the context to this type.
     */
    public interface Delegate {
        void showSnack();
    }
}
