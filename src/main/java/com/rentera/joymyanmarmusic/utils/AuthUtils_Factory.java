/*
 * Dagger factory that builds AuthUtils. It keeps one provider for each constructor dependency and,
 * on each get, asks both providers for instances and passes them to the constructor; create is the
 * static entry point that wiring code uses to make the factory.
 */
package com.rentera.joymyanmarmusic.utils;

import com.rentera.joymyanmarmusic.data.repos.DataRepository;
import com.rentera.joymyanmarmusic.data.repos.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthUtils_Factory implements Factory<AuthUtils> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public AuthUtils_Factory(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AuthUtils get() {
    // Builds a new AuthUtils on every call; any single-instance behaviour has to come from
    // whatever wraps this factory.
    return new AuthUtils(dataRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static AuthUtils_Factory create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AuthUtils_Factory(dataRepositoryProvider, userRepositoryProvider);
  }
}
