/*
 * Looks up the two child views of an AccountControlViewPod by id and stores them in its fields;
 * unbind clears them again and may run only once.
 */
package com.rentera.joymyanmarmusic.view.pod;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.joymyanmarmusic.R;

public class AccountControlViewPod_ViewBinding implements Unbinder {
  private AccountControlViewPod target;

  public AccountControlViewPod_ViewBinding(AccountControlViewPod target) {
    // The pod itself serves as the root view that is searched.
    this(target, target);
  }

  public AccountControlViewPod_ViewBinding(AccountControlViewPod target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not of the given type; the quoted
    // field name goes into that error.
    target.tvLoginStatus = Utils.findRequiredViewAsType(source, R.id.tv_login_status, "field 'tvLoginStatus'", TextView.class);
    target.btnAccControl = Utils.findRequiredViewAsType(source, R.id.btn_acc_control, "field 'btnAccControl'", Button.class);
  }

  @Override
  public void unbind() {
    AccountControlViewPod target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoginStatus = null;
    target.btnAccControl = null;
  }
}
