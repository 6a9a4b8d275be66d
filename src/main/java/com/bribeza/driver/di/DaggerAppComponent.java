/*
 * Builds the app's object graph. A root component holds app-wide objects: the context, shared
 * preferences, the preferences repository, the REST, proxy and Google API interfaces, three
 * routers, and the login and profile interactors, each cached once per component. Four inner
 * subcomponents, made through the plus methods, add presenters, interactors, repositories and
 * member injectors for screens and services. They reach back into the root's provider fields for
 * anything app-wide. Callers go through Builder, supply an AppModule and build, then either inject
 * activities, fragments and services or ask for presenters. Each initialize method wires providers
 * eagerly, but no object is built until the first get() of its provider.
 */
package com.bribeza.driver.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.bribeza.driver.MainActivity;
import com.bribeza.driver.MainActivity_MembersInjector;
import com.bribeza.driver.di.location.LocationComponent;
import com.bribeza.driver.di.location.LocationModule;
import com.bribeza.driver.di.location.LocationModule_ProvideYoloSocketInteractorFactory;
import com.bribeza.driver.di.login.LoginComponent;
import com.bribeza.driver.di.login.LoginModule;
import com.bribeza.driver.di.login.LoginModule_ProvideLoginPresenterFactory;
import com.bribeza.driver.di.login.LoginModule_ProvideRegisterPresenterFactory;
import com.bribeza.driver.di.login.LoginModule_ProvideResetPasswordPresenterFactory;
import com.bribeza.driver.di.login.LoginModule_ProvideStartPresenterFactory;
import com.bribeza.driver.di.login.LoginModule_ProvideYoloSocketInteractorFactory;
import com.bribeza.driver.di.map.MainDriverComponent;
import com.bribeza.driver.di.map.MainDriverModule;
import com.bribeza.driver.di.map.MainDriverModule_ProvideAccountPresenterFactory;
import com.bribeza.driver.di.map.MainDriverModule_ProvideAppliedReservationsPresenterFactory;
import com.bribeza.driver.di.map.MainDriverModule_ProvideAvailableReservationsPresenterFactory;
import com.bribeza.driver.di.map.MainDriverModule_ProvideCameraManagerFactory;
import com.bribeza.driver.di.map.MainDriverModule_ProvideCancelTagsInteractorFactory;
import com.bribeza.driver.di.map.MainDriverModule_ProvideCancelTagsPresenterFactory;
import com.bribeza.driver.di.map.MainDriverModule_ProvideCancelTagsRepositoryFactory;
import com.bribeza.driver.di.map.MainDriverModule_ProvideConfirmedReservationsPresenterFactory;
import com.bribeza.driver.di.map.MainDriverModule_ProvideDriverMapPresenterFactory;
import com.bribeza.driver.di.map.MainDriverModule_ProvideDriverStatusInteractorFactory;
import com.bribeza.driver.di.map.MainDriverModule_ProvideEarningChartPresenterFactory;
import com.bribeza.driver.di.map.MainDriverModule_ProvideEarningSummaryPresenterFactory;
import com.bribeza.driver.di.map.MainDriverModule_ProvideEarningWeeklyReportsPresenterFactory;
import com.bribeza.driver.di.map.MainDriverModule_ProvideEarningsInteractorFactory;
import com.bribeza.driver.di.map.MainDriverModule_ProvideEarningsRepositoryFactory;
import com.bribeza.driver.di.map.MainDriverModule_ProvideEditAccountPresenterFactory;
import com.bribeza.driver.di.map.MainDriverModule_ProvideHelpPresenterFactory;
import com.bribeza.driver.di.map.MainDriverModule_ProvideInitialDriverPresenterFactory;
import com.bribeza.driver.di.map.MainDriverModule_ProvideLocationInteractorFactory;
import com.bribeza.driver.di.map.MainDriverModule_ProvideMainDriverPresenterFactory;
import com.bribeza.driver.di.map.MainDriverModule_ProvideRateRiderPresenterFactory;
import com.bribeza.driver.di.map.MainDriverModule_ProvideReservationInteractorFactory;
import com.bribeza.driver.di.map.MainDriverModule_ProvideReservationPresenterFactory;
import com.bribeza.driver.di.map.MainDriverModule_ProvideReservationRepositoryFactory;
import com.bribeza.driver.di.map.MainDriverModule_ProvideTagsInteractorFactory;
import com.bribeza.driver.di.map.MainDriverModule_ProvideTagsRepositoryFactory;
import com.bribeza.driver.di.map.MainDriverModule_ProvideTodaySummaryPresenterFactory;
import com.bribeza.driver.di.map.MainDriverModule_ProvideTripRequestBeepPresenterFactory;
import com.bribeza.driver.di.map.MainDriverModule_ProvideTripRequestInteractorFactory;
import com.bribeza.driver.di.map.MainDriverModule_ProvideTripRequestPresenterFactory;
import com.bribeza.driver.di.map.MainDriverModule_ProvideWeeklyReportDetailsPresenterFactory;
import com.bribeza.driver.di.map.MainDriverModule_ProvideYoloProxyRepositoryFactory;
import com.bribeza.driver.di.map.MainDriverModule_ProvideYoloSocketInteractorFactory;
import com.bribeza.driver.di.trips.TripsComponent;
import com.bribeza.driver.di.trips.TripsModule;
import com.bribeza.driver.di.trips.TripsModule_ProvideTripDetailsPresenterFactory;
import com.bribeza.driver.di.trips.TripsModule_ProvideTripHelpPresenterFactory;
import com.bribeza.driver.di.trips.TripsModule_ProvideTripsInteractorFactory;
import com.bribeza.driver.di.trips.TripsModule_ProvideTripsPresenterFactory;
import com.bribeza.driver.di.trips.TripsModule_ProvideTripsRepositoryFactory;
import com.bribeza.driver.fcm.MyFirebaseMessagingService;
import com.bribeza.driver.fcm.MyFirebaseMessagingService_MembersInjector;
import com.bribeza.driver.model.interactors.CancelTagsInteractor;
import com.bribeza.driver.model.interactors.DriverStatusInteractor;
import com.bribeza.driver.model.interactors.EarningsInteractor;
import com.bribeza.driver.model.interactors.LocationInteractor;
import com.bribeza.driver.model.interactors.LoginInteractor;
import com.bribeza.driver.model.interactors.ProfileInteractor;
import com.bribeza.driver.model.interactors.ReservationInteractor;
import com.bribeza.driver.model.interactors.TagsInteractor;
import com.bribeza.driver.model.interactors.TripRequestInteractor;
import com.bribeza.driver.model.interactors.TripsInteractor;
import com.bribeza.driver.model.interactors.YoloSocketInteractor;
import com.bribeza.driver.model.repositories.CancelTagsRepository;
import com.bribeza.driver.model.repositories.EarningsRepository;
import com.bribeza.driver.model.repositories.PreferencesRepository;
import com.bribeza.driver.model.repositories.ProfileRepository;
import com.bribeza.driver.model.repositories.ReservationRepository;
import com.bribeza.driver.model.repositories.TagsRepository;
import com.bribeza.driver.model.repositories.TripsRepository;
import com.bribeza.driver.model.repositories.YoloProxyRepository;
import com.bribeza.driver.model.source.remote.GoogleApiInterface;
import com.bribeza.driver.model.source.remote.RestApiInterface;
import com.bribeza.driver.model.source.remote.YoloProxyApiInterface;
import com.bribeza.driver.presentation.account.AccountFragment;
import com.bribeza.driver.presentation.account.AccountFragment_MembersInjector;
import com.bribeza.driver.presentation.account.EditAccountFragment;
import com.bribeza.driver.presentation.account.EditAccountFragment_MembersInjector;
import com.bribeza.driver.presentation.account.presenters.AccountPresenter;
import com.bribeza.driver.presentation.account.presenters.EditAccountPresenter;
import com.bribeza.driver.presentation.canceltags.CancelTagsFragment;
import com.bribeza.driver.presentation.canceltags.CancelTagsFragment_MembersInjector;
import com.bribeza.driver.presentation.canceltags.presenters.CancelTagsPresenter;
import com.bribeza.driver.presentation.earning.EarningChartFragment;
import com.bribeza.driver.presentation.earning.EarningChartFragment_MembersInjector;
import com.bribeza.driver.presentation.earning.EarningSummaryFragment;
import com.bribeza.driver.presentation.earning.EarningSummaryFragment_MembersInjector;
import com.bribeza.driver.presentation.earning.TodaySummaryFragment;
import com.bribeza.driver.presentation.earning.TodaySummaryFragment_MembersInjector;
import com.bribeza.driver.presentation.earning.WeeklyReportDetailsFragment;
import com.bribeza.driver.presentation.earning.WeeklyReportDetailsFragment_MembersInjector;
import com.bribeza.driver.presentation.earning.WeeklyReportsFragment;
import com.bribeza.driver.presentation.earning.WeeklyReportsFragment_MembersInjector;
import com.bribeza.driver.presentation.earning.presenters.EarningChartPresenter;
import com.bribeza.driver.presentation.earning.presenters.EarningSummaryPresenter;
import com.bribeza.driver.presentation.earning.presenters.TodaySummaryPresenter;
import com.bribeza.driver.presentation.earning.presenters.WeeklyReportDetailsPresenter;
import com.bribeza.driver.presentation.earning.presenters.WeeklyReportsPresenter;
import com.bribeza.driver.presentation.help.HelpFragment;
import com.bribeza.driver.presentation.help.HelpFragment_MembersInjector;
import com.bribeza.driver.presentation.help.presenters.HelpPresenter;
import com.bribeza.driver.presentation.initial.DriverMapFragment;
import com.bribeza.driver.presentation.initial.InitialDriverFragment;
import com.bribeza.driver.presentation.initial.InitialDriverFragment_MembersInjector;
import com.bribeza.driver.presentation.initial.MainDriverFragment;
import com.bribeza.driver.presentation.initial.MainDriverFragment_MembersInjector;
import com.bribeza.driver.presentation.initial.presenters.DriverMapPresenter;
import com.bribeza.driver.presentation.initial.presenters.InitialDriverPresenter;
import com.bribeza.driver.presentation.initial.presenters.MainDriverPresenter;
import com.bribeza.driver.presentation.login.LoginFragment;
import com.bribeza.driver.presentation.login.LoginFragment_MembersInjector;
import com.bribeza.driver.presentation.login.RegisterFragment;
import com.bribeza.driver.presentation.login.RegisterFragment_MembersInjector;
import com.bribeza.driver.presentation.login.ResetPasswordFragment;
import com.bribeza.driver.presentation.login.ResetPasswordFragment_MembersInjector;
import com.bribeza.driver.presentation.login.StartFragment;
import com.bribeza.driver.presentation.login.StartFragment_MembersInjector;
import com.bribeza.driver.presentation.login.presenters.LoginPresenter;
import com.bribeza.driver.presentation.login.presenters.RegisterPresenter;
import com.bribeza.driver.presentation.login.presenters.ResetPasswordPresenter;
import com.bribeza.driver.presentation.login.presenters.StartPresenter;
import com.bribeza.driver.presentation.rate.RateRiderFragment;
import com.bribeza.driver.presentation.rate.RateRiderFragment_MembersInjector;
import com.bribeza.driver.presentation.rate.presenters.RateRiderPresenter;
import com.bribeza.driver.presentation.request.TripRequestBeepFragment;
import com.bribeza.driver.presentation.request.TripRequestBeepFragment_MembersInjector;
import com.bribeza.driver.presentation.request.TripRequestFragment;
import com.bribeza.driver.presentation.request.TripRequestFragment_MembersInjector;
import com.bribeza.driver.presentation.request.presenters.TripRequestBeepPresenter;
import com.bribeza.driver.presentation.request.presenters.TripRequestPresenter;
import com.bribeza.driver.presentation.reservation.AppliedReservationsFragment;
import com.bribeza.driver.presentation.reservation.AvailableReservationsFragment;
import com.bribeza.driver.presentation.reservation.ConfirmedReservationsFragment;
import com.bribeza.driver.presentation.reservation.ReservationFragment;
import com.bribeza.driver.presentation.reservation.presenters.AppliedReservationsPresenter;
import com.bribeza.driver.presentation.reservation.presenters.AvailableReservationsPresenter;
import com.bribeza.driver.presentation.reservation.presenters.ConfirmedReservationsPresenter;
import com.bribeza.driver.presentation.reservation.presenters.ReservationPresenter;
import com.bribeza.driver.presentation.service.BeepService;
import com.bribeza.driver.presentation.service.BeepService_MembersInjector;
import com.bribeza.driver.presentation.service.LocationService;
import com.bribeza.driver.presentation.service.LocationService_MembersInjector;
import com.bribeza.driver.presentation.service.SocketService;
import com.bribeza.driver.presentation.service.SocketService_MembersInjector;
import com.bribeza.driver.presentation.trips.TripDetailsFragment;
import com.bribeza.driver.presentation.trips.TripDetailsHelpFragment;
import com.bribeza.driver.presentation.trips.TripDetailsHelpFragment_MembersInjector;
import com.bribeza.driver.presentation.trips.TripsFragment;
import com.bribeza.driver.presentation.trips.TripsFragment_MembersInjector;
import com.bribeza.driver.presentation.trips.presenters.TripDetailsHelpPresenter;
import com.bribeza.driver.presentation.trips.presenters.TripDetailsPresenter;
import com.bribeza.driver.presentation.trips.presenters.TripsPresenter;
import com.bribeza.driver.utils.CameraManager;
import com.bribeza.driver.utils.ResourceManager;
import com.bribeza.driver.utils.routers.LoginRouter;
import com.bribeza.driver.utils.routers.MainDriverRouter;
import com.bribeza.driver.utils.routers.MainRouter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root implementation of AppComponent. Its provider fields are written only in initialize, during
 * construction. Afterwards they are read by its own methods and by the inner subcomponent classes
 * through DaggerAppComponent.this, so every subcomponent made from one root sees the same
 * root-level instances.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every root provider below is wrapped by DoubleCheck.provider. The first get() runs the module
   * factory, and later calls from any thread return the cached object for the life of this
   * component.
   */
  private Provider<Context> provideContextProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * One cached repository feeds MainActivity, the start flow, and the location, socket,
   * driver-status, cancel-tag, tag and several presenter bindings across all four subcomponents.
   */
  private Provider<PreferencesRepository> providePreferencesRepositoryProvider;

  private Provider<LoginRouter> provideLoginRouterProvider;

  /**
   * Not a provider but the injector that fills MainActivity's fields with the preferences
   * repository and the login router; inject(MainActivity) delegates to it.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<MainRouter> provideMainRouterProvider;

  /**
   * REST interface shared by the login interactor and the profile repository here, and by the
   * earnings, cancel-tag, tag, reservation and trips repositories in the subcomponents.
   */
  private Provider<RestApiInterface> provideApiInterfaceProvider;

  private Provider<ResourceManager> provideResourceManagerProvider;

  private Provider<LoginInteractor> provideLoginInteractorProvider;

  private Provider<ProfileRepository> provideProfileRepositoryProvider;

  private Provider<ProfileInteractor> provideProfileInteractorProvider;

  /**
   * Passed only to member injectors (MainDriverFragment, AccountFragment, HelpFragment); no
   * provision method on this class returns it.
   */
  private Provider<MainDriverRouter> provideMainDriverRouterProvider;

  /**
   * Consumed only by the proxy repository that backs the trip request interactor in
   * MainDriverComponentImpl.
   */
  private Provider<YoloProxyApiInterface> provideYoloProxyApiInterfaceProvider;

  /**
   * Consumed only by the trip details presenter in TripsComponentImpl.
   */
  private Provider<GoogleApiInterface> provideGoogleApiInterfaceProvider;

  /**
   * Private, so construction goes only through Builder.build. By then build has confirmed an
   * AppModule is present and filled in a default NavigationModule.
   */
  private DaggerAppComponent(Builder builder) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null builder would
    // surface as a NullPointerException on the first field read in initialize.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for the graph. The returned builder must receive an AppModule before build(), or
   * build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order because each factory's create captures the provider
   * objects passed to it at that moment. Moving a line above one of its dependencies would hand
   * that factory the still-null field. Nothing is built here, only wired; real object creation
   * waits for the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Context heads the chain. Shared preferences and the resource manager here, plus the start,
    // driver map and trip request presenters and the camera manager in subcomponents, all draw on
    // this one cached context.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    // Captures the context provider, so it must come after it; its first get() resolves the
    // context first.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(
        AppModule_ProvideSharedPreferencesFactory.create(builder.appModule, provideContextProvider));

    // Trace of a first preferencesRepository() call: this wrapper runs its factory, which asks the
    // shared-preferences provider, which asks the context provider. Each of the three caches its
    // result, so a second call runs none of the factories.
    this.providePreferencesRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvidePreferencesRepositoryFactory.create(
                builder.appModule, provideSharedPreferencesProvider));

    // Routers take only the navigation module, which build() guarantees is non-null even when the
    // caller never set one.
    this.provideLoginRouterProvider = DoubleCheck.provider(NavigationModule_ProvideLoginRouterFactory.create(builder.navigationModule));

    // Member injectors are not DoubleCheck-wrapped, but the two providers they hold are cached.
    // Every MainActivity therefore receives the same repository and router.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            providePreferencesRepositoryProvider, provideLoginRouterProvider);

    this.provideMainRouterProvider = DoubleCheck.provider(NavigationModule_ProvideMainRouterFactory.create(builder.navigationModule));

    // Takes only the module, so building it does not touch the context chain.
    this.provideApiInterfaceProvider = DoubleCheck.provider(AppModule_ProvideApiInterfaceFactory.create(builder.appModule));

    // Second consumer of the context provider; it and shared preferences receive the same cached
    // context.
    this.provideResourceManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideResourceManagerFactory.create(
                builder.appModule, provideContextProvider));

    // Depends on three root providers, all assigned above. Example: the first loginInteractor()
    // call builds the API interface, the preferences repository (via shared preferences and
    // context) and the resource manager (reusing that same context). It then caches the
    // interactor, so later calls and every subcomponent presenter that takes it share one object.
    this.provideLoginInteractorProvider = DoubleCheck.provider(
      AppModule_ProvideLoginInteractorFactory
          .create(builder.appModule, provideApiInterfaceProvider, providePreferencesRepositoryProvider, provideResourceManagerProvider));

    // The profile repository rests only on the REST interface; the profile interactor below adds
    // the preferences repository on top of it.
    this.provideProfileRepositoryProvider = DoubleCheck.provider(
        AppModule_ProvideProfileRepositoryFactory
            .create(builder.appModule, provideApiInterfaceProvider));

    // Shared as one cached instance by the login, account, help and edit-account presenters and by
    // the messaging service injector.
    this.provideProfileInteractorProvider = DoubleCheck.provider(
      AppModule_ProvideProfileInteractorFactory
          .create(builder.appModule, providePreferencesRepositoryProvider, provideProfileRepositoryProvider));

    // Cached once like the other routers; MainDriverFragment, AccountFragment and HelpFragment
    // receive it through their injectors.
    this.provideMainDriverRouterProvider = DoubleCheck.provider(NavigationModule_ProvideMainDriverRouterFactory.create(builder.navigationModule));

    // This API interface and the Google one below are consumed only by subcomponents, so their
    // factories first run when a subcomponent object asks for them.
    this.provideYoloProxyApiInterfaceProvider = DoubleCheck.provider(AppModule_ProvideYoloProxyApiInterfaceFactory.create(builder.appModule));

    this.provideGoogleApiInterfaceProvider = DoubleCheck.provider(AppModule_ProvideGoogleApiInterfaceFactory.create(builder.appModule));
  }

  /**
   * Because the providers behind the injector are cached, every activity instance receives the
   * same preferences repository and login router.
   */
  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Provision methods such as this one hand out the cached root instance, so repeated calls return
   * the identical object.
   */
  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public PreferencesRepository preferencesRepository() {
    return providePreferencesRepositoryProvider.get();
  }

  /**
   * Also injected into most fragments in MainDriverComponentImpl and TripsComponentImpl, so
   * callers here and those fragments see one router.
   */
  @Override
  public MainRouter mainRouter() {
    return provideMainRouterProvider.get();
  }

  @Override
  public LoginRouter loginRouter() {
    return provideLoginRouterProvider.get();
  }

  @Override
  public LoginInteractor loginInteractor() {
    return provideLoginInteractorProvider.get();
  }

  @Override
  public ProfileInteractor profileInteractor() {
    return provideProfileInteractorProvider.get();
  }

  /**
   * Each call creates a fresh subcomponent whose presenters are cached inside it. The root
   * providers are shared with it, not duplicated. Two calls therefore yield two LoginComponentImpl
   * objects whose cached bindings are independent, while both see the same login interactor.
   */
  @Override
  public LoginComponent plus(LoginModule module) {
    return new LoginComponentImpl(module);
  }

  /**
   * Returns a new MainDriverComponentImpl on each call. Its bindings are uncached, so even a
   * single instance goes back to the module factory on each request.
   */
  @Override
  public MainDriverComponent plus(MainDriverModule module) {
    return new MainDriverComponentImpl(module);
  }

  /**
   * Returns a new TripsComponentImpl per call, reading the root REST, Google API and router
   * caches.
   */
  @Override
  public TripsComponent plus(TripsModule module) {
    return new TripsComponentImpl(module);
  }

  /**
   * Returns a new LocationComponentImpl per call, used only for injecting LocationService.
   */
  @Override
  public LocationComponent plus(LocationModule module) {
    return new LocationComponentImpl(module);
  }

  /**
   * Collects the modules before construction. build() can be called more than once, and each call
   * produces a separate component with its own caches.
   */
  public static final class Builder {
    /**
     * Mandatory: build() fails without it.
     */
    private AppModule appModule;

    /**
     * Optional: if left null, build() replaces it with a default instance.
     */
    private NavigationModule navigationModule;

    private Builder() {}

    /**
     * Checks run in this order: a missing AppModule throws IllegalStateException, whose message is
     * the AppModule canonical class name followed by " must be set". Only after that is a missing
     * NavigationModule replaced.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (navigationModule == null) {
        // Stores the default back into the builder, so later build() calls on the same builder
        // reuse this NavigationModule instead of creating another.
        this.navigationModule = new NavigationModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * checkNotNull rejects null here with a NullPointerException rather than deferring the failure
     * to build(); a second call replaces the earlier module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same null rule as appModule. An explicitly set module suppresses the default that build()
     * would otherwise create.
     */
    public Builder navigationModule(NavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }
  }

  /**
   * Subcomponent for the start, register, login and reset-password screens. Unlike
   * MainDriverComponentImpl, it wraps each presenter and its socket interactor in DoubleCheck.
   * Within one instance, every call to a create method returns the same presenter.
   */
  private final class LoginComponentImpl implements LoginComponent {
    private final LoginModule loginModule;

    /**
     * The four fragment injectors declared here each receive only the root login router.
     */
    private MembersInjector<StartFragment> startFragmentMembersInjector;

    private MembersInjector<RegisterFragment> registerFragmentMembersInjector;

    private MembersInjector<LoginFragment> loginFragmentMembersInjector;

    private MembersInjector<ResetPasswordFragment> resetPasswordFragmentMembersInjector;

    private Provider<RegisterPresenter> provideRegisterPresenterProvider;

    private Provider<LoginPresenter> provideLoginPresenterProvider;

    /**
     * Cached per LoginComponentImpl and fed only to the start presenter.
     */
    private Provider<YoloSocketInteractor> provideYoloSocketInteractorProvider;

    private Provider<StartPresenter> provideStartPresenterProvider;

    private Provider<ResetPasswordPresenter> provideResetPasswordPresenterProvider;

    /**
     * Rejects a null module up front with NullPointerException, then wires everything. initialize
     * has to run after the field is set because every factory below captures loginModule.
     */
    @SuppressWarnings("unchecked")
    private LoginComponentImpl(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.startFragmentMembersInjector =
          StartFragment_MembersInjector.create(DaggerAppComponent.this.provideLoginRouterProvider);

      this.registerFragmentMembersInjector =
          RegisterFragment_MembersInjector.create(DaggerAppComponent.this.provideLoginRouterProvider);

      this.loginFragmentMembersInjector =
          LoginFragment_MembersInjector.create(DaggerAppComponent.this.provideLoginRouterProvider);

      this.resetPasswordFragmentMembersInjector =
          ResetPasswordFragment_MembersInjector.create(DaggerAppComponent.this.provideLoginRouterProvider);

      // The register and reset-password presenters depend only on the root login interactor; the
      // login presenter also takes the root profile interactor.
      this.provideRegisterPresenterProvider = DoubleCheck.provider(
        LoginModule_ProvideRegisterPresenterFactory.create(loginModule, DaggerAppComponent.this.provideLoginInteractorProvider));

      this.provideLoginPresenterProvider = DoubleCheck.provider(
        LoginModule_ProvideLoginPresenterFactory.create(loginModule, DaggerAppComponent.this.provideLoginInteractorProvider, DaggerAppComponent.this.provideProfileInteractorProvider));

      // Reads the outer class's preferences provider directly; it is the same field other lines
      // reach through DaggerAppComponent.this.
      this.provideYoloSocketInteractorProvider =
          DoubleCheck.provider(
              LoginModule_ProvideYoloSocketInteractorFactory.create(
                  loginModule, providePreferencesRepositoryProvider));

      // Must follow the socket interactor line because it captures that provider. The start
      // presenter combines the root context, the root preferences repository and this
      // subcomponent's own cached socket interactor.
      this.provideStartPresenterProvider = DoubleCheck.provider(
        LoginModule_ProvideStartPresenterFactory
            .create(loginModule, DaggerAppComponent.this.provideContextProvider, providePreferencesRepositoryProvider, provideYoloSocketInteractorProvider));

      this.provideResetPasswordPresenterProvider = DoubleCheck.provider(
          LoginModule_ProvideResetPasswordPresenterFactory
              .create(loginModule, DaggerAppComponent.this.provideLoginInteractorProvider));
    }

    /**
     * Only the login router is injected; presenters are not set by injection and come from the
     * create methods below.
     */
    @Override
    public void inject(StartFragment startFragment) {
      startFragmentMembersInjector.injectMembers(startFragment);
    }

    @Override
    public void inject(RegisterFragment registerFragment) {
      registerFragmentMembersInjector.injectMembers(registerFragment);
    }

    @Override
    public void inject(LoginFragment loginFragment) {
      loginFragmentMembersInjector.injectMembers(loginFragment);
    }

    @Override
    public void inject(ResetPasswordFragment resetPasswordFragment) {
      resetPasswordFragmentMembersInjector.injectMembers(resetPasswordFragment);
    }

    @Override
    public RegisterPresenter createRegisterPresenter() {
      // Despite the create prefix, it returns the cached presenter after the first call within
      // this subcomponent; the same holds for the other three create methods.
      return provideRegisterPresenterProvider.get();    }

    @Override
    public LoginPresenter createLoginPresenter() {
      return provideLoginPresenterProvider.get();    }

    @Override
    public StartPresenter createStartPresenter() {
      return provideStartPresenterProvider.get();    }

    @Override
    public ResetPasswordPresenter createResetPasswordPresenter() {
      return provideResetPasswordPresenterProvider.get();
    }
  }


  /**
   * Subcomponent for the driver's main screens, earnings, account, help, rating, cancel tags,
   * reservations and the socket, beep and messaging services. None of its providers is wrapped in
   * DoubleCheck, so each get() runs the module factory again and this class caches nothing. Any
   * sharing has to come from the module or from the root providers it reaches through
   * DaggerAppComponent.this.
   */
  private final class MainDriverComponentImpl implements MainDriverComponent {
    private final MainDriverModule mainDriverModule;

    private MembersInjector<MainDriverFragment> mainDriverFragmentMembersInjector;

    /**
     * Declared near the top but assigned near the end of initialize, after the reservation
     * repository, because its factory captures that repository provider.
     */
    private Provider<ReservationInteractor> provideReservationInteractorProvider;

    private MembersInjector<InitialDriverFragment> initialDriverFragmentMembersInjector;

    private Provider<LocationInteractor> provideLocationInteractorProvider;

    private Provider<TripRequestInteractor> provideTripRequestInteractorProvider;

    private Provider<DriverStatusInteractor> provideDriverStatusInteractorProvider;

    private Provider<YoloProxyRepository> provideYoloProxyRepositoryProvider;

    private Provider<MainDriverPresenter> provideMainDriverPresenterProvider;

    private Provider<DriverMapPresenter> provideDriverMapPresenterProvider;

    private Provider<EarningsRepository> provideEarningsRepositoryProvider;

    private Provider<EarningsInteractor> provideEarningsInteractorProvider;

    private Provider<InitialDriverPresenter> provideInitialDriverPresenterProvider;

    private MembersInjector<TripRequestFragment> tripRequestFragmentMembersInjector;

    private MembersInjector<TripRequestBeepFragment> tripRequestBeepFragmentMembersInjector;

    private Provider<TripRequestPresenter> provideTripRequestPresenterProvider;

    private Provider<TripRequestBeepPresenter> provideTripRequestBeepPresenterProvider;

    private Provider<CancelTagsInteractor> provideCancelTagsInteractorProvider;

    private Provider<CancelTagsPresenter> provideCancelTagsPresenterProvider;

    private Provider<CancelTagsRepository> provideCancelTagsRepositoryProvider;

    private MembersInjector<CancelTagsFragment> cancelTagsFragmentMembersInjector;

    private MembersInjector<EarningChartFragment> earningChartFragmentMembersInjector;

    private MembersInjector<EarningSummaryFragment> earningSummaryFragmentMembersInjector;

    private MembersInjector<WeeklyReportDetailsFragment> weeklyReportDetailsFragmentMembersInjector;

    private MembersInjector<TodaySummaryFragment> todaySummaryFragmentMembersInjector;

    private MembersInjector<WeeklyReportsFragment> weeklyReportsFragmentMembersInjector;

    private Provider<EarningSummaryPresenter> provideEarningSummaryPresenterProvider;

    private Provider<EarningChartPresenter> provideEarningChartPresenterProvider;

    private Provider<WeeklyReportsPresenter> provideEarningWeeklyReportsPresenterProvider;

    private Provider<WeeklyReportDetailsPresenter> provideWeeklyReportDetailsPresenterProvider;

    private Provider<TodaySummaryPresenter> provideTodaySummaryPresenterProvider;

    private MembersInjector<AccountFragment> accountFragmentMembersInjector;

    private Provider<AccountPresenter> provideAccountPresenterProvider;

    private Provider<CameraManager> provideCameraManagerProvider;

    private MembersInjector<EditAccountFragment> editAccountFragmentMembersInjector;

    private Provider<HelpPresenter> provideHelpPresenterProvider;

    private Provider<EditAccountPresenter> provideEditAccountPresenterProvider;

    private MembersInjector<RateRiderFragment> rateRiderFragmentMembersInjector;

    private MembersInjector<HelpFragment> helpFragmentMembersInjector;

    /**
     * One uncached provider, handed to the main driver, driver map and trip request presenters and
     * to the socket and beep service injectors. Whether they end up sharing an interactor depends
     * on the module, since this class does not cache it.
     */
    private Provider<YoloSocketInteractor> provideYoloSocketInteractorProvider;

    private MembersInjector<SocketService> socketServiceMembersInjector;

    private MembersInjector<BeepService> beepServiceMembersInjector;

    private MembersInjector<MyFirebaseMessagingService> myFirebaseMessagingServiceMembersInjector;

    private Provider<TagsRepository> provideTagsRepositoryProvider;

    private Provider<TagsInteractor> provideTagsInteractorProvider;

    private Provider<RateRiderPresenter> provideRateRiderPresenterProvider;

    private Provider<ReservationRepository> provideReservationRepositoryProvider;

    private Provider<AppliedReservationsPresenter> provideAppliedReservationsPresenterProvider;

    private Provider<AvailableReservationsPresenter> provideAvailableReservationsPresenterProvider;

    private Provider<ConfirmedReservationsPresenter> provideConfirmedReservationsPresenterProvider;

    private Provider<ReservationPresenter> provideReservationPresenterProvider;

    /**
     * Fails fast on a null module with NullPointerException before any factory captures it.
     */
    @SuppressWarnings("unchecked")
    private MainDriverComponentImpl(MainDriverModule mainDriverModule){
      this.mainDriverModule = Preconditions.checkNotNull(mainDriverModule);
      initialize();
    }

    /**
     * Assignment order follows dependencies, not field order. The proxy repository precedes the
     * trip request interactor, and the socket interactor precedes the main driver, driver map and
     * trip request presenters that capture it.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // MainDriverFragment is one of three fragments here whose injector also receives the root
      // main driver router.
      this.mainDriverFragmentMembersInjector =
          MainDriverFragment_MembersInjector.create(DaggerAppComponent.this.provideMainRouterProvider, DaggerAppComponent.this.provideMainDriverRouterProvider);

      this.initialDriverFragmentMembersInjector =
          InitialDriverFragment_MembersInjector.create(DaggerAppComponent.this.provideMainRouterProvider);

      // Built from preferences only and consumed solely by the trip request presenter.
      this.provideLocationInteractorProvider =
          MainDriverModule_ProvideLocationInteractorFactory
              .create(mainDriverModule, providePreferencesRepositoryProvider);

      // The only consumer of the root proxy API interface.
      this.provideYoloProxyRepositoryProvider =
        MainDriverModule_ProvideYoloProxyRepositoryFactory
          .create(mainDriverModule, DaggerAppComponent.this.provideYoloProxyApiInterfaceProvider);

      // Trace: one tripRequestPresenter() call reaches this factory and then the proxy repository
      // factory, each running once for that request. A second call repeats both, because neither
      // provider caches.
      this.provideTripRequestInteractorProvider =
        MainDriverModule_ProvideTripRequestInteractorFactory
          .create(mainDriverModule, provideYoloProxyRepositoryProvider);

      // Consumed only by the beep presenter.
      this.provideDriverStatusInteractorProvider =
        MainDriverModule_ProvideDriverStatusInteractorFactory
          .create(mainDriverModule, providePreferencesRepositoryProvider);

      this.provideYoloSocketInteractorProvider =
          MainDriverModule_ProvideYoloSocketInteractorFactory.create(
              mainDriverModule, providePreferencesRepositoryProvider);

      // Combines this subcomponent's uncached socket interactor with the root's cached login
      // interactor. The login interactor is the same on every call; the socket interactor comes
      // freshly from its factory.
      this.provideMainDriverPresenterProvider =
          MainDriverModule_ProvideMainDriverPresenterFactory
              .create(mainDriverModule, provideYoloSocketInteractorProvider, DaggerAppComponent.this.provideLoginInteractorProvider);

      // Draws the context and preferences from the root caches and the socket interactor from this
      // class.
      this.provideDriverMapPresenterProvider =
          MainDriverModule_ProvideDriverMapPresenterFactory
              .create(mainDriverModule, DaggerAppComponent.this.provideContextProvider, providePreferencesRepositoryProvider, provideYoloSocketInteractorProvider);

      // This repository and the interactor below feed the initial driver presenter and all five
      // earnings presenters; each presenter request runs both factories again.
      this.provideEarningsRepositoryProvider = MainDriverModule_ProvideEarningsRepositoryFactory
          .create(mainDriverModule, DaggerAppComponent.this.provideApiInterfaceProvider);

      this.provideEarningsInteractorProvider = MainDriverModule_ProvideEarningsInteractorFactory
          .create(mainDriverModule, provideEarningsRepositoryProvider);

      // Mixes the cached root preferences repository with the uncached earnings interactor.
      this.provideInitialDriverPresenterProvider =
          MainDriverModule_ProvideInitialDriverPresenterFactory
              .create(mainDriverModule, providePreferencesRepositoryProvider, provideEarningsInteractorProvider);

      this.tripRequestFragmentMembersInjector =
          TripRequestFragment_MembersInjector.create(DaggerAppComponent.this.provideMainRouterProvider);

      this.tripRequestBeepFragmentMembersInjector =
          TripRequestBeepFragment_MembersInjector.create(DaggerAppComponent.this.provideMainRouterProvider);

      // Takes five inputs, all assigned above. The location, socket and trip request interactors
      // are uncached, so each trip request presenter request calls each of those factories again.
      this.provideTripRequestPresenterProvider =
          MainDriverModule_ProvideTripRequestPresenterFactory
              .create(mainDriverModule, DaggerAppComponent.this.provideContextProvider, providePreferencesRepositoryProvider, provideLocationInteractorProvider, provideYoloSocketInteractorProvider, provideTripRequestInteractorProvider);

      this.provideTripRequestBeepPresenterProvider =
          MainDriverModule_ProvideTripRequestBeepPresenterFactory
              .create(mainDriverModule, provideDriverStatusInteractorProvider);

      // Assigned before the cancel-tag interactor that captures it, even though its field is
      // declared after the presenter's field.
      this.provideCancelTagsRepositoryProvider =
        MainDriverModule_ProvideCancelTagsRepositoryFactory
          .create(mainDriverModule, DaggerAppComponent.this.provideApiInterfaceProvider);

      this.provideCancelTagsInteractorProvider =
          MainDriverModule_ProvideCancelTagsInteractorFactory
              .create(mainDriverModule, provideCancelTagsRepositoryProvider, providePreferencesRepositoryProvider);

      this.provideCancelTagsPresenterProvider =
          MainDriverModule_ProvideCancelTagsPresenterFactory
              .create(
                  mainDriverModule, provideCancelTagsInteractorProvider);

      // The six fragment injectors from here on take only the root main router.
      this.cancelTagsFragmentMembersInjector =
          CancelTagsFragment_MembersInjector.create(DaggerAppComponent.this.provideMainRouterProvider);

      this.earningChartFragmentMembersInjector =
          EarningChartFragment_MembersInjector.create(DaggerAppComponent.this.provideMainRouterProvider);

      this.earningSummaryFragmentMembersInjector =
          EarningSummaryFragment_MembersInjector.create(DaggerAppComponent.this.provideMainRouterProvider);

      this.weeklyReportDetailsFragmentMembersInjector =
          WeeklyReportDetailsFragment_MembersInjector.create(DaggerAppComponent.this.provideMainRouterProvider);

      this.todaySummaryFragmentMembersInjector =
          TodaySummaryFragment_MembersInjector.create(DaggerAppComponent.this.provideMainRouterProvider);

      this.weeklyReportsFragmentMembersInjector =
          WeeklyReportsFragment_MembersInjector.create(DaggerAppComponent.this.provideMainRouterProvider);

      // The five earnings presenters share one interactor provider, not one interactor. Because
      // that provider is uncached, each presenter request triggers its own interactor and
      // repository factory calls.
      this.provideEarningSummaryPresenterProvider =
          MainDriverModule_ProvideEarningSummaryPresenterFactory
              .create(mainDriverModule, provideEarningsInteractorProvider);

      this.provideEarningChartPresenterProvider =
          MainDriverModule_ProvideEarningChartPresenterFactory
              .create(mainDriverModule, provideEarningsInteractorProvider);

      this.provideEarningWeeklyReportsPresenterProvider =
          MainDriverModule_ProvideEarningWeeklyReportsPresenterFactory
              .create(mainDriverModule, provideEarningsInteractorProvider);

      this.provideWeeklyReportDetailsPresenterProvider =
          MainDriverModule_ProvideWeeklyReportDetailsPresenterFactory
              .create(mainDriverModule, provideEarningsInteractorProvider);

      this.provideTodaySummaryPresenterProvider =
          MainDriverModule_ProvideTodaySummaryPresenterFactory
              .create(mainDriverModule, provideEarningsInteractorProvider);

      // Account and help fragments, like MainDriverFragment, receive both root routers.
      this.accountFragmentMembersInjector =
          AccountFragment_MembersInjector.create(DaggerAppComponent.this.provideMainRouterProvider, DaggerAppComponent.this.provideMainDriverRouterProvider);

      // Takes the two cached root interactors, so every account presenter sees the same profile
      // and login interactors.
      this.provideAccountPresenterProvider =
          MainDriverModule_ProvideAccountPresenterFactory
              .create(mainDriverModule, DaggerAppComponent.this.provideProfileInteractorProvider, DaggerAppComponent.this.provideLoginInteractorProvider);

      // Uncached and used only by the edit-account fragment injector, which is given this provider
      // rather than a built instance.
      this.provideCameraManagerProvider =
          MainDriverModule_ProvideCameraManagerFactory
              .create(mainDriverModule, DaggerAppComponent.this.provideContextProvider);

      this.editAccountFragmentMembersInjector =
          EditAccountFragment_MembersInjector.create(DaggerAppComponent.this.provideMainRouterProvider, provideCameraManagerProvider);

      this.provideHelpPresenterProvider =
         MainDriverModule_ProvideHelpPresenterFactory
             .create(mainDriverModule, DaggerAppComponent.this.provideProfileInteractorProvider);

      this.provideEditAccountPresenterProvider =
         MainDriverModule_ProvideEditAccountPresenterFactory
             .create(mainDriverModule, DaggerAppComponent.this.provideProfileInteractorProvider);

      this.rateRiderFragmentMembersInjector =
          RateRiderFragment_MembersInjector.create(DaggerAppComponent.this.provideMainRouterProvider);

      this.helpFragmentMembersInjector =
          HelpFragment_MembersInjector.create(DaggerAppComponent.this.provideMainRouterProvider, DaggerAppComponent.this.provideMainDriverRouterProvider);

      // The socket and beep service injectors capture the same uncached socket interactor
      // provider.
      this.socketServiceMembersInjector =
          SocketService_MembersInjector.create(provideYoloSocketInteractorProvider);

      this.beepServiceMembersInjector =
          BeepService_MembersInjector.create(provideYoloSocketInteractorProvider);

      // The messaging service gets the root profile interactor, so it shares that cached instance
      // with the account, help and edit-account presenters.
      this.myFirebaseMessagingServiceMembersInjector =
          MyFirebaseMessagingService_MembersInjector.create(DaggerAppComponent.this.provideProfileInteractorProvider);

      // This repository and the tag interactor below back only the rate-rider presenter.
      this.provideTagsRepositoryProvider =
          MainDriverModule_ProvideTagsRepositoryFactory
              .create(mainDriverModule, DaggerAppComponent.this.provideApiInterfaceProvider);

      this.provideTagsInteractorProvider =
          MainDriverModule_ProvideTagsInteractorFactory
              .create(mainDriverModule, provideTagsRepositoryProvider, providePreferencesRepositoryProvider);

      this.provideRateRiderPresenterProvider =
          MainDriverModule_ProvideRateRiderPresenterFactory
              .create(mainDriverModule, provideTagsInteractorProvider);

      // Last group: repository, then interactor, then four reservation presenters, each capturing
      // the interactor provider assigned just before it.
      this.provideReservationRepositoryProvider =
          MainDriverModule_ProvideReservationRepositoryFactory
              .create(mainDriverModule, DaggerAppComponent.this.provideApiInterfaceProvider);

      this.provideReservationInteractorProvider =
          MainDriverModule_ProvideReservationInteractorFactory.create(
            mainDriverModule, provideReservationRepositoryProvider);

      this.provideAppliedReservationsPresenterProvider =
          MainDriverModule_ProvideAppliedReservationsPresenterFactory
              .create(mainDriverModule, provideReservationInteractorProvider);

      this.provideAvailableReservationsPresenterProvider =
          MainDriverModule_ProvideAvailableReservationsPresenterFactory
              .create(mainDriverModule, provideReservationInteractorProvider);

      this.provideConfirmedReservationsPresenterProvider =
          MainDriverModule_ProvideConfirmedReservationsPresenterFactory
              .create(mainDriverModule, provideReservationInteractorProvider);

      this.provideReservationPresenterProvider =
          MainDriverModule_ProvideReservationPresenterFactory
              .create(mainDriverModule, provideReservationInteractorProvider);
    }

    @Override
    public void inject(MainDriverFragment mainFragment) {
      mainDriverFragmentMembersInjector.injectMembers(mainFragment);
    }

    /**
     * The no-op injector leaves every field of DriverMapFragment as it was, so no dependency
     * reaches it through this call; its presenter is available from driverMapPresenter().
     */
    @Override
    public void inject(DriverMapFragment driverMapFragment) {
      MembersInjectors.noOp().injectMembers(driverMapFragment);
    }

    @Override
    public void inject(InitialDriverFragment initialDriverFragment) {
      initialDriverFragmentMembersInjector.injectMembers(initialDriverFragment);
    }

    @Override
    public void inject(TripRequestFragment tripRequestFragment) {
      tripRequestFragmentMembersInjector.injectMembers(tripRequestFragment);
    }

    @Override
    public void inject(TripRequestBeepFragment tripRequestBeepFragment) {
      tripRequestBeepFragmentMembersInjector.injectMembers(tripRequestBeepFragment);
    }

    @Override
    public void inject(EarningChartFragment earningChartFragment) {
      earningChartFragmentMembersInjector.injectMembers(earningChartFragment);
    }

    @Override
    public void inject(EarningSummaryFragment earningSummaryFragment) {
      earningSummaryFragmentMembersInjector.injectMembers(earningSummaryFragment);
    }

    @Override
    public void inject(WeeklyReportDetailsFragment weeklyReportDetailsFragment) {
      weeklyReportDetailsFragmentMembersInjector.injectMembers(weeklyReportDetailsFragment);
    }

    @Override
    public void inject(TodaySummaryFragment todaySummaryFragment) {
      todaySummaryFragmentMembersInjector.injectMembers(todaySummaryFragment);
    }

    @Override
    public void inject(WeeklyReportsFragment earningWeeklyReportsFragment) {
      weeklyReportsFragmentMembersInjector.injectMembers(earningWeeklyReportsFragment);
    }

    @Override
    public void inject(AccountFragment accountFragment) {
      accountFragmentMembersInjector.injectMembers(accountFragment);
    }

    @Override
    public void inject(EditAccountFragment editAccountFragment) {
      editAccountFragmentMembersInjector.injectMembers(editAccountFragment);
    }

    @Override
    public void inject(RateRiderFragment rateRiderFragment) {
      rateRiderFragmentMembersInjector.injectMembers(rateRiderFragment);
    }

    /**
     * The four reservation fragments are likewise passed to a no-op injector; within this
     * component their presenters are reachable through the create methods below.
     */
    @Override
    public void inject(ReservationFragment reservationFragment) {
      MembersInjectors.noOp().injectMembers(reservationFragment);
    }

    @Override
    public void inject(ConfirmedReservationsFragment confirmedReservationsFragment) {
      MembersInjectors.noOp().injectMembers(confirmedReservationsFragment);
    }

    @Override
    public void inject(AvailableReservationsFragment availableReservationsFragment) {
      MembersInjectors.noOp().injectMembers(availableReservationsFragment);
    }

    @Override
    public void inject(AppliedReservationsFragment appliedReservationsFragment) {
      MembersInjectors.noOp().injectMembers(appliedReservationsFragment);
    }

    @Override
    public void inject(HelpFragment helpFragment) {
      helpFragmentMembersInjector.injectMembers(helpFragment);
    }

    @Override
    public void inject(SocketService socketService) {
      socketServiceMembersInjector.injectMembers(socketService);
    }

    @Override
    public void inject(BeepService beepService) {
      beepServiceMembersInjector.injectMembers(beepService);
    }

    @Override
    public void inject(CancelTagsFragment cancelTagsFragment) {
      cancelTagsFragmentMembersInjector.injectMembers(cancelTagsFragment);
    }

    @Override
    public void inject(MyFirebaseMessagingService messagingService) {
      myFirebaseMessagingServiceMembersInjector.injectMembers(messagingService);
    }

    /**
     * Unlike in LoginComponentImpl, provision methods here return whatever the factory yields on
     * each call, since no DoubleCheck wrapper sits in front.
     */
    @Override
    public MainDriverPresenter mainDriverPresenter() {
      return provideMainDriverPresenterProvider.get();
    }

    @Override
    public DriverMapPresenter driverMapPresenter() {
      return provideDriverMapPresenterProvider.get();
    }

    @Override
    public InitialDriverPresenter createInitialDriverPresenter() {
      return provideInitialDriverPresenterProvider.get();
    }

    @Override
    public TripRequestPresenter tripRequestPresenter() {
      return provideTripRequestPresenterProvider.get();
    }

    @Override
    public TripRequestBeepPresenter tripRequestBeepPresenter() {
      return provideTripRequestBeepPresenterProvider.get();
    }

    @Override
    public AccountPresenter accountPresenter() {
      return provideAccountPresenterProvider.get();
    }

    @Override
    public HelpPresenter helpPresenter() {
      return provideHelpPresenterProvider.get();
    }

    @Override
    public EditAccountPresenter editAccountPresenter() {
      return provideEditAccountPresenterProvider.get();
    }

    @Override
    public RateRiderPresenter createRateRiderPresenter() {
      return provideRateRiderPresenterProvider.get();
    }

    @Override
    public EarningChartPresenter createEarningChartPresenter() {
      return provideEarningChartPresenterProvider.get();
    }

    @Override
    public EarningSummaryPresenter createEarningSummaryPresenter() {
      return provideEarningSummaryPresenterProvider.get();
    }

    @Override
    public WeeklyReportsPresenter createWeeklyReportsPresenter() {
      // Reads the provider named for weekly earning reports; it is the one assigned from the
      // weekly reports presenter factory.
      return provideEarningWeeklyReportsPresenterProvider.get();
    }

    @Override
    public WeeklyReportDetailsPresenter createWeeklyReportDetailsPresenter() {
      return provideWeeklyReportDetailsPresenterProvider.get();
    }

    @Override
    public TodaySummaryPresenter createTodaySummaryPresenter() {
      return provideTodaySummaryPresenterProvider.get();
    }

    @Override
    public CancelTagsPresenter createCancelTagsPresenter() {
      return provideCancelTagsPresenterProvider.get();
    }

    @Override
    public ReservationPresenter createReservationPresenter() {
      return provideReservationPresenterProvider.get();
    }

    @Override
    public AvailableReservationsPresenter createAvailableReservationsPresenter() {
      return provideAvailableReservationsPresenterProvider.get();
    }

    @Override
    public AppliedReservationsPresenter createAppliedReservationsPresenter() {
      return provideAppliedReservationsPresenterProvider.get();
    }

    @Override
    public ConfirmedReservationsPresenter createConfirmedReservationsPresenter() {
      return provideConfirmedReservationsPresenterProvider.get();
    }
  }

  /**
   * Subcomponent for the trips list, trip details and trip help screens. Like
   * MainDriverComponentImpl, it keeps no cache of its own: each presenter request goes back to the
   * module factories, while the main router, REST interface and Google API interface come from the
   * root caches.
   */
  private final class TripsComponentImpl implements TripsComponent {
    private final TripsModule tripsModule;

    private MembersInjector<TripsFragment> tripsFragmentMembersInjector;

    private Provider<TripsRepository> provideTripsRepositoryProvider;

    private Provider<TripsInteractor> provideTripsInteractorProvider;

    private Provider<TripsPresenter> provideTripsPresenterProvider;

    private MembersInjector<TripDetailsHelpFragment> tripDetailsHelpFragmentMembersInjector;

    private Provider<TripDetailsHelpPresenter> provideTripHelpPresenterProvider;

    private Provider<TripDetailsPresenter> provideTripDetailsPresenterProvider;

    /**
     * Rejects a null module with NullPointerException before wiring.
     */
    @SuppressWarnings("unchecked")
    private TripsComponentImpl(TripsModule tripsModule) {
      this.tripsModule = Preconditions.checkNotNull(tripsModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.tripsFragmentMembersInjector =
          TripsFragment_MembersInjector.create(DaggerAppComponent.this.provideMainRouterProvider);

      this.tripDetailsHelpFragmentMembersInjector =
          TripDetailsHelpFragment_MembersInjector.create(DaggerAppComponent.this.provideMainRouterProvider);

      // Trace: one tripsPresenter() call runs the presenter factory, which asks the interactor
      // factory, which asks the repository factory, which takes the cached root REST interface. A
      // second call repeats all three factories but reuses that REST interface.
      this.provideTripsRepositoryProvider = TripsModule_ProvideTripsRepositoryFactory
          .create(tripsModule, DaggerAppComponent.this.provideApiInterfaceProvider);

      this.provideTripsInteractorProvider = TripsModule_ProvideTripsInteractorFactory
          .create(tripsModule, provideTripsRepositoryProvider);

      this.provideTripsPresenterProvider = TripsModule_ProvideTripsPresenterFactory
          .create(tripsModule, provideTripsInteractorProvider);

      // The help presenter factory receives only the module, so this presenter has no other graph
      // dependencies.
      this.provideTripHelpPresenterProvider = TripsModule_ProvideTripHelpPresenterFactory
          .create(tripsModule);

      // The only consumer of the root Google API interface.
      this.provideTripDetailsPresenterProvider = TripsModule_ProvideTripDetailsPresenterFactory
          .create(tripsModule, DaggerAppComponent.this.provideGoogleApiInterfaceProvider);

    }

    @Override
    public void inject(TripsFragment tripsFragment) {
      tripsFragmentMembersInjector.injectMembers(tripsFragment);
    }

    @Override
    public void inject(TripDetailsHelpFragment tripDetailsHelpFragment) {
      tripDetailsHelpFragmentMembersInjector.injectMembers(tripDetailsHelpFragment);
    }

    /**
     * TripDetailsFragment gets no fields from this call; its presenter is available through
     * tripDetailsPresenter().
     */
    @Override
    public void inject(TripDetailsFragment tripDetailsFragment) {
      MembersInjectors.noOp().injectMembers(tripDetailsFragment);
    }

    @Override
    public TripsPresenter tripsPresenter() {
      return provideTripsPresenterProvider.get();
    }

    @Override
    public TripDetailsHelpPresenter tripDetailsHelpPresenter() {
      return provideTripHelpPresenterProvider.get();
    }

    @Override
    public TripDetailsPresenter tripDetailsPresenter() {
      return provideTripDetailsPresenterProvider.get();
    }
  }

  /**
   * Smallest subcomponent: it only injects LocationService, using the root preferences repository
   * and a socket interactor from its own module.
   */
  private final class LocationComponentImpl implements LocationComponent {
    private final LocationModule locationModule;

    /**
     * Uncached, like the socket interactor in MainDriverComponentImpl, but built by a different
     * module's factory.
     */
    private Provider<YoloSocketInteractor> provideYoloSocketInteractorProvider;

    private MembersInjector<LocationService> locationServiceMembersInjector;

    @SuppressWarnings("unchecked")
    private LocationComponentImpl(LocationModule locationModule) {
      this.locationModule = Preconditions.checkNotNull(locationModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Must be assigned before the service injector below, which captures this provider.
      this.provideYoloSocketInteractorProvider = LocationModule_ProvideYoloSocketInteractorFactory.create(
              locationModule, DaggerAppComponent.this.providePreferencesRepositoryProvider);

      this.locationServiceMembersInjector =
          LocationService_MembersInjector.create(DaggerAppComponent.this.providePreferencesRepositoryProvider, provideYoloSocketInteractorProvider);
    }

    /**
     * Each injection draws on the root's cached preferences repository, so every LocationService
     * shares it with the rest of the app.
     */
    @Override
    public void inject(LocationService locationService) {
      locationServiceMembersInjector.injectMembers(locationService);
    }
  }
}
