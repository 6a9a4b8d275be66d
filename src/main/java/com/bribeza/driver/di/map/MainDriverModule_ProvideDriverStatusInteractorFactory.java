/*
 * Supplies DriverStatusInteractor to Dagger by calling MainDriverModule, not LocationModule, with
 * a PreferencesRepository taken from an injected Provider. get() fetches the repository, invokes
 * provideDriverStatusInteractor and rejects a null result. create() builds the factory the
 * component keeps, and the static proxy calls the module with a repository the caller passes and
 * no null check.
 */
package com.bribeza.driver.di.map;

import com.bribeza.driver.model.interactors.DriverStatusInteractor;
import com.bribeza.driver.model.repositories.PreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDriverModule_ProvideDriverStatusInteractorFactory implements Factory<DriverStatusInteractor> {
  private final MainDriverModule module;

  /**
   * Queried on every get(), so this factory never caches the repository itself.
   */
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public MainDriverModule_ProvideDriverStatusInteractorFactory(MainDriverModule module, Provider<PreferencesRepository> preferencesRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert preferencesRepositoryProvider != null;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override 
  public DriverStatusInteractor get() {  
    // A null from the module throws NullPointerException with the message below rather than being
    // handed to the injection site.
    return Preconditions.checkNotNull(
    module.provideDriverStatusInteractor(preferencesRepositoryProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverStatusInteractor> create(MainDriverModule module, Provider<PreferencesRepository> preferencesRepositoryProvider) {  
    return new MainDriverModule_ProvideDriverStatusInteractorFactory(module, preferencesRepositoryProvider);
  }

  public static DriverStatusInteractor proxyProvideDriverStatusInteractor(MainDriverModule instance, PreferencesRepository preferencesRepository) {  
    return instance.provideDriverStatusInteractor(preferencesRepository);
  }
}
