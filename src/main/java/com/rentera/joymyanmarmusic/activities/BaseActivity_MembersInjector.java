/*
 * Dagger members injector for BaseActivity. It holds one provider per injected field, and
 * injectMembers asks each provider for an instance and assigns it to the matching public field of
 * the given activity. Providers are asked again on each injection, so whether activities share an
 * instance depends on how each binding is scoped in the component.
 */
package com.rentera.joymyanmarmusic.activities;

import com.rentera.joymyanmarmusic.data.repos.DataRepository;
import com.rentera.joymyanmarmusic.data.repos.UserRepository;
import com.rentera.joymyanmarmusic.utils.AuthUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the three fields BaseActivity declares. The subclass injectors call the static methods.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<DataRepository> mDataRepositoryProvider;

  private final Provider<UserRepository> mUserRepoProvider;

  private final Provider<AuthUtils> mAuthUtilsProvider;

  public BaseActivity_MembersInjector(Provider<DataRepository> mDataRepositoryProvider,
      Provider<UserRepository> mUserRepoProvider, Provider<AuthUtils> mAuthUtilsProvider) {
    this.mDataRepositoryProvider = mDataRepositoryProvider;
    this.mUserRepoProvider = mUserRepoProvider;
    this.mAuthUtilsProvider = mAuthUtilsProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<DataRepository> mDataRepositoryProvider,
      Provider<UserRepository> mUserRepoProvider, Provider<AuthUtils> mAuthUtilsProvider) {
    return new BaseActivity_MembersInjector(mDataRepositoryProvider, mUserRepoProvider, mAuthUtilsProvider);
  }

  /**
   * Fields are assigned in declaration order; each get() may build a new object unless its binding
   * is scoped.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectMDataRepository(instance, mDataRepositoryProvider.get());
    injectMUserRepo(instance, mUserRepoProvider.get());
    injectMAuthUtils(instance, mAuthUtilsProvider.get());
  }

  /**
   * Assigns the field directly, so the field has to stay visible to this class for the injector to
   * compile.
   */
  public static void injectMDataRepository(BaseActivity instance, DataRepository mDataRepository) {
    instance.mDataRepository = mDataRepository;
  }

  public static void injectMUserRepo(BaseActivity instance, UserRepository mUserRepo) {
    instance.mUserRepo = mUserRepo;
  }

  public static void injectMAuthUtils(BaseActivity instance, AuthUtils mAuthUtils) {
    instance.mAuthUtils = mAuthUtils;
  }
}
