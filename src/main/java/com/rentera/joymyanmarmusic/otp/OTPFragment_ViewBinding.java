/*
 * Connects an OTPFragment to its inflated layout. The constructor looks up the OTP view, the
 * status text and four buttons by id, and sends each button click to the matching fragment method
 * through a debouncing listener. The button views are also kept in their own fields so unbind can
 * detach their listeners. Unbind clears every reference and may run only once per binding.
 */
package com.rentera.joymyanmarmusic.otp;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mukesh.OtpView;
import com.rentera.joymyanmarmusic.R;

public class OTPFragment_ViewBinding implements Unbinder {
  private OTPFragment target;

  private View view7f090090;

  private View view7f090083;

  private View view7f090082;

  private View view7f09008c;

  public OTPFragment_ViewBinding(OTPFragment target, View source) {
    this.target = target;

    // The findRequired calls throw when an id is missing from the layout or the view has the wrong
    // type, so a layout mismatch fails at bind time.
    View view;
    target.otpView = Utils.findRequiredViewAsType(source, R.id.otp_view, "field 'otpView'", OtpView.class);
    target.tvOTPStatus = Utils.findRequiredViewAsType(source, R.id.tv_otp_status, "field 'tvOTPStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_number, "field 'btnChangeNumber' and method 'onChangeNumber'");
    target.btnChangeNumber = Utils.castView(view, R.id.btn_change_number, "field 'btnChangeNumber'", Button.class);
    view7f090083 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // calls onChangeNumber once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_resend, "field 'btnResend' and method 'onResend'");
    target.btnResend = Utils.castView(view, R.id.btn_resend, "field 'btnResend'", Button.class);
    view7f090090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResend();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onCancelClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNextClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f09008c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OTPFragment target = this.target;
    // A second unbind fails at once instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otpView = null;
    target.tvOTPStatus = null;
    target.btnChangeNumber = null;
    target.btnResend = null;
    target.btnCancel = null;
    target.btnNext = null;

    // Removing the listeners releases the hold the anonymous listeners keep on the fragment
    // through target.
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
    view7f09008c.setOnClickListener(null);
    view7f09008c = null;
  }
}
