/*
 * Stores a VideoVH's thumbnail image and title text views, found by id in the row view, and nulls
 * them again on unbind.
 */
package com.rentera.joymyanmarmusic.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.joymyanmarmusic.R;

public class VideoVH_ViewBinding implements Unbinder {
  private VideoVH target;

  public VideoVH_ViewBinding(VideoVH target, View source) {
    this.target = target;

    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoVH target = this.target;
    // Because target is cleared before the fields, unbind works once and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumbnail = null;
    target.tvTitle = null;
  }
}
