/*
 * Fills NewsVH's three view fields by id and clears them on unbind; there is no click wiring,
 * since the row click comes from BaseVH. A second unbind throws IllegalStateException.
 */
package com.rentera.joymyanmarmusic.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.joymyanmarmusic.R;

public class NewsVH_ViewBinding implements Unbinder {
  private NewsVH target;

  public NewsVH_ViewBinding(NewsVH target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, with the quoted text naming the field.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTimestamp = Utils.findRequiredViewAsType(source, R.id.tv_timestamp, "field 'tvTimestamp'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvTitle = null;
    target.tvTimestamp = null;
  }
}
