/*
 * Supplies PlaylistRepository instances for Dagger from a cache-directory File provider and a
 * DataRepository provider, both resolved only when get() runs.
 */
package com.rentera.joymyanmarmusic.data.repos;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class PlaylistRepository_Factory implements Factory<PlaylistRepository> {
  private final Provider<File> cacheDirProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public PlaylistRepository_Factory(Provider<File> cacheDirProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    this.cacheDirProvider = cacheDirProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public PlaylistRepository get() {
    // Returns a new PlaylistRepository on each call; whether the DataRepository is shared depends
    // on what its provider returns.
    return new PlaylistRepository(cacheDirProvider.get(), dataRepositoryProvider.get());
  }

  public static PlaylistRepository_Factory create(Provider<File> cacheDirProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new PlaylistRepository_Factory(cacheDirProvider, dataRepositoryProvider);
  }
}
