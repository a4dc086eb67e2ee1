/*
 * Connects a ForgotPasswordFragment to its inflated view. The constructor looks up each view by
 * id, stores it in the fragment's fields and routes send-button clicks to onSendClicked. unbind
 * reverses both and may run only once.
 */
package com.rentera.joymyanmarmusic.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rentera.joymyanmarmusic.R;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  private ForgotPasswordFragment target;

  private View sendButtonView;

  @UiThread
  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, with the quoted field name in the message, when the id is missing or the
    // view has another type.
    target.tlEmail = Utils.findRequiredViewAsType(source, R.id.tl_email, "field 'tlEmail'", TextInputLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", TextInputEditText.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onSendClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    // The button view is kept here so unbind can still detach its listener after the fragment's
    // field is cleared.
    sendButtonView = view;
    // The debouncing listener filters rapid repeat taps before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    // Nulling target first makes a second unbind call throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlEmail = null;
    target.etEmail = null;
    target.tvStatus = null;
    target.pbLoading = null;
    target.btnSend = null;

    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
