/*
 * Fills SongVH's view fields from a row view and wires taps on the remove-cart, add-cart and owned
 * containers to its removeFromCart, addToCart and owned methods. Those three views are also kept
 * in fields of their own, so unbind can detach their listeners after nulling the holder's fields.
 * The constructor runs first; unbind may run only once, and a second call throws.
 */
package com.rentera.joymyanmarmusic.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.joymyanmarmusic.R;

public class SongVH_ViewBinding implements Unbinder {
  private SongVH target;

  /**
   * Kept only so unbind can clear this view's click listener after the target's fields are nulled.
   */
  private View removeCartView;

  private View addCartView;

  private View ownedView;

  public SongVH_ViewBinding(final SongVH target, View source) {
    this.target = target;

    View view;
    target.ivSongImage = Utils.findRequiredViewAsType(source, R.id.iv_song_image, "field 'ivSongImage'", ImageView.class);
    target.tvSongTitle = Utils.findRequiredViewAsType(source, R.id.tv_song_title, "field 'tvSongTitle'", TextView.class);
    target.tvArtist = Utils.findRequiredViewAsType(source, R.id.tv_singer_name, "field 'tvArtist'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.btn_free, "field 'tvFree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.container_remove_cart, "field 'containerRemove' and method 'removeFromCart'");
    target.containerRemove = view;
    removeCartView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so rapid repeat taps reach removeFromCart once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeFromCart(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_add_cart, "field 'containerAddCart' and method 'addToCart'");
    target.containerAddCart = view;
    addCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToCart(p0);
      }
    });
    // containerPrice gets no click listener, so it needs no saved reference for unbind.
    target.containerPrice = Utils.findRequiredView(source, R.id.container_price, "field 'containerPrice'");
    view = Utils.findRequiredView(source, R.id.container_owned, "field 'containerOwned' and method 'owned'");
    target.containerOwned = view;
    ownedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.owned(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SongVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail on the null check above.
    this.target = null;

    target.ivSongImage = null;
    target.tvSongTitle = null;
    target.tvArtist = null;
    target.rating = null;
    target.tvPrice = null;
    target.ivCart = null;
    target.tvFree = null;
    target.containerRemove = null;
    target.containerAddCart = null;
    target.containerPrice = null;
    target.containerOwned = null;

    // Detaching the listeners stops a later tap from calling into a holder whose view fields are
    // now null.
    removeCartView.setOnClickListener(null);
    removeCartView = null;
    addCartView.setOnClickListener(null);
    addCartView = null;
    ownedView.setOnClickListener(null);
    ownedView = null;
  }
}
