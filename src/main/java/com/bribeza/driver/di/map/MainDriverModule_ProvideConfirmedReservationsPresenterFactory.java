/*
 * Turns MainDriverModule's provideConfirmedReservationsPresenter into a Dagger Factory whose only
 * input is a ReservationInteractor from an injected Provider. get() fetches the interactor, passes
 * it to the module and throws if the presenter is null. create() is how the component obtains the
 * factory. The static proxy performs the module call with an interactor the caller supplies and
 * skips the null check.
 */
package com.bribeza.driver.di.map;

import com.bribeza.driver.model.interactors.ReservationInteractor;
import com.bribeza.driver.presentation.reservation.presenters.ConfirmedReservationsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDriverModule_ProvideConfirmedReservationsPresenterFactory implements Factory<ConfirmedReservationsPresenter> {
  private final MainDriverModule module;

  /**
   * Consulted on each get() rather than once at construction, so a later get() may receive a
   * different interactor if the Provider is unscoped.
   */
  private final Provider<ReservationInteractor> reservationInteractorProvider;

  public MainDriverModule_ProvideConfirmedReservationsPresenterFactory(MainDriverModule module, Provider<ReservationInteractor> reservationInteractorProvider) {  
    assert module != null;
    this.module = module;
    assert reservationInteractorProvider != null;
    this.reservationInteractorProvider = reservationInteractorProvider;
  }

  @Override 
  public ConfirmedReservationsPresenter get() {  
    // A null presenter from the module becomes a NullPointerException carrying the message below,
    // so it is never injected.
    return Preconditions.checkNotNull(
    module.provideConfirmedReservationsPresenter(reservationInteractorProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfirmedReservationsPresenter> create(MainDriverModule module, Provider<ReservationInteractor> reservationInteractorProvider) {  
    return new MainDriverModule_ProvideConfirmedReservationsPresenterFactory(module, reservationInteractorProvider);
  }

  public static ConfirmedReservationsPresenter proxyProvideConfirmedReservationsPresenter(MainDriverModule instance, ReservationInteractor reservationInteractor) {  
    return instance.provideConfirmedReservationsPresenter(reservationInteractor);
  }
}
