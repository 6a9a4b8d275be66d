/*
 * Fills MainActivity's injected fields from two providers. The providers are stored at
 * construction; injectMembers then asks each one for a value and assigns it, while the static
 * inject methods set one field each.
 */
package com.bribeza.driver;

import com.bribeza.driver.model.repositories.PreferencesRepository;
import com.bribeza.driver.utils.routers.LoginRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<LoginRouter> routerProvider;

  public MainActivity_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<LoginRouter> routerProvider) {
    // These asserts reject null providers only when the runtime has assertions enabled.
    assert preferencesRepositoryProvider != null;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<LoginRouter> routerProvider) {
    return new MainActivity_MembersInjector(preferencesRepositoryProvider, routerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity fails here with a clear message instead of inside a field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether activities share objects depends on how those
    // providers are scoped.
    instance.preferencesRepository = preferencesRepositoryProvider.get();
    instance.router = routerProvider.get();
  }

  /**
   * Sets only this field, for callers that inject fields one at a time.
   */
  public static void injectPreferencesRepository(
      MainActivity instance, Provider<PreferencesRepository> preferencesRepositoryProvider) {
    instance.preferencesRepository = preferencesRepositoryProvider.get();
  }

  public static void injectRouter(MainActivity instance, Provider<LoginRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
