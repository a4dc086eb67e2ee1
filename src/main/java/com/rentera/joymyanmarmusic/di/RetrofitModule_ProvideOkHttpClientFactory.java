/*
 * Dagger factory that supplies the OkHttpClient binding by resolving a TokenInterceptor from its
 * provider and passing it to RetrofitModule.provideOkHttpClient(TokenInterceptor). The static
 * proxy does the same with an interceptor the caller supplies.
 */
package com.rentera.joymyanmarmusic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RetrofitModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  private final Provider<TokenInterceptor> tokenInterceptorProvider;

  public RetrofitModule_ProvideOkHttpClientFactory(
      RetrofitModule module, Provider<TokenInterceptor> tokenInterceptorProvider) {
    this.module = module;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here: each get() resolves the interceptor and builds a new client, and
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(tokenInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitModule_ProvideOkHttpClientFactory create(
      RetrofitModule module, Provider<TokenInterceptor> tokenInterceptorProvider) {
    return new RetrofitModule_ProvideOkHttpClientFactory(module, tokenInterceptorProvider);
  }

  /** Proxies {@link RetrofitModule#provideOkHttpClient(TokenInterceptor)}. */
  public static OkHttpClient proxyProvideOkHttpClient(
      RetrofitModule instance, TokenInterceptor tokenInterceptor) {
    // Skips the provider, so the caller decides where the interceptor comes from.
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(tokenInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
