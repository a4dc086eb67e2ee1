/*
 * Dagger factory that creates TheSunService from the Retrofit its provider yields, the module
 * method expecting the @TheSun instance. Both get() and the static proxy delegate to
 * RetrofitModule.provideTheSunService and reject a null result with NullPointerException.
 */
package com.rentera.joymyanmarmusic.di;

import com.rentera.joymyanmarmusic.data.remote.TheSunService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideTheSunServiceFactory
    implements Factory<TheSunService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideTheSunServiceFactory(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TheSunService get() {
    // The Retrofit is fetched at call time and nothing is stored, so sharing of one Retrofit
    // across services depends on the provider passed in, not on this class.
    return Preconditions.checkNotNull(
        module.provideTheSunService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitModule_ProvideTheSunServiceFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideTheSunServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link RetrofitModule#provideTheSunService(Retrofit)}. */
  public static TheSunService proxyProvideTheSunService(
      RetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideTheSunService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
