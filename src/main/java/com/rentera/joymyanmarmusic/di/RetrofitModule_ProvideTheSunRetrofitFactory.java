/*
 * Dagger factory for the @TheSun Retrofit: it takes the OkHttpClient from its provider, whose
 * module binding adds the token interceptor, and hands it to provideTheSunRetrofit. The static
 * proxy accepts the client directly instead.
 */
package com.rentera.joymyanmarmusic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideTheSunRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitModule_ProvideTheSunRetrofitFactory(
      RetrofitModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved on each call before the module wraps a new Retrofit around it; a null
    // result raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideTheSunRetrofit(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitModule_ProvideTheSunRetrofitFactory create(
      RetrofitModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitModule_ProvideTheSunRetrofitFactory(module, okHttpClientProvider);
  }

  /** Proxies {@link RetrofitModule#provideTheSunRetrofit(OkHttpClient)}. */
  public static Retrofit proxyProvideTheSunRetrofit(
      RetrofitModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideTheSunRetrofit(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
