/*
 * Fills the two injected fields of an EmptyMusicViewPod from providers. Each injectMembers call
 * takes one value from each provider and assigns the repository, then the auth helper. It does
 * this through the static inject methods, which set the package-private fields directly and can
 * also be called alone with a ready value.
 */
package com.rentera.joymyanmarmusic.view.pod;

import com.rentera.joymyanmarmusic.data.repos.UserRepository;
import com.rentera.joymyanmarmusic.utils.AuthUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmptyMusicViewPod_MembersInjector implements MembersInjector<EmptyMusicViewPod> {

  private final Provider<UserRepository> mUserRepositoryProvider;
  private final Provider<AuthUtils> mAuthUtilsProvider;

  public EmptyMusicViewPod_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<AuthUtils> mAuthUtilsProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mAuthUtilsProvider = mAuthUtilsProvider;
  }

  public static MembersInjector<EmptyMusicViewPod> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<AuthUtils> mAuthUtilsProvider) {
    return new EmptyMusicViewPod_MembersInjector(mUserRepositoryProvider, mAuthUtilsProvider);
  }

  @Override
  public void injectMembers(EmptyMusicViewPod instance) {
    // refreshUI reads mUserRepository, so this must complete before the view's first redraw
    // outside edit mode.
    injectMUserRepository(instance, mUserRepositoryProvider.get());
    injectMAuthUtils(instance, mAuthUtilsProvider.get());
  }

  public static void injectMUserRepository(
      EmptyMusicViewPod instance, UserRepository mUserRepository) {
    instance.mUserRepository = mUserRepository;
  }

  public static void injectMAuthUtils(EmptyMusicViewPod instance, AuthUtils mAuthUtils) {
    instance.mAuthUtils = mAuthUtils;
  }
}
