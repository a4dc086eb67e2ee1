/*
 * Stores the user's font choice in the default shared preferences under a key taken from string
 * resources. The setters write "uni", "zg" or any given value asynchronously; isUnicode reads the
 * value back case-insensitively, and startFontSetup reports whether no choice is stored yet.
 * Instances come either from injection or from a lazily created static copy.
 */
package com.rentera.joymyanmarmusic.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.rentera.joymyanmarmusic.R;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FontHelper {

    private final String PREF_FONT;
    private static FontHelper INSTANCE;

    private SharedPreferences mSharedPreferences;

    @Inject
    public FontHelper(Context context) {
        PREF_FONT = context.getString(R.string.pref_font_key);
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Creates the static copy on the first call, using that call's context, and returns it on
     * later calls, ignoring their contexts; it is a separate object from any injected instance,
     * though both read the same preferences.
     */
    public static FontHelper getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new FontHelper(context);
        }

        return INSTANCE;
    }

    public SharedPreferences getSharedPreferences() {
        return mSharedPreferences;
    }

    public void setUni() {
        mSharedPreferences.edit().putString(PREF_FONT, "uni").apply();
    }

    public void setZg() {
        mSharedPreferences.edit().putString(PREF_FONT, "zg").apply();
    }

    public void setFont(String font) {
        mSharedPreferences.edit().putString(PREF_FONT, font).apply();
    }

    public boolean isUnicode() {
        // An unset value reads as "", so isUnicode is false until a font is chosen.
        return mSharedPreferences.getString(PREF_FONT, "").equalsIgnoreCase("uni");
    }

    public boolean startFontSetup() {
        // True when the key is missing or was set to an empty string, for example by setFont("").
        return mSharedPreferences.getString(PREF_FONT, "").equals("");
    }
}
