/*
 * Fills MusicService's public mPlayback field with a Playback taken from a Provider. Each
 * injectMembers call asks the provider once.
 */
package com.rentera.joymyanmarmusic.services;

import com.rentera.joymyanmarmusic.playback.Playback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicService_MembersInjector implements MembersInjector<MusicService> {
  private final Provider<Playback> mPlaybackProvider;

  public MusicService_MembersInjector(Provider<Playback> mPlaybackProvider) {
    this.mPlaybackProvider = mPlaybackProvider;
  }

  public static MembersInjector<MusicService> create(Provider<Playback> mPlaybackProvider) {
    return new MusicService_MembersInjector(mPlaybackProvider);
  }

  @Override
  public void injectMembers(MusicService instance) {
    injectMPlayback(instance, mPlaybackProvider.get());
  }

  /**
   * A static setter that assigns the given Playback directly, without going through the provider.
   */
  public static void injectMPlayback(MusicService instance, Playback mPlayback) {
    instance.mPlayback = mPlayback;
  }
}
