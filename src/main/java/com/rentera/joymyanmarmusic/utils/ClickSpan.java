/*
 * Turns part of a TextView's text into a clickable link. clickify finds the first occurrence of
 * the given substring, attaches this span over it and makes sure the view routes touches to spans;
 * a tap then reaches onClick, which forwards it to the stored listener.
 */
package com.rentera.joymyanmarmusic.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class ClickSpan extends ClickableSpan {

    private OnClickListener mListener;

    public void onClick(View v) {
        if (mListener != null) mListener.onClick();
    }

    /**
     * Each call replaces the stored listener, so one instance serves one listener at a time; for
     * example, text "Agree to Terms" with clickableText "Terms" gives start 9 and end 14.
     */
    public void clickify (TextView view, final String clickableText, final OnClickListener listener) {
        this.mListener = listener;
        CharSequence text = view.getText();
        String string = text.toString();
        int start = string.indexOf(clickableText);
        int end = start + clickableText.length();
        // When there is no match the view is left untouched, though the listener has already been
        // stored.
        if (start == -1) return;
        if (text instanceof Spannable) {
            ((Spannable)text).setSpan(this, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Text that is not Spannable can't hold spans, so it is copied into a SpannableString
            // and set back on the view.
            SpannableString s = SpannableString.valueOf(text);
            s.setSpan(this, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(s);
        }
        MovementMethod m = view.getMovementMethod();
        // Without LinkMovementMethod, taps on the span are not passed to onClick.
        if ((m == null) || !(m instanceof LinkMovementMethod)) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public interface OnClickListener  {
        void onClick();
    }
}
