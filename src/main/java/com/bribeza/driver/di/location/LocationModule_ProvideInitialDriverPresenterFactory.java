/*
 * Dagger factory that wraps LocationModule.provideInitialDriverPresenter as a Provider with two
 * dependency Providers. On each get() it asks the preferences Provider and then the earnings
 * interactor Provider for a value. It builds the presenter through the module and throws if the
 * module returns null.
 */
package com.bribeza.driver.di.location;

import com.bribeza.driver.model.interactors.EarningsInteractor;
import com.bribeza.driver.model.repositories.PreferencesRepository;
import com.bribeza.driver.presentation.initial.presenters.InitialDriverPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideInitialDriverPresenterFactory implements Factory<InitialDriverPresenter> {
  private final LocationModule module;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<EarningsInteractor> earningsInteractorProvider;

  public LocationModule_ProvideInitialDriverPresenterFactory(
      LocationModule module, Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<EarningsInteractor> earningsInteractorProvider) {
    // Only enforced when Java assertions are on; a null provider otherwise fails at the first
    // get().
    assert module != null;
    this.module = module;
    assert preferencesRepositoryProvider != null;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    assert earningsInteractorProvider != null;
    this.earningsInteractorProvider = earningsInteractorProvider;
  }

  @Override
  public InitialDriverPresenter get() {
    // The order follows the parameter list, preferences first. A null presenter triggers a
    // NullPointerException with the message below, so this never returns null.
    return Preconditions.checkNotNull(
        module.provideInitialDriverPresenter(preferencesRepositoryProvider.get(),
                earningsInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InitialDriverPresenter> create(
          LocationModule module, Provider<PreferencesRepository> preferencesRepositoryProvider,
          Provider<EarningsInteractor> earningsInteractorProvider) {
    // Passes its Providers through in the order the constructor expects, preferences before
    // earnings.
    return new LocationModule_ProvideInitialDriverPresenterFactory(
            module, preferencesRepositoryProvider, earningsInteractorProvider);
  }

  /** Proxies {@link LocationModule#provideInitialDriverPresenter(PreferencesRepository, EarningsInteractor)}. */
  public static InitialDriverPresenter proxyProvideInitialDriverPresenter(
      LocationModule instance,
          PreferencesRepository preferencesRepository, EarningsInteractor earningsInteractor) {
    // Same module call as get(), but with values supplied by the caller and no null check.
    return instance.provideInitialDriverPresenter(preferencesRepository, earningsInteractor);
  }
}
