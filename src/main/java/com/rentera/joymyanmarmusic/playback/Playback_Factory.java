/*
 * Builds a Playback from a context, a DataRepository and a PlaylistRepository, each obtained from
 * its own Provider. Every get() call asks each provider once and constructs a new Playback.
 */
package com.rentera.joymyanmarmusic.playback;

import android.content.Context;

import com.rentera.joymyanmarmusic.data.repos.DataRepository;
import com.rentera.joymyanmarmusic.data.repos.PlaylistRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Playback_Factory implements Factory<Playback> {
  private final Provider<Context> contextProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<PlaylistRepository> playlistRepoProvider;

  public Playback_Factory(
      Provider<Context> contextProvider,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PlaylistRepository> playlistRepoProvider) {
    this.contextProvider = contextProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.playlistRepoProvider = playlistRepoProvider;
  }

  /**
   * The arguments are passed in the constructor's order: context, data repository, playlist
   * repository.
   */
  @Override public Playback get() {
    return new Playback(contextProvider.get(), dataRepositoryProvider.get(), playlistRepoProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor. It lets callers build the factory without
   * naming it with new.
   */
  public static Playback_Factory create(Provider<Context> contextProvider,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PlaylistRepository> playlistRepoProvider) {
    return new Playback_Factory(contextProvider, dataRepositoryProvider, playlistRepoProvider);
  }
}
