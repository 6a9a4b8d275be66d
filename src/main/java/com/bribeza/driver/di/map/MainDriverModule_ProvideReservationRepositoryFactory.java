/*
 * Supplies a ReservationRepository that the module builds from a RestApiInterface taken from its
 * provider. get() resolves the API interface and invokes the module on each call; only the two
 * constructor arguments are stored between calls.
 */
package com.bribeza.driver.di.map;

import com.bribeza.driver.model.repositories.ReservationRepository;
import com.bribeza.driver.model.source.remote.RestApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDriverModule_ProvideReservationRepositoryFactory implements Factory<ReservationRepository> {
  private final MainDriverModule module;

  private final Provider<RestApiInterface> restApiInterfaceProvider;

  public MainDriverModule_ProvideReservationRepositoryFactory(MainDriverModule module, Provider<RestApiInterface> restApiInterfaceProvider) {  
    assert module != null;
    this.module = module;
    assert restApiInterfaceProvider != null;
    this.restApiInterfaceProvider = restApiInterfaceProvider;
  }

  @Override 
  public ReservationRepository get() {  
    // Fails with a NullPointerException and this message if the module returns null.
    return Preconditions.checkNotNull(
    module.provideReservationRepository(restApiInterfaceProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the module and the provider in a new factory; no dependency is
   * resolved until get().
   */
  public static Factory<ReservationRepository> create(MainDriverModule module, Provider<RestApiInterface> restApiInterfaceProvider) {  
    return new MainDriverModule_ProvideReservationRepositoryFactory(module, restApiInterfaceProvider);
  }

  public static ReservationRepository proxyProvideReservationRepository(MainDriverModule instance, RestApiInterface restApiInterface) {  
    return instance.provideReservationRepository(restApiInterface);
  }
}
