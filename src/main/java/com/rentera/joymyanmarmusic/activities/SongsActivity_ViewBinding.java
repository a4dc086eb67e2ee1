/*
 * Binds SongsActivity's view fields to views found by id under a root view and wires the
 * add-to-cart and info buttons to the activity's handlers. unbind() later undoes all of it. The
 * constructor looks up each view with Butter Knife's Utils, which throws if an id is missing or
 * has the wrong type. It keeps the two clicked views in fields so unbind() can detach their
 * listeners. unbind() nulls the activity's fields and may run only once.
 */
package com.rentera.joymyanmarmusic.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.rentera.joymyanmarmusic.R;

public class SongsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind() sets it to null, which is how a second unbind() call is
     * detected.
     */
    private SongsActivity target;

    /**
     * Kept only so unbind() can remove the click listener set on this view.
     */
    private View btnAddCartView;
    private View btnInfoView;

    public SongsActivity_ViewBinding(SongsActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public SongsActivity_ViewBinding(final SongsActivity target, View source) {
        this.target = target;

        View view;
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.containerAlbumDetail = Utils.findRequiredView(source, R.id.container_album_detail, "field 'containerAlbumDetail'");
        target.ivAlbumArt = Utils.findRequiredViewAsType(source, R.id.iv_album_art, "field 'ivAlbumArt'", ImageView.class);
        target.tvAlbumName = Utils.findRequiredViewAsType(source, R.id.tv_album_name, "field 'tvAlbumName'", TextView.class);
        target.tvShortInfo = Utils.findRequiredViewAsType(source, R.id.tv_short_info, "field 'tvShortInfo'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // One lookup serves both the button field and its click handler, and the description names
        // both for the error message.
        view = Utils.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'onAddCartClicked'");
        target.btnAddCart = Utils.castView(view, R.id.btn_add_cart, "field 'btnAddCart'", Button.class);
        btnAddCartView = view;
        // DebouncingOnClickListener ignores a click that follows another before it re-enables
        // clicks, so a fast double tap calls onAddCartClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddCartClicked();
            }
        });
        // The info button has no field; only its listener is bound.
        view = Utils.findRequiredView(source, R.id.btn_info, "method 'onInfoClicked'");
        btnInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInfoClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SongsActivity target = this.target;
        // Guards against a second unbind(), since the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchView = null;
        target.toolbar = null;
        target.root = null;
        target.containerAlbumDetail = null;
        target.ivAlbumArt = null;
        target.tvAlbumName = null;
        target.tvShortInfo = null;
        target.tvPrice = null;
        target.btnAddCart = null;

        // Each listener captures the final target, so clearing it drops the view's hold on the
        // activity.
        btnAddCartView.setOnClickListener(null);
        btnAddCartView = null;
        btnInfoView.setOnClickListener(null);
        btnInfoView = null;
    }
}
