/*
 * Dagger factory for the @Youtube Retrofit; it holds only the module because
 * provideYoutubeRetrofit builds its own plain client and needs no injected dependency.
 */
package com.rentera.joymyanmarmusic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideYoutubeRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideYoutubeRetrofitFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    // Every call reaches the module again, building a new client and Retrofit; a null result
    // becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideYoutubeRetrofit(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitModule_ProvideYoutubeRetrofitFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideYoutubeRetrofitFactory(module);
  }

  /** Proxies {@link RetrofitModule#provideYoutubeRetrofit()}. */
  public static Retrofit proxyProvideYoutubeRetrofit(RetrofitModule instance) {
    return Preconditions.checkNotNull(
        instance.provideYoutubeRetrofit(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
