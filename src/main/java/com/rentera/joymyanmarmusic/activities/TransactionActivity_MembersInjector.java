/*
 * Supplies a TransactionActivity with the three dependencies it inherits from BaseActivity,
 * through Dagger providers. create() and the constructor only store the providers. Each
 * injectMembers call then takes one value from each provider and hands it to
 * BaseActivity_MembersInjector's setters. Whether an instance is fresh or shared depends on how
 * each provider is bound.
 */
package com.rentera.joymyanmarmusic.activities;

import com.rentera.joymyanmarmusic.data.repos.DataRepository;
import com.rentera.joymyanmarmusic.data.repos.UserRepository;
import com.rentera.joymyanmarmusic.utils.AuthUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionActivity_MembersInjector implements MembersInjector<TransactionActivity> {
    private final Provider<DataRepository> mDataRepositoryProvider;
    private final Provider<UserRepository> mUserRepoProvider;
    private final Provider<AuthUtils> mAuthUtilsProvider;

    public TransactionActivity_MembersInjector(Provider<DataRepository> mDataRepositoryProvider, Provider<UserRepository> mUserRepoProvider, Provider<AuthUtils> mAuthUtilsProvider) {
        this.mDataRepositoryProvider = mDataRepositoryProvider;
        this.mUserRepoProvider = mUserRepoProvider;
        this.mAuthUtilsProvider = mAuthUtilsProvider;
    }

    public static MembersInjector<TransactionActivity> create(Provider<DataRepository> mDataRepositoryProvider, Provider<UserRepository> mUserRepoProvider, Provider<AuthUtils> mAuthUtilsProvider) {
        return new TransactionActivity_MembersInjector(mDataRepositoryProvider, mUserRepoProvider, mAuthUtilsProvider);
    }

    @Override
    public void injectMembers(TransactionActivity instance) {
        // Must run before onCreate, which reads mDataRepository and mUserRepo to start the
        // purchase.
        BaseActivity_MembersInjector.injectMDataRepository(instance, mDataRepositoryProvider.get());
        BaseActivity_MembersInjector.injectMUserRepo(instance, mUserRepoProvider.get());
        BaseActivity_MembersInjector.injectMAuthUtils(instance, mAuthUtilsProvider.get());
    }
}
