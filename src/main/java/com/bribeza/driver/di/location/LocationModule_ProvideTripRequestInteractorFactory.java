/*
 * Dagger factory that exposes LocationModule.provideTripRequestInteractor as a Provider, taking a
 * YoloProxyRepository from its Provider on each get() and passing it to the module.
 */
package com.bribeza.driver.di.location;

import com.bribeza.driver.model.interactors.TripRequestInteractor;
import com.bribeza.driver.model.repositories.YoloProxyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideTripRequestInteractorFactory implements Factory<TripRequestInteractor> {
  private final LocationModule module;

  private final Provider<YoloProxyRepository> yoloProxyRepositoryProvider;

  public LocationModule_ProvideTripRequestInteractorFactory(
      LocationModule module, Provider<YoloProxyRepository> yoloProxyRepositoryProvider) {
    // These checks run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert yoloProxyRepositoryProvider != null;
    this.yoloProxyRepositoryProvider = yoloProxyRepositoryProvider;
  }

  @Override
  public TripRequestInteractor get() {
    // Returns a new interactor per call; a null from the module becomes a NullPointerException
    // with the message below rather than a null result.
    return Preconditions.checkNotNull(
        module.provideTripRequestInteractor(yoloProxyRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TripRequestInteractor> create(
      LocationModule module, Provider<YoloProxyRepository> yoloProxyRepositoryProvider) {
    return new LocationModule_ProvideTripRequestInteractorFactory(
        module, yoloProxyRepositoryProvider);
  }

  /** Proxies {@link LocationModule#provideTripRequestInteractor(YoloProxyRepository)}. */
  public static TripRequestInteractor proxyProvideTripRequestInteractor(
      LocationModule instance, YoloProxyRepository yoloProxyRepository) {
    // Same module call with a caller-supplied repository and no null check.
    return instance.provideTripRequestInteractor(yoloProxyRepository);
  }
}
