/*
 * Fills an OTPFragment's injected fields from four providers. The three fields declared on
 * BaseFragment are set through that class's own static setters, and mOTPUtils is set last.
 */
package com.rentera.joymyanmarmusic.otp;

import com.rentera.joymyanmarmusic.data.repos.DataRepository;
import com.rentera.joymyanmarmusic.data.repos.UserRepository;
import com.rentera.joymyanmarmusic.fragments.BaseFragment_MembersInjector;
import com.rentera.joymyanmarmusic.utils.AuthUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OTPFragment_MembersInjector implements MembersInjector<OTPFragment> {
  private final Provider<DataRepository> mDataRepositoryProvider;

  private final Provider<UserRepository> mUserRepoProvider;

  private final Provider<AuthUtils> mAuthUtilsProvider;

  private final Provider<OTPUtils> mOTPUtilsProvider;

  public OTPFragment_MembersInjector(
      Provider<DataRepository> mDataRepositoryProvider,
      Provider<UserRepository> mUserRepoProvider,
      Provider<AuthUtils> mAuthUtilsProvider,
      Provider<OTPUtils> mOTPUtilsProvider) {
    this.mDataRepositoryProvider = mDataRepositoryProvider;
    this.mUserRepoProvider = mUserRepoProvider;
    this.mAuthUtilsProvider = mAuthUtilsProvider;
    this.mOTPUtilsProvider = mOTPUtilsProvider;
  }

  /**
   * Works the same as the constructor and takes the providers in the same order.
   */
  public static MembersInjector<OTPFragment> create(
      Provider<DataRepository> mDataRepositoryProvider,
      Provider<UserRepository> mUserRepoProvider,
      Provider<AuthUtils> mAuthUtilsProvider,
      Provider<OTPUtils> mOTPUtilsProvider) {
    return new OTPFragment_MembersInjector(
        mDataRepositoryProvider, mUserRepoProvider, mAuthUtilsProvider, mOTPUtilsProvider);
  }

  @Override
  public void injectMembers(OTPFragment instance) {
    // Each get() runs once per injectMembers call, so whether instances are shared depends on how
    // each provider is scoped.
    BaseFragment_MembersInjector.injectMDataRepository(instance, mDataRepositoryProvider.get());
    BaseFragment_MembersInjector.injectMUserRepo(instance, mUserRepoProvider.get());
    BaseFragment_MembersInjector.injectMAuthUtils(instance, mAuthUtilsProvider.get());
    injectMOTPUtils(instance, mOTPUtilsProvider.get());
  }

  public static void injectMOTPUtils(OTPFragment instance, OTPUtils mOTPUtils) {
    // Assigns the field directly from this class, so mOTPUtils in OTPFragment must stay
    // non-private.
    instance.mOTPUtils = mOTPUtils;
  }
}
