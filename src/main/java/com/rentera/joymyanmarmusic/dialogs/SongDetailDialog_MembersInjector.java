/*
 * Fills SongDetailDialog's two injected fields from providers. injectMembers asks each provider
 * for an instance on every call and assigns them through the static inject methods, the data
 * repository first and then the user repository. The static methods can also be called alone to
 * set one field.
 */
package com.rentera.joymyanmarmusic.dialogs;

import com.rentera.joymyanmarmusic.data.repos.DataRepository;
import com.rentera.joymyanmarmusic.data.repos.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SongDetailDialog_MembersInjector implements MembersInjector<SongDetailDialog> {
  private final Provider<DataRepository> mDataRepositoryProvider;

  private final Provider<UserRepository> mUserRepoProvider;

  public SongDetailDialog_MembersInjector(Provider<DataRepository> mDataRepositoryProvider,
      Provider<UserRepository> mUserRepoProvider) {
    this.mDataRepositoryProvider = mDataRepositoryProvider;
    this.mUserRepoProvider = mUserRepoProvider;
  }

  public static MembersInjector<SongDetailDialog> create(
      Provider<DataRepository> mDataRepositoryProvider,
      Provider<UserRepository> mUserRepoProvider) {
    // Just wraps the two providers. No instances are requested until injectMembers runs.
    return new SongDetailDialog_MembersInjector(mDataRepositoryProvider, mUserRepoProvider);
  }

  @Override
  public void injectMembers(SongDetailDialog instance) {
    // Provider.get is called on each injection, so whether dialogs share a repository depends on
    // the provider behind it.
    injectMDataRepository(instance, mDataRepositoryProvider.get());
    injectMUserRepo(instance, mUserRepoProvider.get());
  }

  public static void injectMDataRepository(SongDetailDialog instance, DataRepository mDataRepository) {
    instance.mDataRepository = mDataRepository;
  }

  public static void injectMUserRepo(SongDetailDialog instance, UserRepository mUserRepo) {
    instance.mUserRepo = mUserRepo;
  }
}
