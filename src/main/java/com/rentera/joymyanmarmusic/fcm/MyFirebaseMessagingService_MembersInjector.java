/*
 * Sets the service's mDataRepository field from a Provider. injectMembers asks the provider for an
 * instance on every call and assigns it through the static injectMDataRepository, which can also
 * be called directly with a ready instance. create is a static factory equivalent to the
 * constructor. The class sits in the service's package because the field it writes is
 * package-private.
 */
package com.rentera.joymyanmarmusic.fcm;

import com.rentera.joymyanmarmusic.data.repos.DataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<DataRepository> mDataRepositoryProvider;

  public MyFirebaseMessagingService_MembersInjector(Provider<DataRepository> mDataRepositoryProvider) {
    this.mDataRepositoryProvider = mDataRepositoryProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<DataRepository> mDataRepositoryProvider) {
    return new MyFirebaseMessagingService_MembersInjector(mDataRepositoryProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    injectMDataRepository(instance, mDataRepositoryProvider.get());
  }

  public static void injectMDataRepository(MyFirebaseMessagingService instance,
      DataRepository mDataRepository) {
    instance.mDataRepository = mDataRepository;
  }
}
