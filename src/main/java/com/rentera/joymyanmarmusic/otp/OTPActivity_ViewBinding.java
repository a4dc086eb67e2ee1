/*
 * Binds the activity's content frame, loading overlay and progress bar from its window's views,
 * and sends debounced clicks on the how-to-buy view to onHowToBuy. unbind clears those fields and
 * the listener, and throws if it is called a second time.
 */
package com.rentera.joymyanmarmusic.otp;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.joymyanmarmusic.R;

public class OTPActivity_ViewBinding implements Unbinder {
  private OTPActivity target;

  private View view7f0a02cd;

  @UiThread
  public OTPActivity_ViewBinding(OTPActivity target) {
    // When only the activity is given, views are searched from its window's decor view, which
    // holds the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OTPActivity_ViewBinding(final OTPActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing, so the layout must contain fl_content,
    // view_loading, pb_loading and tv_how_to_buy.
    target.flContent = Utils.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    target.loadingBackground = Utils.findRequiredView(source, R.id.view_loading, "field 'loadingBackground'");
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_how_to_buy, "method 'onHowToBuy'");
    view7f0a02cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHowToBuy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OTPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.loadingBackground = null;
    target.pbLoading = null;

    view7f0a02cd.setOnClickListener(null);
    view7f0a02cd = null;
  }
}
