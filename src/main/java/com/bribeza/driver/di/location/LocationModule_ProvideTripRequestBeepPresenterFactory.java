/*
 * Dagger factory that exposes LocationModule.provideTripRequestBeepPresenter as a Provider,
 * resolving a DriverStatusInteractor on each get() and handing it to the module.
 */
package com.bribeza.driver.di.location;

import com.bribeza.driver.model.interactors.DriverStatusInteractor;
import com.bribeza.driver.presentation.request.presenters.TripRequestBeepPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideTripRequestBeepPresenterFactory
    implements Factory<TripRequestBeepPresenter> {
  private final LocationModule module;

  private final Provider<DriverStatusInteractor> driverStatusInteractorProvider;

  public LocationModule_ProvideTripRequestBeepPresenterFactory(
      LocationModule module, Provider<DriverStatusInteractor> driverStatusInteractorProvider) {
    // Enforced only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert driverStatusInteractorProvider != null;
    this.driverStatusInteractorProvider = driverStatusInteractorProvider;
  }

  @Override
  public TripRequestBeepPresenter get() {
    // Nothing is cached, so each call yields a new presenter; a null from the module throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideTripRequestBeepPresenter(driverStatusInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TripRequestBeepPresenter> create(
      LocationModule module, Provider<DriverStatusInteractor> driverStatusInteractorProvider) {
    // Static entry point, equivalent to calling the constructor with the same two arguments.
    return new LocationModule_ProvideTripRequestBeepPresenterFactory(
        module, driverStatusInteractorProvider);
  }

  /** Proxies {@link LocationModule#provideTripRequestBeepPresenter(DriverStatusInteractor)}. */
  public static TripRequestBeepPresenter proxyProvideTripRequestBeepPresenter(
      LocationModule instance, DriverStatusInteractor driverStatusInteractor) {
    // Calls the module with a caller-supplied interactor and skips the null check.
    return instance.provideTripRequestBeepPresenter(driverStatusInteractor);
  }
}
