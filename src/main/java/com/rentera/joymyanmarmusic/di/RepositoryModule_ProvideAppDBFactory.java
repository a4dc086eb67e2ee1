/*
 * Produces the AppDB binding: get() takes a Context from the given provider and asks
 * RepositoryModule to build the database. It fails with a NullPointerException if the module
 * returns null.
 */
package com.rentera.joymyanmarmusic.di;

import android.content.Context;

import com.rentera.joymyanmarmusic.data.local.AppDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAppDBFactory implements Factory<AppDB> {
  private final RepositoryModule module;

  private final Provider<Context> applicationContextProvider;

  public RepositoryModule_ProvideAppDBFactory(RepositoryModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public AppDB get() {
    // Nothing is cached here, and every call builds a new database, so the component wraps this
    // factory in DoubleCheck to keep one instance.
    return Preconditions.checkNotNull(module.provideAppDB(applicationContextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideAppDBFactory create(RepositoryModule module,
      Provider<Context> applicationContextProvider) {
    return new RepositoryModule_ProvideAppDBFactory(module, applicationContextProvider);
  }

  /**
   * Static variant for a caller that already holds the module and Context and needs no Provider.
   */
  public static AppDB proxyProvideAppDB(RepositoryModule instance, Context applicationContext) {
    return Preconditions.checkNotNull(instance.provideAppDB(applicationContext),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
