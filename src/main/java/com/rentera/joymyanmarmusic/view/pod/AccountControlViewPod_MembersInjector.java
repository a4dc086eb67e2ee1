/*
 * Fills the two injected fields of an AccountControlViewPod from providers. create or the
 * constructor captures the providers. Each injectMembers call asks each provider for a value and
 * assigns the repository first, then the auth helper. The static inject methods can also set one
 * field alone with a ready value; they write the package-private fields directly, so they live in
 * the same package.
 */
package com.rentera.joymyanmarmusic.view.pod;

import com.rentera.joymyanmarmusic.data.repos.UserRepository;
import com.rentera.joymyanmarmusic.utils.AuthUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountControlViewPod_MembersInjector implements MembersInjector<AccountControlViewPod> {

  private final Provider<UserRepository> mUserRepositoryProvider;
  private final Provider<AuthUtils> mAuthUtilsProvider;

  public AccountControlViewPod_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<AuthUtils> mAuthUtilsProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mAuthUtilsProvider = mAuthUtilsProvider;
  }

  public static MembersInjector<AccountControlViewPod> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<AuthUtils> mAuthUtilsProvider) {
    return new AccountControlViewPod_MembersInjector(
        mUserRepositoryProvider, mAuthUtilsProvider);
  }

  @Override
  public void injectMembers(AccountControlViewPod instance) {
    // Provider.get runs on every call, so whether two views share one repository depends on how
    // the provider is scoped.
    injectMUserRepository(instance, mUserRepositoryProvider.get());
    injectMAuthUtils(instance, mAuthUtilsProvider.get());
  }

  public static void injectMUserRepository(
      AccountControlViewPod instance, UserRepository mUserRepository) {
    instance.mUserRepository = mUserRepository;
  }

  public static void injectMAuthUtils(AccountControlViewPod instance, AuthUtils mAuthUtils) {
    instance.mAuthUtils = mAuthUtils;
  }
}
