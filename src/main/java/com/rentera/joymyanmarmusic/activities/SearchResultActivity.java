/*
 * Shows search results for a query in a single fragment, chosen by the search type in the launch
 * intent, under a toolbar titled with the quoted query. The activity also acts as the delegate for
 * its songs and albums fragments. Buying an album needs a logged-in user, and otherwise both
 * delegate paths show the login snackbar on the root view.
 */
package com.rentera.joymyanmarmusic.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.data.model.Album;
import com.rentera.joymyanmarmusic.fragments.AlbumsFragment;
import com.rentera.joymyanmarmusic.fragments.SingersFragment;
import com.rentera.joymyanmarmusic.fragments.SongsFragment;
import com.rentera.joymyanmarmusic.utils.AppConstants;

public class SearchResultActivity extends BaseActivity implements SongsFragment.Delegate,
        AlbumsFragment.Delegate {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.root)
    View root;

    private int mType;
    private String mQuery;

    /**
     * Shorter form that fills albumId and singerId with 0.
     */
    public static Intent getIntent(Context context, String key, int type) {
        return getIntent(context, key, type, 0, 0);
    }

    /**
     * Packs query, type, albumId and singerId as extras under fixed string keys; onCreate reads
     * only query and type.
     */
    public static Intent getIntent(Context context, String key, int type, int albumId, int singerId) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("query", key);
        intent.putExtra("type", type);
        intent.putExtra("albumId", albumId);
        intent.putExtra("singerId", singerId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        // A missing type reads as 0; the subtitle wraps the query in quotes, e.g. rock becomes
        // "rock", and a missing query shows as "null".
        mQuery = getIntent().getStringExtra("query");
        mType = getIntent().getIntExtra("type", 0);
        getSupportActionBar().setTitle("Search result for");
        getSupportActionBar().setSubtitle("\"" + mQuery + "\"");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Songs, albums, singers or free songs, by search type. Any other code leaves
        // fl_content empty.
        switch (mType) {
            case AppConstants.SearchType.SONG:
                displayFragment(SongsFragment.newInstance(mQuery));
                break;
            case AppConstants.SearchType.ALBUM:
                displayFragment(AlbumsFragment.newInstance(mQuery));
                break;
            case AppConstants.SearchType.SINGER:
                displayFragment(SingersFragment.newInstance(mQuery));
                break;
            case AppConstants.SearchType.FREE_SONG:
                displayFragment(SongsFragment.newFreeSongSearchInstance(mQuery));
                break;
        }
    }

    /**
     * Replaces whatever is in fl_content, so only one result fragment is shown at a time; commit
     * schedules the change rather than applying it at once.
     */
    private void displayFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, fragment)
                .commit();
    }

    /**
     * Called by AlbumsFragment; a logged-out user gets the login snackbar instead of an addition
     * to the cart.
     */
    @Override
    public void onBuyAlbum(Album album) {
        if (mUserRepo.isLoggedIn()) {
            addAlbumToCart(album);
        } else {
            showNeedToLoginSnack(root);
        }
    }

    /**
     * Called by the fragments to ask for the login prompt, anchored on root.
     */
    @Override
    public void showSnack() {
        showNeedToLoginSnack(root);
    }
}
