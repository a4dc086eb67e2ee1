/*
 * Keeps one sorting choice for the user in the injected SharedPreferences under a fixed key, with
 * SORTING_SONG and SORTING_ALBUM as the named values.
 */
package com.rentera.joymyanmarmusic.utils;

import android.content.SharedPreferences;

import javax.inject.Inject;

public class SortingUtils {

    private SharedPreferences mSharedPreferences;

    public final static String PREF_SORTING_KEY = "com.rentera.joymyanmarmusic.PREF_SORTING";
    public final static int SORTING_SONG = 100;
    public final static int SORTING_ALBUM = 200;

    @Inject
    public SortingUtils(SharedPreferences sharedPreferences){
        this.mSharedPreferences = sharedPreferences;
    }

    public int getUserSorting() {
        // Until something has been saved, this returns song sorting (100).
        return mSharedPreferences.getInt(PREF_SORTING_KEY, SORTING_SONG);
    }

    public void setUserSorting(int sorting){
        // Any int is stored as given, and apply() updates the in-memory value at once, so the next
        // getUserSorting sees it.
        this.mSharedPreferences.edit().putInt(PREF_SORTING_KEY, sorting).apply();
    }
}
