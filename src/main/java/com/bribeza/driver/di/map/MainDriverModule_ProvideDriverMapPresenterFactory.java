/*
 * Builds a DriverMapPresenter from three dependencies: a Context, the PreferencesRepository and
 * the YoloSocketInteractor, each held as a Provider. create() makes the factory the component
 * keeps. Each get() pulls all three, passes them to MainDriverModule and rejects a null presenter.
 * The static proxy takes the three values directly and calls the module without that check.
 */
package com.bribeza.driver.di.map;

import android.content.Context;

import com.bribeza.driver.model.interactors.YoloSocketInteractor;
import com.bribeza.driver.model.repositories.PreferencesRepository;
import com.bribeza.driver.presentation.initial.presenters.DriverMapPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDriverModule_ProvideDriverMapPresenterFactory implements Factory<DriverMapPresenter> {
  private final MainDriverModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<YoloSocketInteractor> yoloSocketInteractorProvider;

  /**
   * Each assert guards one argument only when assertions are enabled; with them off, a null
   * Provider is stored and fails at the first get().
   */
  public MainDriverModule_ProvideDriverMapPresenterFactory(MainDriverModule module, Provider<Context> contextProvider, Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<YoloSocketInteractor> yoloSocketInteractorProvider) {  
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
    // Java evaluates the arguments left to right, so the Context is fetched first, then the
    // repository, then the socket interactor. If one of them throws, the later ones are never
    // requested and the module is not called.
    return Preconditions.checkNotNull(
    module.provideDriverMapPresenter(contextProvider.get(), preferencesRepositoryProvider.get(), yoloSocketInteractorProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverMapPresenter> create(MainDriverModule module, Provider<Context> contextProvider, Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<YoloSocketInteractor> yoloSocketInteractorProvider) {  
    return new MainDriverModule_ProvideDriverMapPresenterFactory(module, contextProvider, preferencesRepositoryProvider, yoloSocketInteractorProvider);
  }

  public static DriverMapPresenter proxyProvideDriverMapPresenter(MainDriverModule instance, Context context, PreferencesRepository preferencesRepository, YoloSocketInteractor yoloSocketInteractor) {  
    // The proxy receives the three values in the same order as the module parameters, which
    // differs from no Provider lookup at all.
    return instance.provideDriverMapPresenter(context, preferencesRepository, yoloSocketInteractor);
  }
}
