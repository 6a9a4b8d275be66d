/*
 * Adapts provideAppliedReservationsPresenter to Dagger's Factory interface. The factory keeps the
 * module and a ReservationInteractor provider, and every get call requests an interactor and hands
 * it to the module.
 */
package com.bribeza.driver.di.map;

import com.bribeza.driver.model.interactors.ReservationInteractor;
import com.bribeza.driver.presentation.reservation.presenters.AppliedReservationsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDriverModule_ProvideAppliedReservationsPresenterFactory implements Factory<AppliedReservationsPresenter> {
  private final MainDriverModule module;

  private final Provider<ReservationInteractor> reservationInteractorProvider;

  public MainDriverModule_ProvideAppliedReservationsPresenterFactory(MainDriverModule module, Provider<ReservationInteractor> reservationInteractorProvider) {  
    assert module != null;
    this.module = module;
    assert reservationInteractorProvider != null;
    this.reservationInteractorProvider = reservationInteractorProvider;
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException if the module returns null, so get
   * never hands null to its callers.
   */
  @Override 
  public AppliedReservationsPresenter get() {  
    return Preconditions.checkNotNull(
    module.provideAppliedReservationsPresenter(reservationInteractorProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The static entry point only wraps the constructor, so it has the same assertion behaviour.
   */
  public static Factory<AppliedReservationsPresenter> create(MainDriverModule module, Provider<ReservationInteractor> reservationInteractorProvider) {  
    return new MainDriverModule_ProvideAppliedReservationsPresenterFactory(module, reservationInteractorProvider);
  }

  /**
   * Skips the Provider for callers that already hold a ReservationInteractor and passes the
   * module's return value through unchecked.
   */
  public static AppliedReservationsPresenter proxyProvideAppliedReservationsPresenter(MainDriverModule instance, ReservationInteractor reservationInteractor) {  
    return instance.provideAppliedReservationsPresenter(reservationInteractor);
  }
}
