/*
 * Connects a LoginFragment to its inflated view. The constructor fills the fragment's view fields
 * by id and attaches click listeners to the terms checkbox, the login button and the
 * forgot-password text. Each clicked view is kept so unbind can detach its listener. unbind clears
 * the fields and listeners and throws if called again.
 */
package com.rentera.joymyanmarmusic.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputLayout;
import com.rentera.joymyanmarmusic.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * These three views are held only so unbind can remove their listeners.
   */
  private View cbTermsAndConditionsView;

  private View loginView;

  private View forgotPwView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.btnFbLogin = Utils.findRequiredViewAsType(source, R.id.btn_fb_login, "field 'btnFbLogin'", LoginButton.class);
    target.tiUsername = Utils.findRequiredViewAsType(source, R.id.ti_username, "field 'tiUsername'", TextInputLayout.class);
    target.tiPassword = Utils.findRequiredViewAsType(source, R.id.ti_password, "field 'tiPassword'", TextInputLayout.class);
    // Looked up without a type check, since the fragment holds this one as a plain View.
    target.containerLogin = Utils.findRequiredView(source, R.id.container_login, "field 'containerLogin'");
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.cb_terms_and_conditions, "field 'cbTermsAndConditions' and method 'onErrorTac'");
    target.cbTermsAndConditions = Utils.castView(view, R.id.cb_terms_and_conditions, "field 'cbTermsAndConditions'", CheckBox.class);
    cbTermsAndConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to CheckBox before onErrorTac runs; a view of another type
        // throws an exception naming the method and parameter.
        target.onErrorTac(Utils.castParam(p0, "doClick", 0, "onErrorTac", 0, CheckBox.class));
      }
    });
    target.errorTac = Utils.findRequiredViewAsType(source, R.id.error_tac, "field 'errorTac'", TextView.class);
    // The login button is bound only for its click, so the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLoginClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked(p0);
      }
    });
    // The forgot-password text is also bound only for its click and calls onForgotPw with no
    // arguments.
    view = Utils.findRequiredView(source, R.id.tv_forgot_pw, "method 'onForgotPw'");
    forgotPwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPw();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // Clearing target first makes a repeated unbind throw rather than touch the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFbLogin = null;
    target.tiUsername = null;
    target.tiPassword = null;
    target.containerLogin = null;
    target.pbLoading = null;
    target.cbTermsAndConditions = null;
    target.errorTac = null;

    // Listeners are removed so the views stop calling into the fragment after unbinding.
    cbTermsAndConditionsView.setOnClickListener(null);
    cbTermsAndConditionsView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    forgotPwView.setOnClickListener(null);
    forgotPwView = null;
  }
}
