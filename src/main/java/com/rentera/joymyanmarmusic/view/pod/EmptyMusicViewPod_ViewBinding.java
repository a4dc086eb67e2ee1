/*
 * Looks up the five child views of an EmptyMusicViewPod and wires its two buttons to
 * onLoginClicked and onInternetSetting. The click listeners are debounced ButterKnife listeners
 * that forward to the pod. The binding keeps its own references to both button views so that
 * unbind can detach their listeners. unbind then clears the pod's fields and may run only once.
 */
package com.rentera.joymyanmarmusic.view.pod;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.joymyanmarmusic.R;

public class EmptyMusicViewPod_ViewBinding implements Unbinder {
  private EmptyMusicViewPod target;

  /**
   * Kept so unbind can remove the listeners; the internet settings button has no field on the pod.
   */
  private View btnLoginView;
  private View btnInternetSettingView;

  public EmptyMusicViewPod_ViewBinding(EmptyMusicViewPod target) {
    this(target, target);
  }

  public EmptyMusicViewPod_ViewBinding(final EmptyMusicViewPod target, View source) {
    this.target = target;

    View view;
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // Found once and used both for the field and for the click listener; the message names both
    // and goes into the error thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onLoginClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    target.viewNoConnection = Utils.findRequiredView(source, R.id.view_no_connection, "field 'viewNoConnection'");
    target.viewEmptyStatus = Utils.findRequiredView(source, R.id.view_empty_status, "field 'viewEmptyStatus'");
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    view = Utils.findRequiredView(source, R.id.btn_internet_setting, "method 'onInternetSetting'");
    btnInternetSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInternetSetting();
      }
    });
  }

  @Override
  public void unbind() {
    EmptyMusicViewPod target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.btnLogin = null;
    target.viewNoConnection = null;
    target.viewEmptyStatus = null;
    target.loading = null;

    // Removing the listeners drops their hold on the pod, whose fields are already cleared above.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnInternetSettingView.setOnClickListener(null);
    btnInternetSettingView = null;
  }
}
