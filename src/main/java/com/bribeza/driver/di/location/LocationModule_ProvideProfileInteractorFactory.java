package com.bribeza.driver.di.location;

import com.bribeza.driver.model.interactors.DriverStatusInteractor;
import com.bribeza.driver.model.repositories.PreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Named after provideProfileInteractor but yields DriverStatusInteractor, the type Dagger uses as
 * the binding key. Every get() creates a new instance backed by the current PreferencesRepository.
 */
public final class LocationModule_ProvideProfileInteractorFactory implements Factory<DriverStatusInteractor> {
  private final LocationModule module;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public LocationModule_ProvideProfileInteractorFactory(
      LocationModule module, Provider<PreferencesRepository> preferencesRepositoryProvider) {
    // Effective only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert preferencesRepositoryProvider != null;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public DriverStatusInteractor get() {
    // A null from the module throws NullPointerException with this message rather than being
    // injected.
    return Preconditions.checkNotNull(
        module.provideProfileInteractor(preferencesRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverStatusInteractor> create(
      LocationModule module, Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new LocationModule_ProvideProfileInteractorFactory(module, preferencesRepositoryProvider);
  }

  /** Proxies {@link LocationModule#provideProfileInteractor(PreferencesRepository)}. */
  public static DriverStatusInteractor proxyProvideProfileInteractor(
      LocationModule instance, PreferencesRepository preferencesRepository) {
    return instance.provideProfileInteractor(preferencesRepository);
  }
}
