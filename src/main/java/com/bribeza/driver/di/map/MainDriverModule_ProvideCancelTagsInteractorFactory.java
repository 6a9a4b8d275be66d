/*
 * Factory behind provideCancelTagsInteractor. The get method resolves a CancelTagsRepository and a
 * PreferencesRepository through the stored providers and hands both to the module, which builds
 * the interactor. Both providers are called on every get call, so this class keeps no value
 * between calls.
 */
package com.bribeza.driver.di.map;

import com.bribeza.driver.model.interactors.CancelTagsInteractor;
import com.bribeza.driver.model.repositories.CancelTagsRepository;
import com.bribeza.driver.model.repositories.PreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDriverModule_ProvideCancelTagsInteractorFactory implements Factory<CancelTagsInteractor> {
  private final MainDriverModule module;

  private final Provider<CancelTagsRepository> cancelTagsRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  /**
   * The asserts check each argument only when assertions are enabled; with assertions off, a null
   * provider surfaces as a NullPointerException in get.
   */
  public MainDriverModule_ProvideCancelTagsInteractorFactory(MainDriverModule module, Provider<CancelTagsRepository> cancelTagsRepositoryProvider, Provider<PreferencesRepository> preferencesRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert cancelTagsRepositoryProvider != null;
    this.cancelTagsRepositoryProvider = cancelTagsRepositoryProvider;
    assert preferencesRepositoryProvider != null;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  /**
   * The repository is fetched before the preferences because of left-to-right argument evaluation.
   * A null interactor from the module becomes a NullPointerException with the fixed message.
   */
  @Override 
  public CancelTagsInteractor get() {  
    return Preconditions.checkNotNull(
    module.provideCancelTagsInteractor(cancelTagsRepositoryProvider.get(), preferencesRepositoryProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CancelTagsInteractor> create(MainDriverModule module, Provider<CancelTagsRepository> cancelTagsRepositoryProvider, Provider<PreferencesRepository> preferencesRepositoryProvider) {  
    return new MainDriverModule_ProvideCancelTagsInteractorFactory(module, cancelTagsRepositoryProvider, preferencesRepositoryProvider);
  }

  /**
   * Takes already-built dependencies and returns the module's result as is, with no null check.
   */
  public static CancelTagsInteractor proxyProvideCancelTagsInteractor(MainDriverModule instance, CancelTagsRepository cancelTagsRepository, PreferencesRepository preferencesRepository) {  
    return instance.provideCancelTagsInteractor(cancelTagsRepository, preferencesRepository);
  }
}
