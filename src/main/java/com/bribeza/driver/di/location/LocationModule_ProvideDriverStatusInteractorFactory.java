/*
 * Wires LocationModule's provideDriverStatusInteractor into Dagger as a Factory that takes its
 * PreferencesRepository from a separate Provider. The component keeps the factory built by
 * create(). Each get() then fetches the repository, hands it to the module and checks the result.
 * The static proxy lets a caller invoke the module with a repository it already holds.
 */
package com.bribeza.driver.di.location;

import com.bribeza.driver.model.interactors.DriverStatusInteractor;
import com.bribeza.driver.model.repositories.PreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every get() creates a new DriverStatusInteractor backed by the current PreferencesRepository.
 */
public final class LocationModule_ProvideDriverStatusInteractorFactory implements Factory<DriverStatusInteractor> {
  private final LocationModule module;

  /**
   * Queried on every get() and never cached here, so the repository instance and its lifetime are
   * decided by whoever supplies this Provider.
   */
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public LocationModule_ProvideDriverStatusInteractorFactory(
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
        module.provideDriverStatusInteractor(preferencesRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverStatusInteractor> create(
      LocationModule module, Provider<PreferencesRepository> preferencesRepositoryProvider) {
    // Dagger needs no other setup step: the factory is ready to serve get() as soon as it is
    // constructed.
    return new LocationModule_ProvideDriverStatusInteractorFactory(module, preferencesRepositoryProvider);
  }

  /** Proxies {@link LocationModule#provideDriverStatusInteractor(PreferencesRepository)}. */
  public static DriverStatusInteractor proxyProvideDriverStatusInteractor(
      LocationModule instance, PreferencesRepository preferencesRepository) {
    // Unlike get(), this returns whatever the module produces, so a null reaches the caller
    // unchecked.
    return instance.provideDriverStatusInteractor(preferencesRepository);
  }
}
