/*
 * Builds the PreferencesRepository from the SharedPreferences provider through AppModule and
 * refuses a null result. get queries the provider and calls the module on every call; create
 * builds the factory, and the proxy calls the module without the check.
 */
package com.bribeza.driver.di;

import android.content.SharedPreferences;

import com.bribeza.driver.model.repositories.PreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferencesRepositoryFactory
    implements Factory<PreferencesRepository> {
  private final AppModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvidePreferencesRepositoryFactory(
      AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferencesRepository get() {
    // Shared preferences are fetched first and then handed to the module; a null repository throws
    // with the message below.
    return Preconditions.checkNotNull(
        module.providePreferencesRepository(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferencesRepository> create(
      AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvidePreferencesRepositoryFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link AppModule#providePreferencesRepository(SharedPreferences)}. */
  public static PreferencesRepository proxyProvidePreferencesRepository(
      AppModule instance, SharedPreferences sharedPreferences) {
    return instance.providePreferencesRepository(sharedPreferences);
  }
}
