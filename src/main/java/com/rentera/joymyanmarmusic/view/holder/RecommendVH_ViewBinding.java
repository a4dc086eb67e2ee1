/*
 * Fills RecommendVH's four view fields by id, including the CardView that setColor tints, and
 * clears them on unbind; a second unbind throws IllegalStateException. Clicks are not wired here,
 * since the row click comes from BaseVH.
 */
package com.rentera.joymyanmarmusic.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.joymyanmarmusic.R;

public class RecommendVH_ViewBinding implements Unbinder {
  private RecommendVH target;

  public RecommendVH_ViewBinding(RecommendVH target, View source) {
    this.target = target;

    target.ivAlbumPhoto = Utils.findRequiredViewAsType(source, R.id.iv_album_photo, "field 'ivAlbumPhoto'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // recommend_container must be a CardView, because setColor calls setCardBackgroundColor on it;
    // any other type throws here.
    target.recommendContainer = Utils.findRequiredViewAsType(source, R.id.recommend_container, "field 'recommendContainer'", CardView.class);
  }

  @Override
  public void unbind() {
    RecommendVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAlbumPhoto = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.recommendContainer = null;
  }
}
