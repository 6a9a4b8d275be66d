/*
 * Dagger factory that exposes LocationModule.provideLocationInteractor as a Provider, fetching a
 * PreferencesRepository on each get() and passing it to the module.
 */
package com.bribeza.driver.di.location;

import com.bribeza.driver.model.interactors.LocationInteractor;
import com.bribeza.driver.model.repositories.PreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocationInteractorFactory implements Factory<LocationInteractor> {
  private final LocationModule module;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public LocationModule_ProvideLocationInteractorFactory(
      LocationModule module, Provider<PreferencesRepository> preferencesRepositoryProvider) {
    // Only checked when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert preferencesRepositoryProvider != null;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public LocationInteractor get() {
    // A new LocationInteractor per call, since this class keeps no instance; a null from the
    // module throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideLocationInteractor(preferencesRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationInteractor> create(
      LocationModule module, Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new LocationModule_ProvideLocationInteractorFactory(
        module, preferencesRepositoryProvider);
  }

  /** Proxies {@link LocationModule#provideLocationInteractor(PreferencesRepository)}. */
  public static LocationInteractor proxyProvideLocationInteractor(
      LocationModule instance, PreferencesRepository preferencesRepository) {
    // Bypasses the Provider and the null check; the caller supplies the repository.
    return instance.provideLocationInteractor(preferencesRepository);
  }
}
