/*
 * Fills the injected fields of MusicLibraryActivity from five providers. The three fields declared
 * on BaseActivity are set through BaseActivity's injector helpers, then the two declared on
 * MusicLibraryActivity, SortingUtils and PlaylistRepository, through this class's static helpers.
 * Each provider's get() is called once per injectMembers call.
 */
package com.rentera.joymyanmarmusic.activities;

import com.rentera.joymyanmarmusic.data.repos.DataRepository;
import com.rentera.joymyanmarmusic.data.repos.PlaylistRepository;
import com.rentera.joymyanmarmusic.data.repos.UserRepository;
import com.rentera.joymyanmarmusic.utils.AuthUtils;
import com.rentera.joymyanmarmusic.utils.SortingUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicLibraryActivity_MembersInjector implements MembersInjector<MusicLibraryActivity> {
  private final Provider<DataRepository> mDataRepositoryProvider;

  private final Provider<UserRepository> mUserRepoProvider;

  private final Provider<AuthUtils> mAuthUtilsProvider;

  private final Provider<SortingUtils> mSortingUtilsProvider;

  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  public MusicLibraryActivity_MembersInjector(Provider<DataRepository> mDataRepositoryProvider,
      Provider<UserRepository> mUserRepoProvider, Provider<AuthUtils> mAuthUtilsProvider,
      Provider<SortingUtils> mSortingUtilsProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider) {
    this.mDataRepositoryProvider = mDataRepositoryProvider;
    this.mUserRepoProvider = mUserRepoProvider;
    this.mAuthUtilsProvider = mAuthUtilsProvider;
    this.mSortingUtilsProvider = mSortingUtilsProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
  }

  /**
   * Static factory that does exactly what the constructor does.
   */
  public static MembersInjector<MusicLibraryActivity> create(
      Provider<DataRepository> mDataRepositoryProvider,
      Provider<UserRepository> mUserRepoProvider, Provider<AuthUtils> mAuthUtilsProvider,
      Provider<SortingUtils> mSortingUtilsProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider) {
    return new MusicLibraryActivity_MembersInjector(mDataRepositoryProvider, mUserRepoProvider, mAuthUtilsProvider, mSortingUtilsProvider, playlistRepositoryProvider);
  }

  /**
   * Base-class fields are set before the subclass's own, matching the order of the providers
   * passed in.
   */
  @Override
  public void injectMembers(MusicLibraryActivity instance) {
    BaseActivity_MembersInjector.injectMDataRepository(instance, mDataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMUserRepo(instance, mUserRepoProvider.get());
    BaseActivity_MembersInjector.injectMAuthUtils(instance, mAuthUtilsProvider.get());
    injectMSortingUtils(instance, mSortingUtilsProvider.get());
    injectPlaylistRepository(instance, playlistRepositoryProvider.get());
  }

  /**
   * Writes the public field directly, so it can be called without an injector instance.
   */
  public static void injectMSortingUtils(MusicLibraryActivity instance,
      SortingUtils mSortingUtils) {
    instance.mSortingUtils = mSortingUtils;
  }

  public static void injectPlaylistRepository(MusicLibraryActivity instance,
      PlaylistRepository playlistRepository) {
    instance.playlistRepository = playlistRepository;
  }
}
