/*
 * Dagger factory that creates SmsPohService from the Retrofit its provider yields, the module
 * method expecting the @SmsPoh instance. Both get() and the static proxy delegate to
 * RetrofitModule.provideSmsPohService and reject a null result with NullPointerException.
 */
package com.rentera.joymyanmarmusic.di;

import com.rentera.joymyanmarmusic.data.remote.SmsPohService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideSmsPohServiceFactory
    implements Factory<SmsPohService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideSmsPohServiceFactory(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SmsPohService get() {
    // The Retrofit is fetched at call time and nothing is stored, so whether services share one
    // Retrofit depends on the provider passed in, not on this class.
    return Preconditions.checkNotNull(
        module.provideSmsPohService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitModule_ProvideSmsPohServiceFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideSmsPohServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link RetrofitModule#provideSmsPohService(Retrofit)}. */
  public static SmsPohService proxyProvideSmsPohService(
      RetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideSmsPohService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
