package com.rentera.joymyanmarmusic.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesHelper {

    private SharedPreferences mSharedPreferences;

    public SharedPreferencesHelper(Context context) {
        // Every instance opens the same private PREF_KEY file, so all of them share stored values.
        mSharedPreferences = context.getSharedPreferences(AppConstants.PREF_KEY, Context.MODE_PRIVATE);
    }

    public SharedPreferences getSharedPreferences(){
        return mSharedPreferences;
    }
}
