/*
 * Supplies a TripRequestInteractor that the module builds from a YoloProxyRepository drawn from
 * its provider. Every get() resolves that repository and calls the module again; the factory
 * caches no interactor.
 */
package com.bribeza.driver.di.map;

import com.bribeza.driver.model.interactors.TripRequestInteractor;
import com.bribeza.driver.model.repositories.YoloProxyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDriverModule_ProvideTripRequestInteractorFactory implements Factory<TripRequestInteractor> {
  private final MainDriverModule module;

  private final Provider<YoloProxyRepository> yoloProxyRepositoryProvider;

  public MainDriverModule_ProvideTripRequestInteractorFactory(MainDriverModule module, Provider<YoloProxyRepository> yoloProxyRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert yoloProxyRepositoryProvider != null;
    this.yoloProxyRepositoryProvider = yoloProxyRepositoryProvider;
  }

  @Override 
  public TripRequestInteractor get() {  
    // The repository is resolved before the module runs; a null module result throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
    module.provideTripRequestInteractor(yoloProxyRepositoryProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TripRequestInteractor> create(MainDriverModule module, Provider<YoloProxyRepository> yoloProxyRepositoryProvider) {  
    return new MainDriverModule_ProvideTripRequestInteractorFactory(module, yoloProxyRepositoryProvider);
  }

  /**
   * Calls the module with a given repository, bypassing the provider and the null check in get().
   */
  public static TripRequestInteractor proxyProvideTripRequestInteractor(MainDriverModule instance, YoloProxyRepository yoloProxyRepository) {  
    return instance.provideTripRequestInteractor(yoloProxyRepository);
  }
}
