/*
 * Builds a LoginInteractor by fetching the REST interface, the preferences repository and the
 * resource manager from their providers and passing them to AppModule.provideLoginInteractor. get
 * neither caches nor checks the arguments; only the returned interactor is checked for null. The
 * static create and proxy methods build the factory or call the module method directly.
 */
package com.bribeza.driver.di;

import com.bribeza.driver.model.interactors.LoginInteractor;
import com.bribeza.driver.model.repositories.PreferencesRepository;
import com.bribeza.driver.model.source.remote.RestApiInterface;
import com.bribeza.driver.utils.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLoginInteractorFactory implements Factory<LoginInteractor> {
  private final AppModule module;

  private final Provider<RestApiInterface> restApiInterfaceProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public AppModule_ProvideLoginInteractorFactory(
      AppModule module,
      Provider<RestApiInterface> restApiInterfaceProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    // The asserts reject null collaborators only when the runtime has assertions enabled;
    // otherwise a null provider fails later, on the first get.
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
    // The three providers are queried in parameter order on every call, so each get also triggers
    // whatever work those providers do.
    return Preconditions.checkNotNull(
        module.provideLoginInteractor(
            restApiInterfaceProvider.get(),
            preferencesRepositoryProvider.get(),
            resourceManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginInteractor> create(
      AppModule module,
      Provider<RestApiInterface> restApiInterfaceProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new AppModule_ProvideLoginInteractorFactory(
        module, restApiInterfaceProvider, preferencesRepositoryProvider, resourceManagerProvider);
  }

  /** Proxies {@link AppModule#provideLoginInteractor(RestApiInterface, PreferencesRepository, ResourceManager)}. */
  public static LoginInteractor proxyProvideLoginInteractor(
      AppModule instance,
      RestApiInterface restApiInterface,
      PreferencesRepository preferencesRepository,
      ResourceManager resourceManager) {
    // Unlike get, this passes the given objects straight through and returns the module's result
    // without a null check.
    return instance.provideLoginInteractor(restApiInterface, preferencesRepository, resourceManager);
  }
}
