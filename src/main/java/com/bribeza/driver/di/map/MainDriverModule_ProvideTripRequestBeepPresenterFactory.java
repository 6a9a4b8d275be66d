/*
 * Supplies a TripRequestBeepPresenter that the module builds from a DriverStatusInteractor
 * obtained through its provider. The factory stores only the module and that provider, and each
 * get() repeats the lookup and the module call.
 */
package com.bribeza.driver.di.map;

import com.bribeza.driver.model.interactors.DriverStatusInteractor;
import com.bribeza.driver.presentation.request.presenters.TripRequestBeepPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDriverModule_ProvideTripRequestBeepPresenterFactory implements Factory<TripRequestBeepPresenter> {
  private final MainDriverModule module;

  private final Provider<DriverStatusInteractor> driverStatusInteractorProvider;

  public MainDriverModule_ProvideTripRequestBeepPresenterFactory(MainDriverModule module, Provider<DriverStatusInteractor> driverStatusInteractorProvider) {  
    assert module != null;
    this.module = module;
    // Asserts run only with assertions enabled, so they do not guarantee a null check on the
    // provider.
    assert driverStatusInteractorProvider != null;
    this.driverStatusInteractorProvider = driverStatusInteractorProvider;
  }

  @Override 
  public TripRequestBeepPresenter get() {  
    // A null from the module throws a NullPointerException with this message rather than being
    // handed to the caller.
    return Preconditions.checkNotNull(
    module.provideTripRequestBeepPresenter(driverStatusInteractorProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps its arguments in a new factory without resolving anything.
   */
  public static Factory<TripRequestBeepPresenter> create(MainDriverModule module, Provider<DriverStatusInteractor> driverStatusInteractorProvider) {  
    return new MainDriverModule_ProvideTripRequestBeepPresenterFactory(module, driverStatusInteractorProvider);
  }

  public static TripRequestBeepPresenter proxyProvideTripRequestBeepPresenter(MainDriverModule instance, DriverStatusInteractor driverStatusInteractor) {  
    return instance.provideTripRequestBeepPresenter(driverStatusInteractor);
  }
}
