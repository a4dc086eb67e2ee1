/*
 * Runs the second step of phone verification. A code typed into the OtpView is checked against the
 * code held by the injected OTPUtils. A countdown keeps the resend and change-number buttons
 * disabled until it ends. Button clicks go straight to the hosting activity, which must implement
 * Delegate. The timer is created lazily, cancelled in onDestroy, and changes views only between
 * onStart and onStop, as tracked by showTimerUI.
 */
package com.rentera.joymyanmarmusic.otp;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.mukesh.OtpView;
import com.rentera.joymyanmarmusic.JoyMyanmarMusicApp;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.fragments.BaseFragment;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class OTPFragment extends BaseFragment {
    /**
     * Stores the number under the "phone" key that onCreate reads back.
     */
    public static OTPFragment newInstance(String phone) {
        OTPFragment fragment = new OTPFragment();
        Bundle args = new Bundle();
        args.putString("phone", phone);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.otp_view)
    OtpView otpView;
    @BindView(R.id.tv_otp_status)
    TextView tvOTPStatus;
    @BindView(R.id.btn_change_number)
    Button btnChangeNumber;
    @BindView(R.id.btn_resend)
    Button btnResend;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_next)
    Button btnNext;

    private Delegate mDelegate;
    @Inject
    OTPUtils mOTPUtils;
    private String mPhone;
    private CountDownTimer mTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance; without them getArguments() returns null and
        // this line throws.
        mPhone = getArguments().getString("phone");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement Delegate, or the cast throws ClassCastException. The
        // injection that follows fills mOTPUtils, which the listener in setupOTPView relies on.
        mDelegate = (Delegate) context;

        ((JoyMyanmarMusicApp) context.getApplicationContext()).getComponent().inject(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_otp;
    }

    @Override
    protected boolean shouldShowMenu() {
        return false;
    }

    @Override
    public void prepareView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle("Step 2");
        // The listener is set before the countdown begins; startTimer reuses a timer left from an
        // earlier call instead of building a second one.
        setupOTPView();
        startTimer();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Timer callbacks check this flag, so they skip view updates while the fragment is
        // stopped.
        showTimerUI = true;
    }

    @Override
    public void onStop() {
        showTimerUI = false;
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
    }

    @OnClick(R.id.btn_resend)
    void onResend() {
        mDelegate.onResend();
    }

    @OnClick(R.id.btn_change_number)
    void onChangeNumber() {
        mDelegate.onChangeNumber();
    }

    @OnClick(R.id.btn_next)
    void onNextClicked() {
        mDelegate.onOTPSuccess();
    }

    @OnClick(R.id.btn_cancel)
    void onCancelClicked() {
        mDelegate.onCancel();
    }

    private void setupOTPView() {
        // The entered code is compared with the one stored by the latest generateOTPMessage call
        // on OTPUtils. A wrong code only shows a toast and leaves entry open.
        otpView.setListener(otp -> {
            Timber.d("otp entered");
            if (mOTPUtils.isCorrectOTP(otp)) {
                onOTPVerificationSucceed();
            } else {
                Toast.makeText(getContext(), "Incorrect OTP. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void onOTPVerificationSucceed() {
        // Locks further entry and swaps the retry controls for Cancel and Next, whose clicks
        // report to Delegate.
        otpView.disableKeypad();
        btnCancel.setVisibility(View.VISIBLE);
        btnNext.setVisibility(View.VISIBLE);
        tvOTPStatus.setVisibility(View.GONE);
        btnChangeNumber.setVisibility(View.GONE);
        btnResend.setVisibility(View.GONE);
    }

    private boolean showTimerUI;

    private void createTimer() {
        // Counts down 5000 ms, with a tick roughly every 1000 ms.
        mTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (showTimerUI) {
                    // Splits the remaining time into whole minutes and leftover seconds. For
                    // example, 65000 ms gives 1 min and 65 - 60 = 5 sec; within this 5 s timer the
                    // minutes part stays 0.
                    tvOTPStatus.setText(getString(R.string.text_otp_not_arrived_prompt) + "\n" + String.format("Try again in %d min, %d sec",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

                    btnResend.setTextColor(Color.GRAY);
                    // Both retry actions stay disabled while the countdown runs.
                    btnChangeNumber.setEnabled(false);
                    btnResend.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                if (showTimerUI) {
                    // Restores the resend colour and re-enables both retry buttons once the
                    // countdown ends.
                    btnResend.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    btnChangeNumber.setEnabled(true);
                    btnResend.setEnabled(true);
                    tvOTPStatus.setText(R.string.text_otp_not_arrived_prompt);
                }
            }
        };
    }

    private void startTimer() {
        if (mTimer == null) {
            createTimer();
        }
        mTimer.start();
    }

    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            // Clearing the field lets a later startTimer build a fresh timer.
            mTimer = null;
        }
    }

    public interface Delegate {
        void onResend();

        void onChangeNumber();

        void onOTPSuccess();

        void onCancel();
    }
}
