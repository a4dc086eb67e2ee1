/*
 * Fills CacheService's public mRepository field with a DataRepository taken from a Provider. Each
 * injectMembers call asks the provider once.
 */
package com.rentera.joymyanmarmusic.services;

import com.rentera.joymyanmarmusic.data.repos.DataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CacheService_MembersInjector implements MembersInjector<CacheService> {
  private final Provider<DataRepository> mRepositoryProvider;

  public CacheService_MembersInjector(Provider<DataRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<CacheService> create(
      Provider<DataRepository> mRepositoryProvider) {
    return new CacheService_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(CacheService instance) {
    injectMRepository(instance, mRepositoryProvider.get());
  }

  /**
   * This static setter lets the repository be assigned directly without a provider. It depends on
   * the field being public.
   */
  public static void injectMRepository(CacheService instance, DataRepository mRepository) {
    instance.mRepository = mRepository;
  }
}
