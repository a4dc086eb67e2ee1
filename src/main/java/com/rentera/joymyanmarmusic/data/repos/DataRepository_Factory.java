/*
 * Builds DataRepository instances for Dagger from seven Providers, one per constructor dependency.
 * The static create method only wraps the constructor. get() asks every provider for its value at
 * call time, so the factory stores providers, not dependencies.
 */
package com.rentera.joymyanmarmusic.data.repos;

import android.content.SharedPreferences;

import com.rentera.joymyanmarmusic.data.local.AppDB;
import com.rentera.joymyanmarmusic.data.remote.SmsPohService;
import com.rentera.joymyanmarmusic.data.remote.TheSunService;
import com.rentera.joymyanmarmusic.data.remote.YoutubeService;
import com.rentera.joymyanmarmusic.otp.OTPUtils;
import com.rentera.joymyanmarmusic.utils.FontHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataRepository_Factory implements Factory<DataRepository> {
  /**
   * Providers stay unresolved until get() runs, so each dependency is created or looked up only
   * when a DataRepository is actually requested.
   */
  private final Provider<TheSunService> theSunServiceProvider;

  private final Provider<YoutubeService> youtubeServiceProvider;

  private final Provider<SmsPohService> smsPohServiceProvider;

  private final Provider<AppDB> dbProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<OTPUtils> oTPUtilsProvider;

  private final Provider<FontHelper> fontHelperProvider;

  public DataRepository_Factory(Provider<TheSunService> theSunServiceProvider,
      Provider<YoutubeService> youtubeServiceProvider,
      Provider<SmsPohService> smsPohServiceProvider, Provider<AppDB> dbProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<OTPUtils> oTPUtilsProvider,
      Provider<FontHelper> fontHelperProvider) {
    this.theSunServiceProvider = theSunServiceProvider;
    this.youtubeServiceProvider = youtubeServiceProvider;
    this.smsPohServiceProvider = smsPohServiceProvider;
    this.dbProvider = dbProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.oTPUtilsProvider = oTPUtilsProvider;
    this.fontHelperProvider = fontHelperProvider;
  }

  @Override
  public DataRepository get() {
    // Each call resolves all seven providers in constructor-argument order and returns a fresh
    // DataRepository; this class keeps no instance between calls.
    return new DataRepository(theSunServiceProvider.get(), youtubeServiceProvider.get(), smsPohServiceProvider.get(), dbProvider.get(), sharedPreferencesProvider.get(), oTPUtilsProvider.get(), fontHelperProvider.get());
  }

  /**
   * Static entry point used instead of the constructor; it does no checks, so a null provider only
   * fails later when get() dereferences it.
   */
  public static DataRepository_Factory create(Provider<TheSunService> theSunServiceProvider,
      Provider<YoutubeService> youtubeServiceProvider,
      Provider<SmsPohService> smsPohServiceProvider, Provider<AppDB> dbProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<OTPUtils> oTPUtilsProvider,
      Provider<FontHelper> fontHelperProvider) {
    return new DataRepository_Factory(theSunServiceProvider, youtubeServiceProvider, smsPohServiceProvider, dbProvider, sharedPreferencesProvider, oTPUtilsProvider, fontHelperProvider);
  }
}
