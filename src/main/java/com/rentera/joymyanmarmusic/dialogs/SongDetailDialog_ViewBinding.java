/*
 * Connects SongDetailDialog's sixteen view fields to an inflated layout and wires six of them to
 * click handlers. The constructor finds each id in source, failing if a view is absent or of the
 * wrong type. It also keeps its own references to the six clickable views so that unbind can later
 * detach their listeners. unbind nulls the dialog's fields, removes every listener and drops those
 * references, and it may run only once.
 */
package com.rentera.joymyanmarmusic.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.rentera.joymyanmarmusic.R;

public class SongDetailDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private SongDetailDialog target;

  /**
   * The clickable views are held here as well because unbind nulls the dialog's fields before it
   * detaches the listeners.
   */
  private View btnPlayView;
  private View saveOfflineView;
  private View addCartView;
  private View removeCartView;
  private View ownedView;
  private View btnSubmitView;

  @UiThread
  public SongDetailDialog_ViewBinding(final SongDetailDialog target, View source) {
    this.target = target;

    target.ivAlbumArt = Utils.findRequiredViewAsType(source, R.id.iv_album_art, "field 'ivAlbumArt'", ImageView.class);
    target.tvSongName = Utils.findRequiredViewAsType(source, R.id.tv_song_name, "field 'tvSongName'", TextView.class);
    target.tvSingerName = Utils.findRequiredViewAsType(source, R.id.tv_singer_name, "field 'tvSingerName'", TextView.class);
    target.tvSongWriter = Utils.findRequiredViewAsType(source, R.id.tv_song_writer, "field 'tvSongWriter'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    View view;
    // The button is found as a plain View first so that one reference can serve both the listener
    // and the field. castView then checks that it is an ImageButton.
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay' and method 'onPlayClicked'");
    target.btnPlay = Utils.castView(view, R.id.btn_play, "field 'btnPlay'", ImageButton.class);
    btnPlayView = view;
    // A debouncing listener, so a rapid repeated tap leads to a single onPlayClicked call. target
    // is final so the anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClicked();
      }
    });
    target.timeBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'timeBar'", DefaultTimeBar.class);
    view = Utils.findRequiredView(source, R.id.container_save_offline, "field 'saveOffline' and method 'onSaveOffline'");
    // The container fields are typed as View, so no cast is needed.
    target.saveOffline = view;
    saveOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveOffline();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_add_cart, "field 'addCart' and method 'addCartClicked'");
    target.addCart = view;
    addCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCartClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_remove_cart, "field 'removeCart' and method 'removeCartClicked'");
    target.removeCart = view;
    removeCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeCartClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_owned, "field 'owned' and method 'onOwnedClicked'");
    target.owned = view;
    ownedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOwnedClicked();
      }
    });
    // ratingContainer, like divider below, is bound as a plain View without a type check.
    target.ratingContainer = Utils.findRequiredView(source, R.id.container_rating, "field 'ratingContainer'");
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.pbRatingLoading = Utils.findRequiredViewAsType(source, R.id.pb_rating_loading, "field 'pbRatingLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_rating_submit, "field 'btnSubmit' and method 'onRatingSubmitClicked'");
    // The submit button gets the same find-then-cast treatment as the play button, so its listener
    // and field share one view.
    target.btnSubmit = Utils.castView(view, R.id.btn_rating_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRatingSubmitClicked();
      }
    });
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SongDetailDialog target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the dialog's references to the old view tree.
    target.ivAlbumArt = null;
    target.tvSongName = null;
    target.tvSingerName = null;
    target.tvSongWriter = null;
    target.tvPrice = null;
    target.btnPlay = null;
    target.timeBar = null;
    target.saveOffline = null;
    target.addCart = null;
    target.removeCart = null;
    target.owned = null;
    target.ratingContainer = null;
    target.ratingBar = null;
    target.pbRatingLoading = null;
    target.btnSubmit = null;
    target.divider = null;

    // Listeners are removed through the kept references because the dialog's fields were just
    // cleared. This stops clicks from reaching a dialog whose bindings are gone.
    btnPlayView.setOnClickListener(null);
    btnPlayView = null;
    saveOfflineView.setOnClickListener(null);
    saveOfflineView = null;
    addCartView.setOnClickListener(null);
    addCartView = null;
    removeCartView.setOnClickListener(null);
    removeCartView = null;
    ownedView.setOnClickListener(null);
    ownedView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
