/*
 * Produces the File binding of AppModule. Each get() pulls a Context from its provider and calls
 * getCacheDir with no caching, so repeated calls repeat the lookup. Both paths, the instance get()
 * and the static proxy, reject a null result with a NullPointerException carrying a fixed message.
 */
package com.rentera.joymyanmarmusic.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class AppModule_GetCacheDirFactory implements Factory<File> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_GetCacheDirFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return Preconditions.checkNotNull(module.getCacheDir(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_GetCacheDirFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_GetCacheDirFactory(module, contextProvider);
  }

  public static File proxyGetCacheDir(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.getCacheDir(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
