// Stand-in for the mukesh OtpView library (not served here): a code entry field that hands the
// code to its listener once all of its digits are typed.
package com.mukesh;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {

    public interface OnOtpCompletionListener {
        void onOtpCompleted(String otp);
    }

    /**
     * Fixed at four digits here, whereas the library reads the digit count from the view's
     * attributes.
     */
    private static final int ITEM_COUNT = 4;
    private OnOtpCompletionListener mListener;

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(ITEM_COUNT)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == ITEM_COUNT && mListener != null) mListener.onOtpCompleted(s.toString());
            }
        });
    }

    public void setListener(OnOtpCompletionListener listener) {
        mListener = listener;
    }

    public void disableKeypad() {
        setEnabled(false);
        setFocusable(false);
    }
}
