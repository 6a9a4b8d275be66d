/*
 * Supplies a YoloSocketInteractor from LocationModule, built from a PreferencesRepository pulled
 * from its provider on every get(). The factory holds no instance of its own, so repeated get()
 * calls invoke provideYoloSocketInteractor each time.
 */
package com.bribeza.driver.di.location;

import com.bribeza.driver.model.interactors.YoloSocketInteractor;
import com.bribeza.driver.model.repositories.PreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideYoloSocketInteractorFactory implements Factory<YoloSocketInteractor> {
  private final LocationModule module;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public LocationModule_ProvideYoloSocketInteractorFactory(LocationModule module,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {  
    // These asserts check nothing unless assertions are enabled, so a null provider may only fail
    // later in get().
    assert module != null;
    this.module = module;
    assert preferencesRepositoryProvider != null;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public YoloSocketInteractor get() {  
    return Preconditions.checkNotNull(
        module.provideYoloSocketInteractor(preferencesRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<YoloSocketInteractor> create(LocationModule module,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {  
    return new LocationModule_ProvideYoloSocketInteractorFactory(module, preferencesRepositoryProvider);
  }

  /**
   * Direct call into the module with a repository in hand; no provider lookup and no null check.
   */
  public static YoloSocketInteractor proxyProvideYoloSocketInteractor(LocationModule instance,
      PreferencesRepository preferencesRepository) {  
    return instance.provideYoloSocketInteractor(preferencesRepository);
  }
}
