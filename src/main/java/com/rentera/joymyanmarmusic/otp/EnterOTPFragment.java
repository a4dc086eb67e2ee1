/*
 * Collects the phone number as the first step of the OTP flow and hands it to the hosting activity
 * through Delegate. The next button is enabled only while the field has text. The click handler
 * checks for text again before calling onPhoneEntered.
 */
package com.rentera.joymyanmarmusic.otp;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.fragments.BaseFragment;

public class EnterOTPFragment extends BaseFragment {

    @BindView(R.id.et_phone) EditText etPhone;
    @BindView(R.id.btn_next) Button btnNext;

    private Delegate mDelegate;

    public interface Delegate {
        void onPhoneEntered(String phone);
    }

    public static EnterOTPFragment newInstance() {
        return new EnterOTPFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement Delegate; otherwise this cast throws
        // ClassCastException when the fragment attaches.
        mDelegate = (Delegate) context;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_enter_otp;
    }

    @Override
    protected boolean shouldShowMenu() {
        return false;
    }

    @Override
    public void prepareView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        getActivity().setTitle("Step 1");
        btnNext.setEnabled(false);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on every edit, so clearing the field disables the button again.
                btnNext.setEnabled(!TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.btn_next)
    void onNextClicked() {
        String phone = etPhone.getText().toString();

        // isEmpty only tests for a length of zero, so a field holding only spaces still passes and
        // is sent as the phone number.
        if (!TextUtils.isEmpty(phone)) {
            mDelegate.onPhoneEntered(phone);
        }
    }
}
