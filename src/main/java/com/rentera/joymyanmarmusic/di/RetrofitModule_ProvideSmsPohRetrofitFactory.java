/*
 * Dagger factory for the @SmsPoh Retrofit; it holds only the module because provideSmsPohRetrofit
 * builds its own plain client and needs no injected dependency.
 */
package com.rentera.joymyanmarmusic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideSmsPohRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideSmsPohRetrofitFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    // Every call reaches the module again, building a new client and Retrofit; a null result
    // becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSmsPohRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitModule_ProvideSmsPohRetrofitFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideSmsPohRetrofitFactory(module);
  }

  /** Proxies {@link RetrofitModule#provideSmsPohRetrofit()}. */
  public static Retrofit proxyProvideSmsPohRetrofit(RetrofitModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSmsPohRetrofit(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
