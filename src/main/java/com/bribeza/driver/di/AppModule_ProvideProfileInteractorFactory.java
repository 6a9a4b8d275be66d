/*
 * Builds a ProfileInteractor from a PreferencesRepository and a ProfileRepository, both fetched
 * from providers and handed to AppModule.provideProfileInteractor. The result must be non-null.
 * Nothing is cached here, so each get fetches both dependencies and calls the module again.
 */
package com.bribeza.driver.di;

import com.bribeza.driver.model.interactors.ProfileInteractor;
import com.bribeza.driver.model.repositories.PreferencesRepository;
import com.bribeza.driver.model.repositories.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideProfileInteractorFactory implements Factory<ProfileInteractor> {
  private final AppModule module;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public AppModule_ProvideProfileInteractorFactory(
      AppModule module,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    // These asserts guard the constructor arguments only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert preferencesRepositoryProvider != null;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    assert profileRepositoryProvider != null;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfileInteractor get() {
    // The preferences provider is asked before the profile repository provider, matching the
    // module's parameter order.
    return Preconditions.checkNotNull(
        module.provideProfileInteractor(
            preferencesRepositoryProvider.get(), profileRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileInteractor> create(
      AppModule module,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new AppModule_ProvideProfileInteractorFactory(
        module, preferencesRepositoryProvider, profileRepositoryProvider);
  }

  /** Proxies {@link AppModule#provideProfileInteractor(PreferencesRepository, ProfileRepository)}. */
  public static ProfileInteractor proxyProvideProfileInteractor(
      AppModule instance,
      PreferencesRepository preferencesRepository,
      ProfileRepository profileRepository) {
    // Calls the module directly with the given objects; no null check is applied to the result.
    return instance.provideProfileInteractor(preferencesRepository, profileRepository);
  }
}
