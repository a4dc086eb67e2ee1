/*
 * Connects SignUpFragment's annotated fields and click handlers to the views inside a given root
 * view, and later disconnects them. The constructor looks up each required view by id and assigns
 * it to the fragment. For clickable views it also stores the view and attaches a debouncing
 * listener that calls the matching fragment method. The buttons and radio buttons have only click
 * handlers, so they are held solely in this object, which lets their listeners be removed. unbind
 * clears every field and listener and may run only once; a second call throws.
 */
package com.rentera.joymyanmarmusic.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rentera.joymyanmarmusic.R;

public class SignUpFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings. unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private SignUpFragment target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View tvBirthDateView;
  private View cbTermsAndConditionsView;
  private View cancelButtonView;
  private View doneButtonView;
  private View maleView;
  private View femaleView;
  private View otherView;
  private View chooseBirthDateButtonView;
  private View backButtonView;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing from source or has the
   * wrong type. The description strings name the field or method in that error.
   */
  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    // Reused for each view that needs a click listener, including those that also fill a field.
    View view;
    target.tiUsername = Utils.findRequiredViewAsType(source, R.id.ti_username, "field 'tiUsername'",
        TextInputLayout.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'",
        TextInputEditText.class);
    target.tiEmail = Utils.findRequiredViewAsType(source, R.id.ti_email, "field 'tiEmail'",
        TextInputLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'",
        TextInputEditText.class);
    target.tiPassword = Utils.findRequiredViewAsType(source, R.id.ti_password, "field 'tiPassword'",
        TextInputLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'",
        TextInputEditText.class);
    target.tiConfirmPassword = Utils.findRequiredViewAsType(source, R.id.ti_confirm_password,
        "field 'tiConfirmPassword'", TextInputLayout.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'",
        TextInputEditText.class);
    target.containerSignup = Utils.findRequiredView(source, R.id.container_signup,
        "field 'containerSignup'");
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'",
        ProgressBar.class);
    // This view is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_birth_date, "field 'tvBirthDate' and method 'chooseBirthDateText'");
    target.tvBirthDate = Utils.castView(view, R.id.tv_birth_date, "field 'tvBirthDate'",
        TextView.class);
    tvBirthDateView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseBirthDateText();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_terms_and_conditions,
        "field 'cbTermsAndConditions' and method 'onErrorTac'");
    target.cbTermsAndConditions = Utils.castView(view, R.id.cb_terms_and_conditions,
        "field 'cbTermsAndConditions'", CheckBox.class);
    cbTermsAndConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // castParam converts the clicked view to the CheckBox that onErrorTac expects, failing
        // with a message naming the method if it is not one.
        target.onErrorTac(Utils.castParam(p0, "doClick", 0, "onErrorTac", 0, CheckBox.class));
      }
    });
    target.errorTac = Utils.findRequiredViewAsType(source, R.id.error_tac, "field 'errorTac'",
        TextView.class);
    // The buttons have no field in the fragment, so only the method name appears in the error
    // description.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClicked'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCancelClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onDoneClicked'");
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDoneClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_male, "method 'male'");
    maleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.male();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_female, "method 'female'");
    femaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.female();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_other, "method 'other'");
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.other();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_choose_bd, "method 'chooseBirthDateButton'");
    chooseBirthDateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseBirthDateButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onBack'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  /**
   * target is cleared before anything else, so a repeated call fails at the null check.
   */
  @Override public void unbind() {
    final SignUpFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulls the fragment's view fields so the fragment keeps no reference to the old view tree
    // through them.
    target.tiUsername = null;
    target.etUsername = null;
    target.tiEmail = null;
    target.etEmail = null;
    target.tiPassword = null;
    target.etPassword = null;
    target.tiConfirmPassword = null;
    target.etConfirmPassword = null;
    target.containerSignup = null;
    target.pbLoading = null;
    target.tvBirthDate = null;
    target.cbTermsAndConditions = null;
    target.errorTac = null;

    // Each listener refers to the fragment, so removing it drops the view's link back to the
    // fragment.
    tvBirthDateView.setOnClickListener(null);
    tvBirthDateView = null;
    cbTermsAndConditionsView.setOnClickListener(null);
    cbTermsAndConditionsView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    maleView.setOnClickListener(null);
    maleView = null;
    femaleView.setOnClickListener(null);
    femaleView = null;
    otherView.setOnClickListener(null);
    otherView = null;
    chooseBirthDateButtonView.setOnClickListener(null);
    chooseBirthDateButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
