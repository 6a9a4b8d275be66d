/*
 * Builds a ProfileRepository over the REST interface from its provider, through
 * AppModule.provideProfileRepository, with a null check on the result. create and the static proxy
 * give the same construction without a constructor call or without the check.
 */
package com.bribeza.driver.di;

import com.bribeza.driver.model.repositories.ProfileRepository;
import com.bribeza.driver.model.source.remote.RestApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final AppModule module;

  private final Provider<RestApiInterface> restApiInterfaceProvider;

  public AppModule_ProvideProfileRepositoryFactory(
      AppModule module, Provider<RestApiInterface> restApiInterfaceProvider) {
    assert module != null;
    this.module = module;
    assert restApiInterfaceProvider != null;
    this.restApiInterfaceProvider = restApiInterfaceProvider;
  }

  @Override
  public ProfileRepository get() {
    // Each call gets the REST interface from the provider and calls the module anew.
    return Preconditions.checkNotNull(
        module.provideProfileRepository(restApiInterfaceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileRepository> create(
      AppModule module, Provider<RestApiInterface> restApiInterfaceProvider) {
    return new AppModule_ProvideProfileRepositoryFactory(module, restApiInterfaceProvider);
  }

  /** Proxies {@link AppModule#provideProfileRepository(RestApiInterface)}. */
  public static ProfileRepository proxyProvideProfileRepository(
      AppModule instance, RestApiInterface restApiInterface) {
    return instance.provideProfileRepository(restApiInterface);
  }
}
