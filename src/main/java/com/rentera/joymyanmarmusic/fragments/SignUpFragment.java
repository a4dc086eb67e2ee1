/*
 * Collects a new user's name, email, password, gender and birth date, validates them, and asks the
 * user repository to register the account. Done first runs field validation, which marks every
 * failing field at once. It then checks that a birth date and a gender were picked, reporting each
 * with a toast. Registration returns an observable whose null value means success and hands
 * control to the host through the delegate; any other value is shown as an error and the form
 * comes back. Gender and birth date live in fields set by radio clicks and the date dialog.
 */
package com.rentera.joymyanmarmusic.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.utils.AppConstants;
import com.rentera.joymyanmarmusic.utils.EmailValidator;
import com.rentera.joymyanmarmusic.utils.PasswordUtils;
import com.rentera.joymyanmarmusic.utils.TheSunUtils;

import java.util.Calendar;

public class SignUpFragment extends BaseFragment {

  public static SignUpFragment newInstance() {
    return new SignUpFragment();
  }

  @BindView(R.id.ti_username) TextInputLayout tiUsername;
  @BindView(R.id.et_username) TextInputEditText etUsername;
  @BindView(R.id.ti_email) TextInputLayout tiEmail;
  @BindView(R.id.et_email) TextInputEditText etEmail;
  @BindView(R.id.ti_password) TextInputLayout tiPassword;
  @BindView(R.id.et_password) TextInputEditText etPassword;
  @BindView(R.id.ti_confirm_password) TextInputLayout tiConfirmPassword;
  @BindView(R.id.et_confirm_password) TextInputEditText etConfirmPassword;

  @BindView(R.id.container_signup) View containerSignup;
  @BindView(R.id.pb_loading) ProgressBar pbLoading;

  @BindView(R.id.tv_birth_date) TextView tvBirthDate;
  @BindView(R.id.cb_terms_and_conditions) CheckBox cbTermsAndConditions;
  @BindView(R.id.error_tac) TextView errorTac;

  /**
   * Stored as year-month-day with unpadded month and day, for example 2000-3-7. Null until a date
   * is picked.
   */
  private String mBirthDate;
  /**
   * One of male, female or other, set by the radio buttons. Null until one is clicked.
   */
  private String mGender;

  public interface SignUpDelegate {
    void onSignUpDone();

    void onCreateCancel();
  }

  private SignUpDelegate mDelegate;

  /**
   * The hosting context must implement SignUpDelegate, or the cast throws ClassCastException when
   * the fragment attaches.
   */
  @Override public void onAttach(final Context context) {
    super.onAttach(context);
    mDelegate = (SignUpDelegate) context;
  }

  @OnClick(R.id.btn_cancel) void onCancelClicked(final View view) {
    mDelegate.onCreateCancel();
  }

  @Override public int getLayout() {
    return R.layout.fragment_signup;
  }

  @Override public void prepareView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {
    TheSunUtils.makeClickable(getContext(), cbTermsAndConditions);
  }

  @OnClick(R.id.btn_done) void onDoneClicked(final View view) {
    final String username = etUsername.getText().toString().trim();
    final String email = etEmail.getText().toString().trim();
    // Input is trimmed, so spaces around the password are dropped before the checks and the
    // registration call.
    final String password = etPassword.getText().toString().trim();

    // The confirmation is trimmed the same way, so it is compared against the trimmed password.
    if (isValidInput(username, email, password, etConfirmPassword.getText()
        .toString()
        .trim())) {
      if (mBirthDate == null || mBirthDate.isEmpty()) {
        Toast.makeText(getContext(), "Choose your birthday.", Toast.LENGTH_SHORT)
            .show();
        return;
      }
      if (mGender == null) {
        Toast.makeText(getContext(), "choose a gender.", Toast.LENGTH_SHORT).show();
        return;
      }
      // Showing the loader hides the form. On success it stays hidden because the delegate takes
      // over; on error, hideLoading brings the form back.
      showLoading();
      mUserRepo.registerUser(username, email, password, mGender, mBirthDate,
          AppConstants.UserType.USER)
          .observe(this, error -> {
            if (error == null) {
              Toast.makeText(getContext(), "Register successful!", Toast.LENGTH_SHORT)
                  .show();
              mDelegate.onSignUpDone();
            } else {
              hideLoading();
              Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
            }
          });
    }
  }

