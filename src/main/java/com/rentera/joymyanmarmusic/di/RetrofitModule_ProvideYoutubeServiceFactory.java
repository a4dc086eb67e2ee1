/*
 * Dagger factory that creates YoutubeService from the Retrofit its provider yields, the module
 * method expecting the @Youtube instance. Both get() and the static proxy delegate to
 * RetrofitModule.provideYoutubeService and reject a null result with NullPointerException.
 */
package com.rentera.joymyanmarmusic.di;

import com.rentera.joymyanmarmusic.data.remote.YoutubeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideYoutubeServiceFactory
    implements Factory<YoutubeService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideYoutubeServiceFactory(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public YoutubeService get() {
    // The Retrofit is fetched at call time and nothing is stored, so sharing of one Retrofit
    // across services depends on the provider passed in, not on this class.
    return Preconditions.checkNotNull(
        module.provideYoutubeService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitModule_ProvideYoutubeServiceFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideYoutubeServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link RetrofitModule#provideYoutubeService(Retrofit)}. */
  public static YoutubeService proxyProvideYoutubeService(
      RetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideYoutubeService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
