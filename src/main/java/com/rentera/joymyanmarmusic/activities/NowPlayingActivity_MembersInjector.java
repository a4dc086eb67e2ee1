/*
 * Fills NowPlayingActivity's injected fields from five providers. The three BaseActivity fields go
 * through BaseActivity_MembersInjector, and the two fields that NowPlayingActivity declares go
 * through static setters in this class. create and the constructor only store the providers; no
 * instance is fetched until injectMembers calls get on each provider, once per injection and in a
 * fixed order.
 */
package com.rentera.joymyanmarmusic.activities;

import android.content.SharedPreferences;

import com.rentera.joymyanmarmusic.data.repos.DataRepository;
import com.rentera.joymyanmarmusic.data.repos.PlaylistRepository;
import com.rentera.joymyanmarmusic.data.repos.UserRepository;
import com.rentera.joymyanmarmusic.utils.AuthUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NowPlayingActivity_MembersInjector implements MembersInjector<NowPlayingActivity> {
  private final Provider<DataRepository> mDataRepositoryProvider;

  private final Provider<UserRepository> mUserRepoProvider;

  private final Provider<AuthUtils> mAuthUtilsProvider;

  private final Provider<SharedPreferences> mSongPreferencesProvider;

  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  /**
   * Stores each provider as given; the argument order here must match create's.
   */
  public NowPlayingActivity_MembersInjector(Provider<DataRepository> mDataRepositoryProvider,
      Provider<UserRepository> mUserRepoProvider, Provider<AuthUtils> mAuthUtilsProvider,
      Provider<SharedPreferences> mSongPreferencesProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider) {
    this.mDataRepositoryProvider = mDataRepositoryProvider;
    this.mUserRepoProvider = mUserRepoProvider;
    this.mAuthUtilsProvider = mAuthUtilsProvider;
    this.mSongPreferencesProvider = mSongPreferencesProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
  }

  public static MembersInjector<NowPlayingActivity> create(
      Provider<DataRepository> mDataRepositoryProvider,
      Provider<UserRepository> mUserRepoProvider, Provider<AuthUtils> mAuthUtilsProvider,
      Provider<SharedPreferences> mSongPreferencesProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider) {
    return new NowPlayingActivity_MembersInjector(mDataRepositoryProvider, mUserRepoProvider, mAuthUtilsProvider, mSongPreferencesProvider, playlistRepositoryProvider);
  }

  @Override
  public void injectMembers(NowPlayingActivity instance) {
    // The BaseActivity fields are set first, then the fields NowPlayingActivity declares; each
    // value is obtained from its provider at injection time, not at construction.
    BaseActivity_MembersInjector.injectMDataRepository(instance, mDataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMUserRepo(instance, mUserRepoProvider.get());
    BaseActivity_MembersInjector.injectMAuthUtils(instance, mAuthUtilsProvider.get());
    injectMSongPreferences(instance, mSongPreferencesProvider.get());
    injectPlaylistRepository(instance, playlistRepositoryProvider.get());
  }

  /**
   * Writes the field directly, which works because NowPlayingActivity declares mSongPreferences
   * and playlistRepository public.
   */
  public static void injectMSongPreferences(NowPlayingActivity instance,
      SharedPreferences mSongPreferences) {
    instance.mSongPreferences = mSongPreferences;
  }

  public static void injectPlaylistRepository(NowPlayingActivity instance,
      PlaylistRepository playlistRepository) {
    instance.playlistRepository = playlistRepository;
  }
}
