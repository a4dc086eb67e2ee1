/*
 * A checkbox preference that recolors its row on every bind. The standard title and summary views
 * get the app's primary and secondary text colors, and the checking behavior stays with the
 * superclass.
 */
package com.rentera.joymyanmarmusic.components.preference;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rentera.joymyanmarmusic.R;

public class WhiteCheckBoxPreference extends CheckBoxPreference {
    public WhiteCheckBoxPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WhiteCheckBoxPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public WhiteCheckBoxPreference(Context context) {
        super(context);
    }

    @Override
    protected void onBindView(View view) {
        // The superclass binds the row's text first, and the colors are then applied on top.
        super.onBindView(view);

        // Both views are looked up by platform ids, so the layout in use must contain them or the
        // setTextColor calls below fail on null.
        TextView title = view.findViewById(android.R.id.title);
        TextView summary = view.findViewById(android.R.id.summary);

        title.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryText));
        summary.setTextColor(ContextCompat.getColor(getContext(), R.color.colorSecondaryText));
    }
}
