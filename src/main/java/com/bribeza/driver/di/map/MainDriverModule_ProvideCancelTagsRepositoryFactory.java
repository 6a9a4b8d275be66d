/*
 * Produces the CancelTagsRepository for Dagger by passing a RestApiInterface, taken from an
 * injected Provider, to MainDriverModule. get() pulls the interface, calls
 * provideCancelTagsRepository and rejects null. create() builds the factory for the component, and
 * the static proxy calls the module directly, leaving the result unchecked.
 */
package com.bribeza.driver.di.map;

import com.bribeza.driver.model.repositories.CancelTagsRepository;
import com.bribeza.driver.model.source.remote.RestApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDriverModule_ProvideCancelTagsRepositoryFactory implements Factory<CancelTagsRepository> {
  private final MainDriverModule module;

  /**
   * Read on every get(), so this factory keeps no API instance and uses whatever the Provider
   * returns at that moment.
   */
  private final Provider<RestApiInterface> restApiInterfaceProvider;

  public MainDriverModule_ProvideCancelTagsRepositoryFactory(MainDriverModule module, Provider<RestApiInterface> restApiInterfaceProvider) {  
    assert module != null;
    this.module = module;
    assert restApiInterfaceProvider != null;
    this.restApiInterfaceProvider = restApiInterfaceProvider;
  }

  @Override 
  public CancelTagsRepository get() {  
    return Preconditions.checkNotNull(
    module.provideCancelTagsRepository(restApiInterfaceProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CancelTagsRepository> create(MainDriverModule module, Provider<RestApiInterface> restApiInterfaceProvider) {  
    return new MainDriverModule_ProvideCancelTagsRepositoryFactory(module, restApiInterfaceProvider);
  }

  public static CancelTagsRepository proxyProvideCancelTagsRepository(MainDriverModule instance, RestApiInterface restApiInterface) {  
    return instance.provideCancelTagsRepository(restApiInterface);
  }
}
