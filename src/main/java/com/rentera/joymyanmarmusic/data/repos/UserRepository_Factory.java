/*
 * Supplies UserRepository instances for Dagger from a SharedPreferences provider and a
 * TheSunService provider; create only wraps the constructor.
 */
package com.rentera.joymyanmarmusic.data.repos;

import android.content.SharedPreferences;

import com.rentera.joymyanmarmusic.data.remote.TheSunService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<TheSunService> theSunServiceProvider;

  public UserRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TheSunService> theSunServiceProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.theSunServiceProvider = theSunServiceProvider;
  }

  @Override
  public UserRepository get() {
    // Resolves both providers on every call and builds a new UserRepository, so the single shared
    // instance implied by @Singleton is not kept here.
    return new UserRepository(sharedPreferencesProvider.get(), theSunServiceProvider.get());
  }

  public static UserRepository_Factory create(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TheSunService> theSunServiceProvider) {
    return new UserRepository_Factory(sharedPreferencesProvider, theSunServiceProvider);
  }
}
