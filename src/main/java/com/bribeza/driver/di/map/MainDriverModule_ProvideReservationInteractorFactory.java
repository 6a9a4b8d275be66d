/*
 * Supplies a ReservationInteractor by asking the module to build one from a ReservationRepository
 * taken from its provider. create wires the factory once; each get() then resolves the repository
 * and calls the module again, and the factory keeps no interactor of its own.
 */
package com.bribeza.driver.di.map;

import com.bribeza.driver.model.interactors.ReservationInteractor;
import com.bribeza.driver.model.repositories.ReservationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDriverModule_ProvideReservationInteractorFactory implements Factory<ReservationInteractor> {
  private final MainDriverModule module;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  public MainDriverModule_ProvideReservationInteractorFactory(MainDriverModule module, Provider<ReservationRepository> reservationRepositoryProvider) {  
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // argument is stored and fails later, in get().
    assert module != null;
    this.module = module;
    assert reservationRepositoryProvider != null;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
  }

  @Override 
  public ReservationInteractor get() {  
    // A null from the module becomes a NullPointerException carrying this message instead of a
    // null dependency.
    return Preconditions.checkNotNull(
    module.provideReservationInteractor(reservationRepositoryProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReservationInteractor> create(MainDriverModule module, Provider<ReservationRepository> reservationRepositoryProvider) {  
    return new MainDriverModule_ProvideReservationInteractorFactory(module, reservationRepositoryProvider);
  }

  public static ReservationInteractor proxyProvideReservationInteractor(MainDriverModule instance, ReservationRepository reservationRepository) {  
    return instance.provideReservationInteractor(reservationRepository);
  }
}
