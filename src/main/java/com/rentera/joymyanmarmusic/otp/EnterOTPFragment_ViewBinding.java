/*
 * Binds the fragment's phone field and next button from its inflated view and routes debounced
 * clicks on the button to onNextClicked. unbind clears those fields and the listener, and can be
 * called only once.
 */
package com.rentera.joymyanmarmusic.otp;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.joymyanmarmusic.R;

public class EnterOTPFragment_ViewBinding implements Unbinder {
  private EnterOTPFragment target;

  private View view7f0a00ac;

  @UiThread
  public EnterOTPFragment_ViewBinding(final EnterOTPFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the layout lacks the id, naming the field in the message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNextClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f0a00ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterOTPFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.btnNext = null;

    view7f0a00ac.setOnClickListener(null);
    view7f0a00ac = null;
  }
}
