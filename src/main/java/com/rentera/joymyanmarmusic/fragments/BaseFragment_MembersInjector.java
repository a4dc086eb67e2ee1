/*
 * Assigns BaseFragment's three public injected fields from Providers. injectMembers takes one
 * instance from each provider, in the order DataRepository, UserRepository, AuthUtils, and sets it
 * through the matching static inject method. Each static setter can also be called on its own with
 * a ready instance. create is a static factory equivalent to the constructor. Because it works on
 * BaseFragment, it sets only these three fields.
 */
package com.rentera.joymyanmarmusic.fragments;

import com.rentera.joymyanmarmusic.data.repos.DataRepository;
import com.rentera.joymyanmarmusic.data.repos.UserRepository;
import com.rentera.joymyanmarmusic.utils.AuthUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<DataRepository> mDataRepositoryProvider;

  private final Provider<UserRepository> mUserRepoProvider;

  private final Provider<AuthUtils> mAuthUtilsProvider;

  public BaseFragment_MembersInjector(
      Provider<DataRepository> mDataRepositoryProvider,
      Provider<UserRepository> mUserRepoProvider,
      Provider<AuthUtils> mAuthUtilsProvider) {
    this.mDataRepositoryProvider = mDataRepositoryProvider;
    this.mUserRepoProvider = mUserRepoProvider;
    this.mAuthUtilsProvider = mAuthUtilsProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<DataRepository> mDataRepositoryProvider,
      Provider<UserRepository> mUserRepoProvider,
      Provider<AuthUtils> mAuthUtilsProvider) {
    return new BaseFragment_MembersInjector(mDataRepositoryProvider, mUserRepoProvider, mAuthUtilsProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // The providers are asked again on each call, so whether instances are shared between
    // fragments depends on how the providers are scoped.
    injectMDataRepository(instance, mDataRepositoryProvider.get());
    injectMUserRepo(instance, mUserRepoProvider.get());
    injectMAuthUtils(instance, mAuthUtilsProvider.get());
  }

  public static void injectMDataRepository(BaseFragment instance, DataRepository mDataRepository) {
    instance.mDataRepository = mDataRepository;
  }

  public static void injectMUserRepo(BaseFragment instance, UserRepository mUserRepo) {
    instance.mUserRepo = mUserRepo;
  }

  public static void injectMAuthUtils(BaseFragment instance, AuthUtils mAuthUtils) {
    instance.mAuthUtils = mAuthUtils;
  }
}
