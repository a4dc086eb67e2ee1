/*
 * Shows one singer's albums. The intent from getIntent carries the singer's id and name. onCreate
 * puts the name in the toolbar and places an AlbumsFragment for that id in fl_content. The
 * fragment reports purchases through onBuyAlbum, which adds the album to the cart for a logged-in
 * user and otherwise shows the login snackbar on the toolbar.
 */
package com.rentera.joymyanmarmusic.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.data.model.Album;
import com.rentera.joymyanmarmusic.data.model.SingerProfile;
import com.rentera.joymyanmarmusic.fragments.AlbumsFragment;

/**
 * The albums of one singer.
 */
public class AlbumActivity extends BaseActivity implements AlbumsFragment.Delegate {
    private Toolbar toolbar;

    /**
     * This static overload sits beside the inherited getIntent(); onCreate reads both extras back
     * under the same keys.
     */
    public static Intent getIntent(Context context, SingerProfile singer) {
        return new Intent(context, AlbumActivity.class)
                .putExtra("singerId", singer.id)
                .putExtra("singerName", singer.singerName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("singerName"));
        // Only on a fresh start; after recreation the fragment manager restores the fragment, and
        // a new one would replace it and lose its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, AlbumsFragment.newSingerAlbumFragment(getIntent().getIntExtra("singerId", 0)))
                    .commit();
        }
    }

    @Override
    public void onBuyAlbum(Album album) {
        if (mUserRepo.isLoggedIn()) {
            addAlbumToCart(album);
        } else {
            showNeedToLoginSnack(toolbar);
        }
    }
}
