/*
 * Builds a screen with two fragments under one toolbar: the best-selling albums in fl_albums and
 * the songs of type BEST in fl_songs. Both fragments report back through their delegates. A buy
 * request from the albums goes to the cart when a user is logged in, and showSnack, which
 * SongsFragment.Delegate declares, shows the same login snackbar on the toolbar.
 */
package com.rentera.joymyanmarmusic.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.data.model.Album;
import com.rentera.joymyanmarmusic.fragments.AlbumsFragment;
import com.rentera.joymyanmarmusic.fragments.SongsFragment;
import com.rentera.joymyanmarmusic.utils.AppConstants;

/**
 * Best-selling albums above best-selling songs.
 */
public class BestSellerActivity extends BaseActivity implements AlbumsFragment.Delegate, SongsFragment.Delegate {
    private Toolbar toolbar;

    public static Intent newIntent(Context context) {
        return new Intent(context, BestSellerActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_best_seller;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Best Seller");
        if (savedInstanceState == null) {
            // One transaction fills both containers, and only on a fresh start, since after
            // recreation the fragment manager restores them.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_albums, AlbumsFragment.newBestSellerAlbumFragment())
                    .replace(R.id.fl_songs, SongsFragment.newInstance(AppConstants.SongType.BEST))
                    .commit();
        }
    }

    @Override
    public void onBuyAlbum(Album album) {
        // A guest gets the login snackbar instead of a cart entry.
        if (mUserRepo.isLoggedIn()) {
            addAlbumToCart(album);
        } else {
            showSnack();
        }
    }

    @Override
    public void showSnack() {
        showNeedToLoginSnack(toolbar);
    }
}
