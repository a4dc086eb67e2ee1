/*
 * Runs phone verification in steps: the phone-number step, then the OTP code step once the server
 * has sent the message, then a handoff to the transaction screen. Fragment callbacks drive the
 * flow. onPhoneEntered and onResend both go through sendOTP, which shows a loading overlay. On
 * success it stores the operator from the response and shows the code step. mPhone and mProvider
 * carry the number and operator to TransactionActivity when the code is confirmed.
 */
package com.rentera.joymyanmarmusic.otp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.activities.BaseActivity;
import com.rentera.joymyanmarmusic.activities.TransactionActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class OTPActivity extends BaseActivity
        implements OTPFragment.Delegate, EnterOTPFragment.Delegate {

    @BindView(R.id.fl_content) View flContent;
    @BindView(R.id.view_loading) View loadingBackground;
    @BindView(R.id.pb_loading) ProgressBar pbLoading;

    private String mProvider;
    private String mPhone;

    public static Intent newIntent(Context context) {
        return new Intent(context, OTPActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // fl_content is still empty here, so this first step is not put on the back stack.
        displayFragment(EnterOTPFragment.newInstance());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_otp;
    }

    @OnClick(R.id.tv_how_to_buy)
    void onHowToBuy() {
        showHowToBuyDialog();
    }

    @Override
    public void onChangeNumber() {
        // Pops the entry added when the code step was shown, which brings back the phone step.
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onOTPSuccess() {
        //otp success
        processTransaction();
    }

    @Override
    public void onResend() {
        sendOTP(); //resend otp
    }

    @Override
    public void onCancel() {
        //cancel otp
        finish();
    }

    @Override
    public void onPhoneEntered(String phoneNumber) {
        mPhone = phoneNumber;
        sendOTP(); //send otp with phone number
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Leaving the code step asks for confirmation first; the other steps use the default back
        // behaviour.
        if (fragment instanceof OTPFragment) {
            new AlertDialog.Builder(this, R.style.BuyDialogTheme)
                    .setTitle("Discard changes ?")
                    .setMessage("Your OTP process will be discard.")
                    .setPositiveButton("Proceed anyway", (dialog, which) -> {
                        // For example, after going from the phone step to the code step the count
                        // is 1, so confirming finishes the activity instead of returning to the
                        // phone step.
                        if (getSupportFragmentManager().getBackStackEntryCount() < 2) {
                            finish();
                        } else {
                            super.onBackPressed();
                        }
                    })
                    .setNegativeButton("Cancel", null)
                    .create()
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    private void displayFragment(Fragment fragment) {
        // replace puts the new step in place of the old one; only the step from the phone number
        // to the code is kept on the back stack, so change number returns to the phone step. Back
        // on the code step finishes the activity instead (see onBackPressed).
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_content, fragment);
        // This check runs before commit, so it sees the step being replaced. Going from phone to
        // code adds an entry; a resend that replaces one code step with a new one does not.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof EnterOTPFragment) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    private void showHowToBuyDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.HowToBuyDialogTheme);

        WebView wv = new WebView(this);
        wv.loadUrl("https://www.store.example/admin/howtouseapitemplate");
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links clicked inside the help page load in this same WebView.
                view.loadUrl(url);

                return true;
            }
        });

        alert.setView(wv);
        alert.setNegativeButton("Close", (dialog, which) -> {
            dialog.dismiss();
        });
        alert.show();
    }

    private void processTransaction() {
        Intent intent = new Intent(this, TransactionActivity.class);
        // TransactionActivity receives these under the keys "provider" and "phone". finish() takes
        // this screen off the stack, so going back from the transaction does not return here.
        intent.putExtra("provider", mProvider);
        intent.putExtra("phone", mPhone);
        startActivity(intent);
        finish();
    }

    private void sendOTP() {
        //show loading

        showLoading();

        // The same call serves the first send and a resend, with false in both cases.
        // The request ends with the screen (BaseActivity's onDestroy disposes it).
        mDisposables.add(mDataRepository.sendOTPMsg(mPhone, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(smsPohResponse -> {
                    //hide loading
                    hideLoading();

                    // Only the first entry of data is read; its operator is passed on later by
                    // processTransaction.
                    mProvider = smsPohResponse.data.get(0).operator;
                    // On a resend, this replaces the current code step with a fresh one, without
                    // adding a back stack entry.
                    displayFragment(OTPFragment.newInstance(mPhone));
                }, throwable -> {
                    //hide loading
                    hideLoading();

                    // On failure the current step stays on screen, so the user can retry from it.
                    Toast.makeText(this, "Error sending OTP message. Please try again.", Toast.LENGTH_SHORT).show();
                    Timber.e(throwable);
                }));

    }

    public void showLoading() {
        // The overlay and spinner change together. Both the success and the error handler call
        // hideLoading.
        loadingBackground.setVisibility(View.VISIBLE);
        pbLoading.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loadingBackground.setVisibility(View.GONE);
        pbLoading.setVisibility(View.GONE);
    }
}
