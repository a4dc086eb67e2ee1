/*
 * Shows a three-column grid of albums from DataRepository in one of three modes chosen by the
 * factory methods: all albums (optionally narrowed by a search query), one singer's albums, or
 * best sellers. Mode, singer id and query travel in the arguments bundle, are read in onCreate,
 * and decide in prepareView whether the male/female/group filter row appears. observeAlbums and
 * processFilter feed the same adapter and share mAlbums, so whichever ran last decides the list
 * shown: a live list keeps updating, a filtered list does not. Album taps open the album's songs,
 * and buying goes through the host's Delegate unless the album is already owned.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.activities.SongsActivity;
import com.rentera.joymyanmarmusic.adapters.AlbumListAdapter;
import com.rentera.joymyanmarmusic.components.rvset.SmartRecyclerView;
import com.rentera.joymyanmarmusic.data.model.Album;
import com.rentera.joymyanmarmusic.delegates.SearchViewDelegate;
import com.rentera.joymyanmarmusic.utils.CartCountUtils;
import com.rentera.joymyanmarmusic.view.holder.AlbumVH;
import com.rentera.joymyanmarmusic.view.pod.EmptyMusicViewPod;

import java.util.ArrayList;
import java.util.List;

public class AlbumsFragment extends BaseFragment
        implements CompoundButton.OnCheckedChangeListener {

    private static final int DEFAULT_SINGER = -1;
    @BindView(R.id.rv_albums)
    SmartRecyclerView rvAlbums;
    @BindView(R.id.vp_empty_albums)
    EmptyMusicViewPod vpEmptyAlbums;
    @BindView(R.id.cb_male)
    CheckBox cbMale;
    @BindView(R.id.cb_female)
    CheckBox cbFemale;
    @BindView(R.id.cb_group)
    CheckBox cbGroup;
    @BindView(R.id.container_album_filter)
    View albumFilter;

    private AlbumListAdapter mAlbumAdapter;
    private Delegate mDelegate;
    private SearchViewDelegate mSearchViewDelegate;

    /**
     * Stays 0 when the bundle has no "singerId" entry, as in all-albums and best-seller modes.
     */
    private int mSingerId;
    /**
     * Null unless a search query was passed; a non-null value selects search mode, hides the
     * filter row and drops the search menu.
     */
    private String mQuery;
    /**
     * Created in prepareView and used by onCreateOptionsMenu, so the view must be prepared before
     * the menu is built.
     */
    private CartCountUtils cartCountUtils;
    private int mCartItemCount;
    private MenuItem mMenuItem;
    /**
     * One of the Type constants; with no arguments it stays 0, no case in observeAlbums matches,
     * and the list stays empty.
     */
    private int mType;
    /**
     * The LiveData currently observed, kept so its observer can be removed before switching source
     * or filtering; it starts as an empty placeholder so the first removeObservers call has a
     * target.
     */
    private LiveData<List<Album>> mAlbums = new MutableLiveData<>();

    /**
     * Best-seller mode passes no singer id or query, so mSingerId reads 0 and mQuery null.
     */
    public static AlbumsFragment newBestSellerAlbumFragment() {
        AlbumsFragment fragment = new AlbumsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",Type.BEST);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static AlbumsFragment newSingerAlbumFragment(int singerId) {
        AlbumsFragment fragment = new AlbumsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", Type.SINGER);
        bundle.putInt("singerId", singerId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static AlbumsFragment newInstance() {
        // Passing null leaves the query unset, giving plain all-albums mode with the filter row
        // shown.
        return AlbumsFragment.newInstance(null);
    }

    /**
     * A non-null query makes observeAlbums call searchAlbums and keeps the filter row hidden.
     */
    public static AlbumsFragment newInstance(String query) {
        AlbumsFragment fragment = new AlbumsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", Type.ALL);
        bundle.putString("query", query);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * onAttach overwrites this with the host context, so a delegate set before attach is replaced.
     */
    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setSearchViewDelegate(SearchViewDelegate searchViewDelegate) {
        mSearchViewDelegate = searchViewDelegate;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_albums;
    }

    @Override
    public void onAttach(Context context) {
        // super runs BaseFragment's injection before the delegate is taken.
        super.onAttach(context);
        // The host context must implement Delegate, or this cast throws ClassCastException on
        // attach.
        mDelegate = (Delegate) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mSingerId = bundle.getInt("singerId");
            mQuery = bundle.getString("query");
            mType = bundle.getInt("type");
        }
    }

    @Override
    public void prepareView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        getActivity().setTitle("Albums");

        // The adapter must exist before processFilter or observeAlbums submit lists to it.
        setupRecyclerView();

        // Filtering applies only to the unqueried all-albums list; every other mode hides the
        // filter row.
        if (mQuery == null && mType == Type.ALL) {
            albumFilter.setVisibility(View.VISIBLE);
            processFilter();
        } else {
            albumFilter.setVisibility(View.GONE);
        }

        observeAlbums();

        // Needs mDataRepository, which BaseFragment.onAttach injected before the view is created.
        cartCountUtils = new CartCountUtils(this, mDataRepository);
        cartCountUtils.init();

        // Listeners are attached last, so checkbox changes made during setup do not call
        // processFilter.
        cbMale.setOnCheckedChangeListener(this);
        cbFemale.setOnCheckedChangeListener(this);
        cbGroup.setOnCheckedChangeListener(this);
    }

    private void observeAlbums() {
        // Stays an empty placeholder when mType matches no case.
        LiveData<List<Album>> liveData = new MutableLiveData<>();

        // A query takes precedence over mType, so search mode ignores singer and best-seller
        // settings.
        if (mQuery == null) {

            switch (mType) {
                case Type.ALL:
                    liveData = mDataRepository.getAlbums();
                    break;
                case Type.SINGER:
                    liveData = mDataRepository.getAlbums(mSingerId);
                    break;
                case Type.BEST:
                    // Best-seller and search modes set a not-found status on the empty view.
                    vpEmptyAlbums.setStatus(R.string.empty_result_not_found);
                    liveData = mDataRepository.getBestSellerAlbums();
                    break;
            }
        } else {
            vpEmptyAlbums.noNeedConnectionView();
            vpEmptyAlbums.setStatus(R.string.empty_result_not_found);
            liveData = mDataRepository.searchAlbums(mQuery);
        }

        // The observer of the list observed before is removed, and the new one ends with this
        // view; submitList replaces the adapter contents.
        mAlbums.removeObservers(getViewLifecycleOwner());
        mAlbums = liveData;
        liveData.observe(getViewLifecycleOwner(), albums -> mAlbumAdapter.submitList(albums));
    }

    private void processFilter() {
        // With no box checked the filter is off and the unfiltered source is observed again.
        if (!cbMale.isChecked() && !cbFemale.isChecked() && !cbGroup.isChecked()) {
            observeAlbums();
            return;
        }

        // Holds one label per checked box, at most three; for example male and group checked gives
        // ["Male Album", "Group Album"] for getAlbumsByType.
        List<String> type = new ArrayList<>(3);
        if (cbMale.isChecked()) {
            type.add("Male Album");
        }
        if (cbFemale.isChecked()) {
            type.add("Female Album");
        }
        if (cbGroup.isChecked()) {
            type.add("Group Album");
        }

        // Returns a plain List, so the filtered view is a snapshot taken at each checkbox change;
        // the live list stops being observed, so its updates do not replace the filtered one.
        mAlbums.removeObservers(getViewLifecycleOwner());
        List<Album> albums = mDataRepository.getAlbumsByType(type);
        mAlbumAdapter.submitList(albums);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Each toggle recomputes from the state of all three boxes, so the changed box and its new
        // value are not needed.
        processFilter();
    }

    private void setupRecyclerView() {
        // An item click and the view-album action both open the album's songs by id.
        mAlbumAdapter = new AlbumListAdapter(new AlbumVH.AlbumMenuController() {
            @Override
            public void onItemClicked(Album album, int position) {
                onViewAlbum(album);
            }

            @Override
            public void onViewAlbum(Album album) {
                startActivity(SongsActivity.newAlbumSongIntent(getContext(), album.id));
            }

            @Override
            public void onAddCart(Album album) {
                // Albums the repository reports as owned only show a toast; all others go to the
                // host's onBuyAlbum.
                if(mDataRepository.ownedAlbum(album.id)){
                    Toast.makeText(getContext(), "Already owned.", Toast.LENGTH_SHORT).show();
                } else {
                    mDelegate.onBuyAlbum(album);
                }
            }
        });

        // The empty view's action sends the user to the login screen.
        vpEmptyAlbums.setDelegate(() -> {
            mAuthUtils.goToLogin(getActivity());
        });
        rvAlbums.setEmptyView(vpEmptyAlbums);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout of itself.
        rvAlbums.setHasFixedSize(true);
        rvAlbums.setItemAnimator(new DefaultItemAnimator());
        rvAlbums.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvAlbums.setAdapter(mAlbumAdapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Search is offered only outside search mode and only when the host supplied a
        // SearchViewDelegate, whose SearchView is given the search item.
        if (mQuery == null && mSearchViewDelegate != null) {
            inflater.inflate(R.menu.menu_search, menu);
            MenuItem searchItem = menu.findItem(R.id.action_search);
            mSearchViewDelegate.getSearchView().setMenuItem(searchItem);
        }
        inflater.inflate(R.menu.menu_shopping_cart, menu);

        // Relies on cartCountUtils from prepareView; the cart item exists because
        // menu_shopping_cart was inflated just above.
        cartCountUtils.setMenuItem(menu.findItem(R.id.action_shopping_cart));
        cartCountUtils.prepareBadge(this);
        // super adds the shared BaseFragment items afterward and sets the logout item's
        // visibility.
        super.onCreateOptionsMenu(menu, inflater);
    }


    /**
     * Distinct values compared in prepareView and observeAlbums; none equals 0, the value read
     * when the argument is missing.
     */
    public static class Type{
        public static final int ALL = 201;
        public static final int SINGER = 202;
        public static final int BEST = 203;
    }

    /**
     * Implemented by the host context and called only for albums not already owned.
     */
    public interface Delegate {
        void onBuyAlbum(Album album);
    }
}
