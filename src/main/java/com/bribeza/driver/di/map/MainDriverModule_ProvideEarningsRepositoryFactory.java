/*
 * Produces the EarningsRepository, the input type of the EarningsInteractor factory, by passing a
 * RestApiInterface from an injected Provider to MainDriverModule. get() fetches the interface,
 * calls provideEarningsRepository and rejects null. create() builds the factory for the component.
 * The static proxy calls the module directly and leaves its result unchecked.
 */
package com.bribeza.driver.di.map;

import com.bribeza.driver.model.repositories.EarningsRepository;
import com.bribeza.driver.model.source.remote.RestApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDriverModule_ProvideEarningsRepositoryFactory implements Factory<EarningsRepository> {
  private final MainDriverModule module;

  /**
   * Read on every get(), so this factory holds no API instance of its own.
   */
  private final Provider<RestApiInterface> restApiInterfaceProvider;

  public MainDriverModule_ProvideEarningsRepositoryFactory(MainDriverModule module, Provider<RestApiInterface> restApiInterfaceProvider) {  
    assert module != null;
    this.module = module;
    assert restApiInterfaceProvider != null;
    this.restApiInterfaceProvider = restApiInterfaceProvider;
  }

  @Override 
  public EarningsRepository get() {  
    // A null repository becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
    module.provideEarningsRepository(restApiInterfaceProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EarningsRepository> create(MainDriverModule module, Provider<RestApiInterface> restApiInterfaceProvider) {  
    return new MainDriverModule_ProvideEarningsRepositoryFactory(module, restApiInterfaceProvider);
  }

  public static EarningsRepository proxyProvideEarningsRepository(MainDriverModule instance, RestApiInterface restApiInterface) {  
    return instance.provideEarningsRepository(restApiInterface);
  }
}
