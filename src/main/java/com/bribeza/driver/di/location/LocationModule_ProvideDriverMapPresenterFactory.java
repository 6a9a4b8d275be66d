/*
 * Dagger factory that turns LocationModule.provideDriverMapPresenter into a Provider. It holds the
 * module and one Provider per argument. Each get() pulls a fresh value from every Provider, passes
 * them to the module method and rejects a null result. create() is the static way to build it, and
 * the proxy method calls the module directly with values already in hand.
 */
package com.bribeza.driver.di.location;

import android.content.Context;

import com.bribeza.driver.model.interactors.YoloSocketInteractor;
import com.bribeza.driver.model.repositories.PreferencesRepository;
import com.bribeza.driver.presentation.initial.presenters.DriverMapPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideDriverMapPresenterFactory implements Factory<DriverMapPresenter> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<YoloSocketInteractor> yoloSocketInteractorProvider;

  public LocationModule_ProvideDriverMapPresenterFactory(
      LocationModule module,
      Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<YoloSocketInteractor> yoloSocketInteractorProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null here surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferencesRepositoryProvider != null;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    assert yoloSocketInteractorProvider != null;
    this.yoloSocketInteractorProvider = yoloSocketInteractorProvider;
  }

  @Override
  public DriverMapPresenter get() {
    // Arguments are fetched left to right on every call: context, then preferences, then socket
    // interactor. A null from the module makes checkNotNull throw a NullPointerException carrying
    // the message below.
    return Preconditions.checkNotNull(
        module.provideDriverMapPresenter(
            contextProvider.get(),
            preferencesRepositoryProvider.get(),
            yoloSocketInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverMapPresenter> create(
      LocationModule module,
      Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<YoloSocketInteractor> yoloSocketInteractorProvider) {
    return new LocationModule_ProvideDriverMapPresenterFactory(
        module, contextProvider, preferencesRepositoryProvider, yoloSocketInteractorProvider);
  }

  /** Proxies {@link LocationModule#provideDriverMapPresenter(Context, PreferencesRepository, YoloSocketInteractor)}. */
  public static DriverMapPresenter proxyProvideDriverMapPresenter(
      LocationModule instance,
      Context context,
      PreferencesRepository preferencesRepository,
      YoloSocketInteractor yoloSocketInteractor) {
    // Skips the Providers and the null check, so a null from the module is returned as is.
    return instance.provideDriverMapPresenter(context, preferencesRepository, yoloSocketInteractor);
  }
}
