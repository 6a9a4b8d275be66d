/*
 * Dagger members injector that assigns LocationService's two @Inject fields from their providers.
 * injectMembers sets both fields, and the static helpers each set one field on a given instance.
 */
package com.bribeza.driver.presentation.service;

import com.bribeza.driver.model.interactors.YoloSocketInteractor;
import com.bribeza.driver.model.repositories.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationService_MembersInjector implements MembersInjector<LocationService> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<YoloSocketInteractor> yoloSocketInteractorProvider;

  public LocationService_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<YoloSocketInteractor> yoloSocketInteractorProvider) {
    // Java assert only checks when assertions are enabled, so a null provider is otherwise stored
    // as is.
    assert preferencesRepositoryProvider != null;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    assert yoloSocketInteractorProvider != null;
    this.yoloSocketInteractorProvider = yoloSocketInteractorProvider;
  }

  public static MembersInjector<LocationService> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<YoloSocketInteractor> yoloSocketInteractorProvider) {
    return new LocationService_MembersInjector(
        preferencesRepositoryProvider, yoloSocketInteractorProvider);
  }

  @Override
  public void injectMembers(LocationService instance) {
    // Rejects a null target before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on each injection; whether that yields a shared or a new instance depends on how
    // the provider is scoped.
    instance.preferencesRepository = preferencesRepositoryProvider.get();
    instance.yoloSocketInteractor = yoloSocketInteractorProvider.get();
  }

  public static void injectPreferencesRepository(
      LocationService instance, Provider<PreferencesRepository> preferencesRepositoryProvider) {
    // Sets only this field from the given provider, leaving the other injected field untouched.
    instance.preferencesRepository = preferencesRepositoryProvider.get();
  }

  public static void injectYoloSocketInteractor(
      LocationService instance, Provider<YoloSocketInteractor> yoloSocketInteractorProvider) {
    instance.yoloSocketInteractor = yoloSocketInteractorProvider.get();
  }
}
