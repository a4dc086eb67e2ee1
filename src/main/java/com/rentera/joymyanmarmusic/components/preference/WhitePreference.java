/*
 * A plain preference that styles its row the same way as the other preferences here. Each bind
 * colors the title with the primary text color and the summary with the secondary one.
 */
package com.rentera.joymyanmarmusic.components.preference;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rentera.joymyanmarmusic.R;

public class WhitePreference extends Preference {
    public WhitePreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WhitePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WhitePreference(Context context) {
        super(context);
    }

    @Override
    protected void onBindView(View view) {
        // The row's views are filled by the superclass before the colors are set.
        super.onBindView(view);
        // If the inflated layout lacks either platform id, findViewById gives null and the
        // recoloring below cannot proceed.
        TextView title = view.findViewById(android.R.id.title);
        TextView summary = view.findViewById(android.R.id.summary);

        title.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryText));
        summary.setTextColor(ContextCompat.getColor(getContext(), R.color.colorSecondaryText));
    }
}
