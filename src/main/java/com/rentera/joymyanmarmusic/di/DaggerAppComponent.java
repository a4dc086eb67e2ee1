/*
 * Implements AppComponent by wiring a provider object for each binding once, at construction, then
 * using those providers to set fields on objects passed to the inject overloads. Builder collects
 * the three modules, requiring AppModule and defaulting the others, and build creates the
 * component, whose constructor runs initialize. initialize chains the providers: network clients
 * feed the remote services, the services plus the database and preferences feed DataRepository,
 * and the repositories feed AuthUtils. Bindings wrapped in DoubleCheck hold one instance per
 * component. The rest, including Playback, SortingUtils and SharedPreferences, are created afresh
 * on every request.
 */
package com.rentera.joymyanmarmusic.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.rentera.joymyanmarmusic.JoyMyanmarMusicApp;
import com.rentera.joymyanmarmusic.activities.BaseActivity;
import com.rentera.joymyanmarmusic.activities.BaseActivity_MembersInjector;
import com.rentera.joymyanmarmusic.activities.MusicLibraryActivity;
import com.rentera.joymyanmarmusic.activities.MusicLibraryActivity_MembersInjector;
import com.rentera.joymyanmarmusic.activities.NowPlayingActivity;
import com.rentera.joymyanmarmusic.activities.NowPlayingActivity_MembersInjector;
import com.rentera.joymyanmarmusic.activities.TransactionActivity;
import com.rentera.joymyanmarmusic.data.local.AppDB;
import com.rentera.joymyanmarmusic.data.remote.SmsPohService;
import com.rentera.joymyanmarmusic.data.remote.TheSunService;
import com.rentera.joymyanmarmusic.data.remote.YoutubeService;
import com.rentera.joymyanmarmusic.data.repos.DataRepository;
import com.rentera.joymyanmarmusic.data.repos.DataRepository_Factory;
import com.rentera.joymyanmarmusic.data.repos.PlaylistRepository;
import com.rentera.joymyanmarmusic.data.repos.PlaylistRepository_Factory;
import com.rentera.joymyanmarmusic.data.repos.UserRepository;
import com.rentera.joymyanmarmusic.data.repos.UserRepository_Factory;
import com.rentera.joymyanmarmusic.dialogs.SongDetailDialog;
import com.rentera.joymyanmarmusic.dialogs.SongDetailDialog_MembersInjector;
import com.rentera.joymyanmarmusic.fcm.MyFirebaseMessagingService;
import com.rentera.joymyanmarmusic.fcm.MyFirebaseMessagingService_MembersInjector;
import com.rentera.joymyanmarmusic.fragments.BaseFragment;
import com.rentera.joymyanmarmusic.fragments.BaseFragment_MembersInjector;
import com.rentera.joymyanmarmusic.otp.OTPFragment;
import com.rentera.joymyanmarmusic.otp.OTPFragment_MembersInjector;
import com.rentera.joymyanmarmusic.otp.OTPUtils;
import com.rentera.joymyanmarmusic.otp.OTPUtils_Factory;
import com.rentera.joymyanmarmusic.playback.Playback;
import com.rentera.joymyanmarmusic.services.CacheService;
import com.rentera.joymyanmarmusic.services.CacheService_MembersInjector;
import com.rentera.joymyanmarmusic.services.MusicService;
import com.rentera.joymyanmarmusic.services.MusicService_MembersInjector;
import com.rentera.joymyanmarmusic.utils.AuthUtils;
import com.rentera.joymyanmarmusic.utils.AuthUtils_Factory;
import com.rentera.joymyanmarmusic.utils.FontHelper;
import com.rentera.joymyanmarmusic.utils.FontHelper_Factory;
import com.rentera.joymyanmarmusic.utils.SortingUtils;
import com.rentera.joymyanmarmusic.view.pod.AccountControlViewPod;
import com.rentera.joymyanmarmusic.view.pod.AccountControlViewPod_MembersInjector;
import com.rentera.joymyanmarmusic.view.pod.EmptyMusicViewPod;
import com.rentera.joymyanmarmusic.view.pod.EmptyMusicViewPod_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept only for getSharedPreferences, which calls the module directly outside a provider; it is
   * assigned at the end of initialize.
   */
  private AppModule appModule;

  /**
   * Each provider field assigned from DoubleCheck.provider creates its value on the first get()
   * and returns that same instance on every later call.
   */
  private Provider<Context> provideContextProvider;

  private Provider<TokenInterceptor> provideTokenInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideTheSunRetrofitProvider;

  private Provider<TheSunService> provideTheSunServiceProvider;

  private Provider<Retrofit> provideYoutubeRetrofitProvider;

  private Provider<YoutubeService> provideYoutubeServiceProvider;

  private Provider<Retrofit> provideSmsPohRetrofitProvider;

  private Provider<SmsPohService> provideSmsPohServiceProvider;

  private Provider<AppDB> provideAppDBProvider;

  /**
   * Held as the plain factory, not wrapped, so each get() asks AppModule for SharedPreferences
   * again.
   */
  private AppModule_ProvideSharedPreferencesFactory provideSharedPreferencesProvider;

  private Provider<OTPUtils> oTPUtilsProvider;

  private Provider<FontHelper> fontHelperProvider;

  private Provider<DataRepository> dataRepositoryProvider;

  /**
   * Also unwrapped, so each get() on it resolves the files directory again.
   */
  private AppModule_GetCacheDirFactory getCacheDirProvider;

  private Provider<PlaylistRepository> playlistRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AuthUtils> authUtilsProvider;

  /**
   * Private, so the only way in is Builder.build, which ensures all three modules are set before
   * initialize reads them.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not scoped: every MusicService injection gets a new Playback, though the Context and
   * repositories inside it are the component-wide singletons.
   */
  private Playback getPlayback() {
    return new Playback(provideContextProvider.get(), dataRepositoryProvider.get(), playlistRepositoryProvider.get());
  }

  /**
   * Bypasses provideSharedPreferencesProvider and calls the module with the singleton Context; it
   * relies on appModule having been set at the end of initialize.
   */
  private SharedPreferences getSharedPreferences() {
    return AppModule_ProvideSharedPreferencesFactory.proxyProvideSharedPreferences(appModule, provideContextProvider.get());
  }

  /**
   * Builds a new SortingUtils on each call, each on freshly requested SharedPreferences.
   */
  private SortingUtils getSortingUtils() {
    return new SortingUtils(getSharedPreferences());
  }

  /**
   * Order matters: each factory captures the provider fields it depends on at creation time, so a
   * field must be assigned before any factory that takes it. Moving a line above its dependency
   * would hand that factory a null provider. For example, the token interceptor is set before the
   * OkHttpClient, which is set before TheSun Retrofit, which is set before its service.
   */
  private void initialize(final Builder builder) {
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    this.provideTokenInterceptorProvider = DoubleCheck.provider(RetrofitModule_ProvideTokenInterceptorFactory.create(builder.retrofitModule));
    this.provideOkHttpClientProvider = DoubleCheck.provider(RetrofitModule_ProvideOkHttpClientFactory.create(builder.retrofitModule, provideTokenInterceptorProvider));
    this.provideTheSunRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideTheSunRetrofitFactory.create(builder.retrofitModule, provideOkHttpClientProvider));
    this.provideTheSunServiceProvider = DoubleCheck.provider(RetrofitModule_ProvideTheSunServiceFactory.create(builder.retrofitModule, provideTheSunRetrofitProvider));
    // The Youtube and SmsPoh Retrofit factories take only the module, so unlike TheSun they are
    // not given the shared OkHttpClient provider.
    this.provideYoutubeRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideYoutubeRetrofitFactory.create(builder.retrofitModule));
    this.provideYoutubeServiceProvider = DoubleCheck.provider(RetrofitModule_ProvideYoutubeServiceFactory.create(builder.retrofitModule, provideYoutubeRetrofitProvider));
    this.provideSmsPohRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideSmsPohRetrofitFactory.create(builder.retrofitModule));
    this.provideSmsPohServiceProvider = DoubleCheck.provider(RetrofitModule_ProvideSmsPohServiceFactory.create(builder.retrofitModule, provideSmsPohRetrofitProvider));
    // AppDB is built on the first request and then shared; RepositoryModule holds its
    // configuration.
    this.provideAppDBProvider = DoubleCheck.provider(RepositoryModule_ProvideAppDBFactory.create(builder.repositoryModule, provideContextProvider));
    this.provideSharedPreferencesProvider = AppModule_ProvideSharedPreferencesFactory.create(builder.appModule, provideContextProvider);
    this.oTPUtilsProvider = DoubleCheck.provider(OTPUtils_Factory.create());
    this.fontHelperProvider = DoubleCheck.provider(FontHelper_Factory.create(provideContextProvider));
    // DataRepository takes all three remote services, the database, the preferences, OTPUtils and
    // FontHelper, so every one of those fields must already be assigned here. As a singleton it is
    // the same instance injected everywhere below.
    this.dataRepositoryProvider = DoubleCheck.provider(DataRepository_Factory.create(provideTheSunServiceProvider, provideYoutubeServiceProvider, provideSmsPohServiceProvider, provideAppDBProvider, provideSharedPreferencesProvider, oTPUtilsProvider, fontHelperProvider));
    this.getCacheDirProvider = AppModule_GetCacheDirFactory.create(builder.appModule, provideContextProvider);
    // PlaylistRepository needs the directory provider and DataRepository, hence it comes after
    // both.
    this.playlistRepositoryProvider = DoubleCheck.provider(PlaylistRepository_Factory.create(getCacheDirProvider, dataRepositoryProvider));
    this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(provideSharedPreferencesProvider, provideTheSunServiceProvider));
    // AuthUtils is the last binding because it depends on both DataRepository and UserRepository.
    this.authUtilsProvider = DoubleCheck.provider(AuthUtils_Factory.create(dataRepositoryProvider, userRepositoryProvider));
    // Stored last; only getSharedPreferences reads it, and that runs after construction.
    this.appModule = builder.appModule;
  }

  /**
   * Empty body: the application object receives no fields from the graph.
   */
  @Override
  public void inject(JoyMyanmarMusicApp app) {
  }

  /**
   * Each public inject delegates to a private helper that sets the fields and returns the same
   * instance.
   */
  @Override
  public void inject(MusicService musicService) {
    injectMusicService(musicService);
  }

  @Override
  public void inject(CacheService cacheService) {
    injectCacheService(cacheService);
  }

  @Override
  public void inject(MyFirebaseMessagingService myFirebaseMessagingService) {
    injectMyFirebaseMessagingService(myFirebaseMessagingService);
  }

  @Override
  public void inject(BaseActivity activity) {
    injectBaseActivity(activity);
  }

  @Override
  public void inject(NowPlayingActivity nowPlayingActivity) {
    injectNowPlayingActivity(nowPlayingActivity);
  }

  @Override
  public void inject(MusicLibraryActivity musicLibraryActivity) {
    injectMusicLibraryActivity(musicLibraryActivity);
  }

  @Override
  public void inject(TransactionActivity transactionActivity) {
    injectTransactionActivity(transactionActivity);
  }

  @Override
  public void inject(BaseFragment fragment) {
    injectBaseFragment(fragment);
  }

  @Override
  public void inject(OTPFragment otpFragment) {
    injectOTPFragment(otpFragment);
  }

  @Override
  public void inject(SongDetailDialog songDetailDialog) {
    injectSongDetailDialog(songDetailDialog);
  }

  @Override
  public void inject(AccountControlViewPod accountControlViewPod) {
    injectAccountControlViewPod(accountControlViewPod);
  }

  @Override
  public void inject(EmptyMusicViewPod emptyMusicViewPod) {
    injectEmptyMusicViewPod(emptyMusicViewPod);
  }

  /**
   * Playback is built per call through getPlayback rather than shared.
   */
  private MusicService injectMusicService(MusicService instance) {
    MusicService_MembersInjector.injectMPlayback(instance, getPlayback());
    return instance;
  }

  /**
   * Fills only the repository field. Because that provider is wrapped in DoubleCheck, the service
   * shares the DataRepository used by every activity and fragment.
   */
  private CacheService injectCacheService(CacheService instance) {
    CacheService_MembersInjector.injectMRepository(instance, dataRepositoryProvider.get());
    return instance;
  }

  private MyFirebaseMessagingService injectMyFirebaseMessagingService(
      MyFirebaseMessagingService instance) {
    MyFirebaseMessagingService_MembersInjector.injectMDataRepository(instance, dataRepositoryProvider.get());
    return instance;
  }

  /**
   * Sets the three fields declared on BaseActivity, using the same singletons every other screen
   * receives.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectMDataRepository(instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMUserRepo(instance, userRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMAuthUtils(instance, authUtilsProvider.get());
    return instance;
  }

  /**
   * Repeats the BaseActivity field injections because injecting a subclass must also fill the
   * fields it inherits; without them those fields stay null. It then adds the activity's own
   * preferences and playlist repository.
   */
  private NowPlayingActivity injectNowPlayingActivity(NowPlayingActivity instance) {
    BaseActivity_MembersInjector.injectMDataRepository(instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMUserRepo(instance, userRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMAuthUtils(instance, authUtilsProvider.get());
    // These preferences come fresh through getSharedPreferences, not from a cached provider.
    NowPlayingActivity_MembersInjector.injectMSongPreferences(instance, getSharedPreferences());
    NowPlayingActivity_MembersInjector.injectPlaylistRepository(instance, playlistRepositoryProvider.get());
    return instance;
  }

  /**
   * Sets the same inherited BaseActivity fields, plus a new SortingUtils and the shared
   * PlaylistRepository.
   */
  private MusicLibraryActivity injectMusicLibraryActivity(MusicLibraryActivity instance) {
    BaseActivity_MembersInjector.injectMDataRepository(instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMUserRepo(instance, userRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMAuthUtils(instance, authUtilsProvider.get());
    MusicLibraryActivity_MembersInjector.injectMSortingUtils(instance, getSortingUtils());
    MusicLibraryActivity_MembersInjector.injectPlaylistRepository(instance, playlistRepositoryProvider.get());
    return instance;
  }

  /**
   * Receives only the inherited BaseActivity fields.
   */
  private TransactionActivity injectTransactionActivity(TransactionActivity instance) {
    BaseActivity_MembersInjector.injectMDataRepository(instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMUserRepo(instance, userRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMAuthUtils(instance, authUtilsProvider.get());
    return instance;
  }

  /**
   * Sets the three fields declared on BaseFragment.
   */
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectMDataRepository(instance, dataRepositoryProvider.get());
    BaseFragment_MembersInjector.injectMUserRepo(instance, userRepositoryProvider.get());
    BaseFragment_MembersInjector.injectMAuthUtils(instance, authUtilsProvider.get());
    return instance;
  }

  /**
   * Sets the inherited BaseFragment fields first, then the singleton OTPUtils, the same instance
   * DataRepository was built with.
   */
  private OTPFragment injectOTPFragment(OTPFragment instance) {
    BaseFragment_MembersInjector.injectMDataRepository(instance, dataRepositoryProvider.get());
    BaseFragment_MembersInjector.injectMUserRepo(instance, userRepositoryProvider.get());
    BaseFragment_MembersInjector.injectMAuthUtils(instance, authUtilsProvider.get());
    OTPFragment_MembersInjector.injectMOTPUtils(instance, oTPUtilsProvider.get());
    return instance;
  }

  /**
   * The dialog gets the data and user repositories but no AuthUtils.
   */
  private SongDetailDialog injectSongDetailDialog(SongDetailDialog instance) {
    SongDetailDialog_MembersInjector.injectMDataRepository(instance, dataRepositoryProvider.get());
    SongDetailDialog_MembersInjector.injectMUserRepo(instance, userRepositoryProvider.get());
    return instance;
  }

  /**
   * Both view pods get only the user repository and AuthUtils.
   */
  private AccountControlViewPod injectAccountControlViewPod(AccountControlViewPod instance) {
    AccountControlViewPod_MembersInjector.injectMUserRepository(instance, userRepositoryProvider.get());
    AccountControlViewPod_MembersInjector.injectMAuthUtils(instance, authUtilsProvider.get());
    return instance;
  }

  private EmptyMusicViewPod injectEmptyMusicViewPod(EmptyMusicViewPod instance) {
    EmptyMusicViewPod_MembersInjector.injectMUserRepository(instance, userRepositoryProvider.get());
    EmptyMusicViewPod_MembersInjector.injectMAuthUtils(instance, authUtilsProvider.get());
    return instance;
  }

  /**
   * Collects the modules before construction. Each setter rejects null with a NullPointerException
   * and returns the builder for chaining.
   */
  public static final class Builder {
    private AppModule appModule;

    private RetrofitModule retrofitModule;

    private RepositoryModule repositoryModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * AppModule must be supplied, since it carries the application instance and cannot be
     * defaulted; a missing one raises an IllegalStateException naming the class. RetrofitModule
     * and RepositoryModule fall back to new instances from no-argument constructors. Each call
     * builds a new component with its own singletons, so two builds would yield two databases and
     * two sets of repositories.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      return new DaggerAppComponent(this);
    }
  }
}