  /**
   * Runs every check without stopping at the first failure, so all bad fields show errors
   * together. Returns true only when every check passes.
   */
  private boolean isValidInput(final String username, final String email,
      final String password, final String confirmPassword) {

    boolean valid = true;

    if (username.isEmpty()) {
      tiUsername.setError("Username is required!");
      valid = false;
    } else {
      tiUsername.setError(null);
    }

    if (!EmailValidator.isEmailValid(email)) {
      tiEmail.setError("Invalid email address!");
      valid = false;
    } else {
      tiEmail.setError(null);
    }

    if (password.isEmpty()) {
      tiPassword.setError("Password is required!");
      valid = false;
    } else {
      tiPassword.setError(null);
    }

    // When this check also fails, its message overwrites the one set by the empty check just
    // above.
    if (!PasswordUtils.isStrongPassword(password)) {
      tiPassword.setError(
          "Password must include at least one digit, an uppercase, a lowercase, a special " +
              "character, have eight places and " +
              "no whitespace " +
              "allowed.");
      valid = false;
    } else {
      tiConfirmPassword.setError(null);
    }

    // An empty confirmation counts as a mismatch even when the password is also empty.
    if (confirmPassword.isEmpty() || !TextUtils.equals(password, confirmPassword)) {
      tiConfirmPassword.setError("Password doesn't match!");
      valid = false;
    } else {
      tiConfirmPassword.setError(null);
    }

    // The label is only shown here. Hiding it again is left to onErrorTac when the box gets
    // checked.
    if (!cbTermsAndConditions.isChecked()) {
      errorTac.setVisibility(View.VISIBLE);
      valid = false;
    }

    return valid;
  }

  /**
   * Toggles the terms error label with the checkbox state. INVISIBLE keeps the label's layout
   * space, so the form does not shift.
   */
  @OnClick(R.id.cb_terms_and_conditions) void onErrorTac(final CheckBox cbTermsAndConditions) {
    if (cbTermsAndConditions.isChecked()) {
      errorTac.setVisibility(View.INVISIBLE);
    } else {
      errorTac.setVisibility(View.VISIBLE);
    }
  }

  @OnClick(R.id.rb_male) void male() {
    mGender = "male";
  }

  @OnClick(R.id.rb_female) void female() {
    mGender = "female";
  }

  @OnClick(R.id.rb_other) void other() {
    mGender = "other";
  }

  @OnClick(R.id.tv_birth_date) void chooseBirthDateText() {
    createDatePickerDialog();
  }

  @OnClick(R.id.ib_choose_bd) void chooseBirthDateButton() {
    createDatePickerDialog();
  }

  @OnClick(R.id.ib_back) void onBack() {
    getActivity().onBackPressed();
  }

  private void showLoading() {
    containerSignup.setVisibility(View.INVISIBLE);
    pbLoading.setVisibility(View.VISIBLE);
  }

  private void hideLoading() {
    pbLoading.setVisibility(View.INVISIBLE);
    containerSignup.setVisibility(View.VISIBLE);
  }

  /**
   * Opens a date picker that starts on today's date. Months are zero-based in both Calendar and
   * the picker, hence the +1. Picking 7 March 2000 gives month 2, which is shown as 7-3-2000 and
   * stored as 2000-3-7.
   */
  private void createDatePickerDialog() {
    // Get Current Date
    final Calendar c = Calendar.getInstance();
    int currentYear = c.get(Calendar.YEAR);
    int currentMonth = c.get(Calendar.MONTH);
    int currentDay = c.get(Calendar.DAY_OF_MONTH);

    DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
        (view, year, monthOfYear, dayOfMonth) -> {
          tvBirthDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
          mBirthDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        }, currentYear, currentMonth, currentDay);
    datePickerDialog.show();
  }
}
