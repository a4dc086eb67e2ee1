/*
 * Fills SplashFragment's image and two text view fields from the views with matching ids under the
 * given root, and nulls them on unbind. A missing id or wrong view type makes the lookup fail with
 * the field named. Calling unbind twice throws, since the first call clears target.
 */
package com.rentera.joymyanmarmusic.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.joymyanmarmusic.R;

public class SplashFragment_ViewBinding implements Unbinder {
  private SplashFragment target;

  public SplashFragment_ViewBinding(SplashFragment target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.textView, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'tvTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvOne = null;
    target.tvTwo = null;
  }
}
