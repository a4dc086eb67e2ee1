/*
 * Dagger factory that builds a SortingUtils by passing in a SharedPreferences taken from the
 * provider it was created with; create is the static way to obtain such a factory.
 */
package com.rentera.joymyanmarmusic.utils;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SortingUtils_Factory implements Factory<SortingUtils> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SortingUtils_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SortingUtils get() {
    // Nothing is cached here, so each call yields a new SortingUtils.
    return new SortingUtils(sharedPreferencesProvider.get());
  }

  public static SortingUtils_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SortingUtils_Factory(sharedPreferencesProvider);
  }
}
