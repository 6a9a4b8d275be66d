/*
 * Adapts provideAvailableReservationsPresenter to Dagger's Factory interface, fixing the module
 * and a ReservationInteractor provider at construction. Each get call produces a new presenter,
 * since the module method builds one on every call.
 */
package com.bribeza.driver.di.map;

import com.bribeza.driver.model.interactors.ReservationInteractor;
import com.bribeza.driver.presentation.reservation.presenters.AvailableReservationsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDriverModule_ProvideAvailableReservationsPresenterFactory implements Factory<AvailableReservationsPresenter> {
  private final MainDriverModule module;

  private final Provider<ReservationInteractor> reservationInteractorProvider;

  /**
   * The null checks here are Java asserts, active only when assertions are enabled at run time.
   */
  public MainDriverModule_ProvideAvailableReservationsPresenterFactory(MainDriverModule module, Provider<ReservationInteractor> reservationInteractorProvider) {  
    assert module != null;
    this.module = module;
    assert reservationInteractorProvider != null;
    this.reservationInteractorProvider = reservationInteractorProvider;
  }

  /**
   * Fetches the interactor and builds the presenter; a null module result becomes a
   * NullPointerException carrying the message below.
   */
  @Override 
  public AvailableReservationsPresenter get() {  
    return Preconditions.checkNotNull(
    module.provideAvailableReservationsPresenter(reservationInteractorProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AvailableReservationsPresenter> create(MainDriverModule module, Provider<ReservationInteractor> reservationInteractorProvider) {  
    return new MainDriverModule_ProvideAvailableReservationsPresenterFactory(module, reservationInteractorProvider);
  }

  /**
   * Calls the module directly, with no provider lookup and no null check.
   */
  public static AvailableReservationsPresenter proxyProvideAvailableReservationsPresenter(MainDriverModule instance, ReservationInteractor reservationInteractor) {  
    return instance.provideAvailableReservationsPresenter(reservationInteractor);
  }
}
