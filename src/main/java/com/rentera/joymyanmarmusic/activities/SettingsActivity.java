/*
 * Hosts SettingsFragment in the window's content area, under an action bar whose up button closes
 * the screen.
 */
package com.rentera.joymyanmarmusic.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.rentera.joymyanmarmusic.fragments.SettingsFragment;

/**
 * Shows the app's preferences.
 */
public class SettingsActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState == null) {
            // Uses the platform fragment manager, not the support one. The fragment is added only
            // on a fresh start because recreation restores it.
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up only finishes, which returns to whichever screen opened settings.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
