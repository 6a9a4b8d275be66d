/*
 * Dagger factory that exposes LocationModule.provideLoginInteractor as a Provider. Each get()
 * pulls a RestApiInterface, a PreferencesRepository and a ResourceManager from its three
 * Providers, in that order, and passes them to the module. The module method carries
 * @LocationScope, but this class keeps no instance. Any reuse of one LoginInteractor per component
 * has to come from whatever holds this factory.
 */
package com.bribeza.driver.di.location;

import com.bribeza.driver.model.interactors.LoginInteractor;
import com.bribeza.driver.model.repositories.PreferencesRepository;
import com.bribeza.driver.model.source.remote.RestApiInterface;
import com.bribeza.driver.utils.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLoginInteractorFactory implements Factory<LoginInteractor> {
  private final LocationModule module;

  private final Provider<RestApiInterface> restApiInterfaceProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public LocationModule_ProvideLoginInteractorFactory(
      LocationModule module,
      Provider<RestApiInterface> restApiInterfaceProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    // These guards run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert restApiInterfaceProvider != null;
    this.restApiInterfaceProvider = restApiInterfaceProvider;
    assert preferencesRepositoryProvider != null;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    assert resourceManagerProvider != null;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public LoginInteractor get() {
    // Every call builds a new LoginInteractor; a null from the module throws a
    // NullPointerException with the message below instead of being returned.
    return Preconditions.checkNotNull(
        module.provideLoginInteractor(
            restApiInterfaceProvider.get(),
            preferencesRepositoryProvider.get(),
            resourceManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginInteractor> create(
      LocationModule module,
      Provider<RestApiInterface> restApiInterfaceProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new LocationModule_ProvideLoginInteractorFactory(
        module, restApiInterfaceProvider, preferencesRepositoryProvider, resourceManagerProvider);
  }

  /** Proxies {@link LocationModule#provideLoginInteractor(RestApiInterface, PreferencesRepository, ResourceManager)}. */
  public static LoginInteractor proxyProvideLoginInteractor(
      LocationModule instance,
      RestApiInterface restApiInterface,
      PreferencesRepository preferencesRepository,
      ResourceManager resourceManager) {
    // Direct module call with caller-supplied arguments; no scoping or null check applies here.
    return instance.provideLoginInteractor(restApiInterface, preferencesRepository, resourceManager);
  }
}
