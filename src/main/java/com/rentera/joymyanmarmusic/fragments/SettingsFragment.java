/*
 * Shows the settings screen from an XML preference resource, fills in a fixed version label and
 * the font list's current choice, and opens a terms dialog for the privacy and terms entries.
 * While the fragment is started it listens for shared-preference changes. A changed list
 * preference gets its chosen entry's label as its summary, and a change to the font key is also
 * passed to the font helper. The listener is registered in onStart and removed in onStop, so this
 * listener sees no edits made while the fragment is stopped.
 */
package com.rentera.joymyanmarmusic.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.utils.FontHelper;
import com.rentera.joymyanmarmusic.utils.TheSunUtils;

public class SettingsFragment extends PreferenceFragment
    implements SharedPreferences.OnSharedPreferenceChangeListener {

  /**
   * Font helper fetched in onCreate. Its preferences supply the font value shown at start, and
   * setFont receives later font changes.
   */
  FontHelper fontHelper;

  @Override public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before any findPreference call, since the keys looked up below come from this
    // resource.
    addPreferencesFromResource(R.xml.pref_settings);
    fontHelper = FontHelper.getInstance(getActivity());

    // set version name
    final Preference versionPref = findPreference("prefs_version_name");
    versionPref.setSummary("version: 1.2.3");

    // update preference label
    Preference pref = findPreference(getString(R.string.pref_font_key));
    // Guards against the font key being absent from the loaded resource.
    if (pref != null) {
      setListPreferenceSummary(pref,
          fontHelper.getSharedPreferences().getString(pref.getKey(), ""));
    }

    // Both click handlers return true to mark the click as handled.
    findPreference("pp").setOnPreferenceClickListener(preference -> {
      TheSunUtils.showTermsAndConditionsDialog(getActivity(),
          "https://www.songs.example/admin/privacypolicy");
      return true;
    });
    findPreference("tos").setOnPreferenceClickListener(preference -> {
      TheSunUtils.showTermsAndConditionsDialog(getActivity(),
          "https://www.songs.example/admin/termsandconditiontemplate");
      return true;
    });
  }

  @Override public void onStart() {
    super.onStart();
    getPreferenceScreen().getSharedPreferences()
        .registerOnSharedPreferenceChangeListener(this);
  }

  @Override public void onStop() {
    super.onStop();
    getPreferenceScreen().getSharedPreferences()
        .unregisterOnSharedPreferenceChangeListener(this);
  }

  @Override public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences,
      final String s) {
    // Keys with no matching preference on this screen are ignored.
    final Preference pref = findPreference(s);
    if (pref != null) {
      if (pref instanceof ListPreference) {
        setListPreferenceSummary(pref, sharedPreferences.getString(s, ""));
      }
      // The font entry gets both the summary update above and the helper update here.
      if (s.equals(getString(R.string.pref_font_key))) {
        fontHelper.setFont(sharedPreferences.getString(s, ""));
      }
    }
  }

  /**
   * Shows the readable entry that matches a stored value. For example, with entry values a and b
   * and entries A and B, value b gives index 1 and summary B. An unknown or empty value gives
   * index -1 and leaves the summary unchanged. The caller must pass a ListPreference, or the cast
   * throws.
   */
  private void setListPreferenceSummary(final Preference preference, final String value) {
    final ListPreference listPreference = (ListPreference) preference;
    final int index = listPreference.findIndexOfValue(value);
    if (index >= 0) {
      preference.setSummary(listPreference.getEntries()[index]);
    }
  }
}
