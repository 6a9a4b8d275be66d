/*
 * Supplies a ReservationPresenter built by the module from a ReservationInteractor, which is
 * resolved from its provider first on every get(). The factory holds only the module and the
 * provider and caches nothing, so each get() repeats the module call.
 */
package com.bribeza.driver.di.map;

import com.bribeza.driver.model.interactors.ReservationInteractor;
import com.bribeza.driver.presentation.reservation.presenters.ReservationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDriverModule_ProvideReservationPresenterFactory implements Factory<ReservationPresenter> {
  private final MainDriverModule module;

  private final Provider<ReservationInteractor> reservationInteractorProvider;

  public MainDriverModule_ProvideReservationPresenterFactory(MainDriverModule module, Provider<ReservationInteractor> reservationInteractorProvider) {  
    assert module != null;
    this.module = module;
    assert reservationInteractorProvider != null;
    this.reservationInteractorProvider = reservationInteractorProvider;
  }

  @Override 
  public ReservationPresenter get() {  
    // The interactor provider is resolved before the module call; a null result from the module is
    // turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
    module.provideReservationPresenter(reservationInteractorProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReservationPresenter> create(MainDriverModule module, Provider<ReservationInteractor> reservationInteractorProvider) {  
    return new MainDriverModule_ProvideReservationPresenterFactory(module, reservationInteractorProvider);
  }

  /**
   * Calls the module directly with a ready interactor, skipping both the provider and the null
   * check that get() applies.
   */
  public static ReservationPresenter proxyProvideReservationPresenter(MainDriverModule instance, ReservationInteractor reservationInteractor) {  
    return instance.provideReservationPresenter(reservationInteractor);
  }
}
