/*
 * A list preference whose bound row shows its title in the app's primary text color and its
 * summary in the secondary one. Choosing and storing the value are left to ListPreference.
 */
package com.rentera.joymyanmarmusic.components.preference;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rentera.joymyanmarmusic.R;

public class WhiteListPreference extends ListPreference {
    public WhiteListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WhiteListPreference(Context context) {
        super(context);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        // Recoloring happens after super has bound the row, and it relies on the layout providing
        // both platform-id text views.
        TextView title = view.findViewById(android.R.id.title);
        TextView summary = view.findViewById(android.R.id.summary);

        title.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryText));
        summary.setTextColor(ContextCompat.getColor(getContext(), R.color.colorSecondaryText));
    }
}
