/*
 * Supplies the LocationInteractor to Dagger by passing a PreferencesRepository from an injected
 * Provider to MainDriverModule's provideLocationInteractor. get() fetches the repository, calls
 * the module and rejects a null result. create() builds the factory the component keeps. The
 * static proxy calls the module with a caller-supplied repository and no null check.
 */
package com.bribeza.driver.di.map;

import com.bribeza.driver.model.interactors.LocationInteractor;
import com.bribeza.driver.model.repositories.PreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDriverModule_ProvideLocationInteractorFactory implements Factory<LocationInteractor> {
  private final MainDriverModule module;

  /**
   * Queried on every get(), so the repository used is whatever its Provider returns at that
   * moment.
   */
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public MainDriverModule_ProvideLocationInteractorFactory(MainDriverModule module, Provider<PreferencesRepository> preferencesRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert preferencesRepositoryProvider != null;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override 
  public LocationInteractor get() {  
    // A null interactor throws NullPointerException with the message below rather than reaching
    // the injection site.
    return Preconditions.checkNotNull(
    module.provideLocationInteractor(preferencesRepositoryProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationInteractor> create(MainDriverModule module, Provider<PreferencesRepository> preferencesRepositoryProvider) {  
    return new MainDriverModule_ProvideLocationInteractorFactory(module, preferencesRepositoryProvider);
  }

  public static LocationInteractor proxyProvideLocationInteractor(MainDriverModule instance, PreferencesRepository preferencesRepository) {  
    return instance.provideLocationInteractor(preferencesRepository);
  }
}
