/*
 * Lists songs for one collection or category chosen by the launch intent: an album, a
 * recommendation, new releases, best sellers or free music. onCreate sets up the toolbar and, when
 * an album or recommendation is named, loads it from the data repository. It then puts a
 * SongsFragment into fl_content and sets the title; a type of 0 finishes the activity instead. For
 * albums it also fills a header with art, name, short info and price, and ties the cart button to
 * ownership and to a live cart query. A query submitted in the search view opens
 * SearchResultActivity as a free-song search.
 */
package com.rentera.joymyanmarmusic.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.rentera.joymyanmarmusic.GlideApp;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.data.model.Album;
import com.rentera.joymyanmarmusic.data.model.Recommend;
import com.rentera.joymyanmarmusic.dialogs.AlbumDetailDialog;
import com.rentera.joymyanmarmusic.fragments.SongsFragment;
import com.rentera.joymyanmarmusic.utils.AppConstants;
import com.rentera.joymyanmarmusic.utils.FontHelper;

import java.util.List;

public class SongsActivity extends BaseActivity implements SongsFragment.Delegate {

    @BindView(R.id.root)
    View root;
    @BindView(R.id.search_view)
    MaterialSearchView searchView;
    @BindView(R.id.container_album_detail)
    View containerAlbumDetail;
    @BindView(R.id.btn_add_cart)
    Button btnAddCart;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_album_art)
    ImageView ivAlbumArt;
    @BindView(R.id.tv_album_name)
    TextView tvAlbumName;
    @BindView(R.id.tv_short_info)
    TextView tvShortInfo;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * Set only on the album path, when the repository finds the album; the cart, info and bind
     * paths read it.
     */
    private Album mAlbum;

    /**
     * Album and recommendation intents carry a collectionId; newIntent carries only the type, so
     * collectionId reads as 0 for the new, best and free lists.
     */
    public static Intent newAlbumSongIntent(Context context, int albumId) {
        Intent intent = new Intent(context, SongsActivity.class);
        intent.putExtra("type", AppConstants.SongType.ALBUM);
        intent.putExtra("collectionId", albumId);
        return intent;
    }

    public static Intent newRecommendSongIntent(Context context, int recommendId) {
        Intent intent = new Intent(context, SongsActivity.class);
        intent.putExtra("type", AppConstants.SongType.RECOMMEND);
        intent.putExtra("collectionId", recommendId);
        return intent;
    }

    public static Intent newIntent(Context context, int type) {
        Intent intent = new Intent(context, SongsActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_songs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);

        // Both extras default to 0 when they are missing.
        int collectionId = getIntent().getIntExtra("collectionId", 0);
        int type = getIntent().getIntExtra("type", 0);
        // The album header, and with it the cart and info buttons, is shown only for albums.
        containerAlbumDetail.setVisibility(type == AppConstants.SongType.ALBUM
                ? View.VISIBLE
                : View.GONE);

        String title = "";

        // A type of 0 closes the screen without setting a title or the search view.
        if (type == 0) {
            finish();
        } else {
            switch (type) {
                case AppConstants.SongType.ALBUM:
                    // If no album is found, the title stays empty, no fragment is shown and the
                    // album header with its cart and info buttons is hidden.
                    mAlbum = mDataRepository.getAlbum(collectionId);
                    if (null != mAlbum) {
                        title = mAlbum.name;
                        // Writers are looked up separately and set on the album before it is
                        // passed to the fragment and the header.
                        List<String> writers = mDataRepository.getAlbumSongsWriters(collectionId);
                        mAlbum.setWriters(writers);
                        displayFragment(SongsFragment.newInstance(AppConstants.SongType.ALBUM,
                                mAlbum.id));
                        bindAlbum();
                    } else {
                        containerAlbumDetail.setVisibility(View.GONE);
                    }
                    break;
                case AppConstants.SongType.RECOMMEND:
                    // If no recommendation is found, no fragment is shown and the title stays
                    // empty; otherwise its songs are requested from the repository after the
                    // fragment is placed.
                    Recommend recommend = mDataRepository.getRecommend(collectionId);
                    if (null != recommend) {
                        title = recommend.title;
                        displayFragment(SongsFragment.newInstance(type, recommend.id));
                        mDataRepository.loadRecommendSongs(recommend.id);
                    }
                    break;
                case AppConstants.SongType.NEW:
                    title = "New Release";
                    displayFragment(SongsFragment.newInstance(type));
                    break;
                case AppConstants.SongType.BEST:
                    title = "Best Seller";
                    displayFragment(SongsFragment.newInstance(type));
                    break;
                case AppConstants.SongType.FREE:
                    title = "Free Music";
                    // Only the free list gets a search delegate, which hands back this activity's
                    // searchView.
                    SongsFragment fragment = SongsFragment.newInstance(type);
                    fragment.setSearchDelegate(() -> searchView);
                    displayFragment(fragment);
                    break;
            }
            // The title is set after the switch, so each case only has to fill title.
            ab.setTitle(title);
            // The search view is set up for every non-zero type, not only for free music.
            setupSearchView();
        }
    }

    private void displayFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, fragment)
                .commit();
    }

    /**
     * Needs a logged-in user; if any item related to this album is already in the cart, a dialog
     * asks first, and "Add anyway" adds the whole album.
     */
    @OnClick(R.id.btn_add_cart)
    void onAddCartClicked() {
        if (mUserRepo.isLoggedIn()) {
            if (mDataRepository.songInCartOf(mAlbum.id)) {
                new AlertDialog.Builder(this, R.style.BuyDialogTheme)
                        .setTitle("Add to cart")
                        .setMessage("Some items related to this album is already in the cart. Do you " +
                                "still want to continue ?")
                        .setPositiveButton("Add anyway", (d, which) -> addAlbumToCart(mAlbum))
                        .setNegativeButton("Cancel", null)
                        .show();
            } else {
                addAlbumToCart(mAlbum);
            }
        } else {
            showNeedToLoginSnack(root);
        }
    }

    @OnClick(R.id.btn_info)
    void onInfoClicked() {
        // Shows the album detail as a dialog fragment under the tag album_detail.
        AlbumDetailDialog.getInstance(mAlbum).show(getSupportFragmentManager(), "album_detail");
    }

    @Override
    public void showSnack() {
        showNeedToLoginSnack(root);
    }

    private void setupSearchView() {
        // Picks the hint string resource by whether FontHelper reports Unicode.
        int searchHintId = FontHelper.getInstance(getApplicationContext()).isUnicode()
                ? R.string.hint_search_song_uni
                : R.string.hint_search_song_zg;
        searchView.setHint(getString(searchHintId));
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query opens a free-song search in
                // SearchResultActivity.
                startActivity(SearchResultActivity
                        .getIntent(SongsActivity.this, query, AppConstants.SearchType.FREE_SONG));
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning true marks the text change as handled, so typing alone starts no
                // search.
                return true;
            }
        });
    }

    /**
     * Requires mAlbum; fills the art, name, short info and price and sets the state of the cart
     * button.
     */
    private void bindAlbum() {
        GlideApp.with(this)
                .load(mAlbum.getFullAlbumImageUrl())
                .placeholder(R.drawable.placeholder_large)
                .into(ivAlbumArt);
        // An owned album gets a fixed, disabled "Owned" button and no cart observer.
        if (mDataRepository.ownedAlbum(mAlbum.id)) {
            btnAddCart.setEnabled(false);
            btnAddCart.setText("Owned");
        } else {
            // Otherwise the button follows the cart live: with no cart item it is enabled as "Add
            // to cart", and with any item it is disabled as "Added"; the observer is tied to this
            // activity's lifecycle.
            mDataRepository.getAlbumInCartLive(mAlbum.id).observe(this, cartItem -> {
                if (null == cartItem) {
                    btnAddCart.setEnabled(true);
                    btnAddCart.setText("Add to cart");
                } else {
                    btnAddCart.setEnabled(false);
                    btnAddCart.setText("Added");
                }
            });
        }
        tvAlbumName.setText(mAlbum.name);
        // getShortInfo receives true when the font is not Unicode.
        tvShortInfo.setText(mAlbum.getShortInfo(!FontHelper
                .getInstance(getApplicationContext()).isUnicode()));
        tvPrice.setText(mAlbum.getPriceWithUnit());
    }
}
