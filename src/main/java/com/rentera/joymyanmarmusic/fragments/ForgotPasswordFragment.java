/*
 * Lets a user request a password-reset email. A send tap validates the typed address, calls the
 * repository off the main thread and turns the server's status string into a status message or a
 * field error. The status text, the email field error and the loading state are the UI state these
 * methods share. Loading disables the input and button and shows the spinner. Every send first
 * restores the default status, and every reply or failure re-enables input before its outcome is
 * shown.
 */
package com.rentera.joymyanmarmusic.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.utils.EmailValidator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class ForgotPasswordFragment extends BaseFragment {

    @BindView(R.id.tl_email)
    TextInputLayout tlEmail;
    @BindView(R.id.et_email)
    TextInputEditText etEmail;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.btn_send)
    Button btnSend;

    public static ForgotPasswordFragment newInstance() {
        return new ForgotPasswordFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_forgot_pw;
    }

    @Override
    public void prepareView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {

    }

    /**
     * The checks run in order and stop at the first failure, so an empty field shows "Required"
     * rather than the format error.
     */
    @OnClick(R.id.btn_send)
    void onSendClicked(View view) {
        // Clears any success or error text left by an earlier send.
        resetStatus();
        String email = etEmail.getText().toString();

        if (TextUtils.isEmpty(email)) {
            tlEmail.setError("Required");
            return;
        }

        if (!EmailValidator.isEmailValid(email)) {
            tlEmail.setError("Provide a valid email address.");
            return;
        }

        // Both checks passed, so any earlier field error is removed before the request starts.
        tlEmail.setError(null);
        showLoading();
        // The request runs on the io scheduler and its result comes back on the main thread; the
        // map also runs there because it follows observeOn. The subscription is kept in the shared
        // composite disposable.
        mCompositeDisposable.add(
                mDataRepository.forgotPassword(email)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(forgotPasswordResponse -> forgotPasswordResponse.response)
                        .subscribe(status -> {
                            // Input is re-enabled before the outcome is shown. Statuses are
                            // compared ignoring case, and a status matching none of the three
                            // cases leaves the default status text.
                            hideLoading();
                            if (status.equalsIgnoreCase("Success")) {
                                showSuccess();
                            } else if (status.equalsIgnoreCase("Error")) {
                                showError();
                            } else if (status.equalsIgnoreCase("Not exist")) {
                                // For "Not exist" the message goes on the email field, and the
                                // status line returns to its default text.
                                tlEmail.setError("No user associated with this email address.");
                                resetStatus();
                            }
                        }, throwable -> {
                            // A failed request or mapping gets the same generic message as an
                            // "Error" status, and the throwable is logged.
                            hideLoading();
                            showError();
                            Timber.e(throwable);
                        })
        );
    }

    private void showSuccess() {
        tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.colorGreen));
        tvStatus.setText("Send successfully! Check your inbox to change password.");
    }

    private void showError() {
        tvStatus.setTextColor(Color.parseColor("#CE4844"));
        tvStatus.setText("An error occurred. Try again later.");
    }

    private void resetStatus() {
        tvStatus.setText(R.string.text_reset_pw);
        tvStatus.setTextColor(Color.WHITE);
    }

    private void showLoading() {
        etEmail.setEnabled(false);
        btnSend.setEnabled(false);
        pbLoading.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        // INVISIBLE rather than GONE keeps the spinner's space, so the form does not shift when
        // loading ends.
        pbLoading.setVisibility(View.INVISIBLE);
        etEmail.setEnabled(true);
        btnSend.setEnabled(true);
    }
}
