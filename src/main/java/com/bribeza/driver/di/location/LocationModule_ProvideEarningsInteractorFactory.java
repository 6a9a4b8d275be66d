/*
 * Dagger factory that exposes LocationModule.provideEarningsInteractor as a Provider, resolving
 * the EarningsRepository Provider on each get() and passing it to the module.
 */
package com.bribeza.driver.di.location;

import com.bribeza.driver.model.interactors.EarningsInteractor;
import com.bribeza.driver.model.repositories.EarningsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideEarningsInteractorFactory implements Factory<EarningsInteractor> {
  private final LocationModule module;

  private final Provider<EarningsRepository> earningsRepositoryProvider;

  public LocationModule_ProvideEarningsInteractorFactory(
      LocationModule module, Provider<EarningsRepository> earningsRepositoryProvider) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert earningsRepositoryProvider != null;
    this.earningsRepositoryProvider = earningsRepositoryProvider;
  }

  @Override
  public EarningsInteractor get() {
    // No caching here: every call asks the repository Provider again and builds a new interactor.
    // A null result throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideEarningsInteractor(earningsRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EarningsInteractor> create(
      LocationModule module, Provider<EarningsRepository> earningsRepositoryProvider) {
    return new LocationModule_ProvideEarningsInteractorFactory(module, earningsRepositoryProvider);
  }

  /** Proxies {@link LocationModule#provideEarningsInteractor(EarningsRepository)}. */
  public static EarningsInteractor proxyProvideEarningsInteractor(
      LocationModule instance, EarningsRepository earningsRepository) {
    // Direct call with no null check, for callers that already hold the repository.
    return instance.provideEarningsInteractor(earningsRepository);
  }
}
