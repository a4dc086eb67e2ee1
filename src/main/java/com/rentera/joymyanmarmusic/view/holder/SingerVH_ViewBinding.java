/*
 * Finds the singer name text and singer photo image in a row view and stores them in a SingerVH's
 * fields; unbind nulls those fields and may run only once.
 */
package com.rentera.joymyanmarmusic.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.joymyanmarmusic.R;

public class SingerVH_ViewBinding implements Unbinder {
  private SingerVH target;

  public SingerVH_ViewBinding(SingerVH target, View source) {
    this.target = target;

    target.tvSingerName = Utils.findRequiredViewAsType(source, R.id.tv_singer_name, "field 'tvSingerName'", TextView.class);
    target.ivSingerPhoto = Utils.findRequiredViewAsType(source, R.id.iv_singer_photo, "field 'ivSingerPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    SingerVH target = this.target;
    // target is set to null just after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSingerName = null;
    target.ivSingerPhoto = null;
  }
}
