/*
 * Dagger factory for TokenInterceptor; with no dependencies it holds only the module, whose
 * provideTokenInterceptor builds its own token Retrofit on a plain client.
 */
package com.rentera.joymyanmarmusic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitModule_ProvideTokenInterceptorFactory
    implements Factory<TokenInterceptor> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideTokenInterceptorFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public TokenInterceptor get() {
    // Each get() constructs a new interceptor, token service and client; reuse under @Singleton is
    // not handled in this class.
    return Preconditions.checkNotNull(
        module.provideTokenInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitModule_ProvideTokenInterceptorFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideTokenInterceptorFactory(module);
  }

  /** Proxies {@link RetrofitModule#provideTokenInterceptor()}. */
  public static TokenInterceptor proxyProvideTokenInterceptor(RetrofitModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTokenInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
