/*
 * Dagger factory that exposes LocationModule.provideEarningsRepository as a Provider, pulling a
 * RestApiInterface from its Provider on each get() and handing it to the module.
 */
package com.bribeza.driver.di.location;

import com.bribeza.driver.model.repositories.EarningsRepository;
import com.bribeza.driver.model.source.remote.RestApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideEarningsRepositoryFactory implements Factory<EarningsRepository> {
  private final LocationModule module;

  private final Provider<RestApiInterface> restApiInterfaceProvider;

  public LocationModule_ProvideEarningsRepositoryFactory(
      LocationModule module, Provider<RestApiInterface> restApiInterfaceProvider) {
    // Null providers are caught here only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert restApiInterfaceProvider != null;
    this.restApiInterfaceProvider = restApiInterfaceProvider;
  }

  @Override
  public EarningsRepository get() {
    // Builds a new EarningsRepository per call; a null from the module fails with a
    // NullPointerException using the message below.
    return Preconditions.checkNotNull(
        module.provideEarningsRepository(restApiInterfaceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EarningsRepository> create(
      LocationModule module, Provider<RestApiInterface> restApiInterfaceProvider) {
    return new LocationModule_ProvideEarningsRepositoryFactory(module, restApiInterfaceProvider);
  }

  /** Proxies {@link LocationModule#provideEarningsRepository(RestApiInterface)}. */
  public static EarningsRepository proxyProvideEarningsRepository(
      LocationModule instance, RestApiInterface restApiInterface) {
    // Calls the module directly, without the null check that get() applies.
    return instance.provideEarningsRepository(restApiInterface);
  }
}
