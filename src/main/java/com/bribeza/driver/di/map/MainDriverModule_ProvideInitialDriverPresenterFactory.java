/*
 * Builds an InitialDriverPresenter from two Provider-supplied dependencies, the
 * PreferencesRepository and the EarningsInteractor, via MainDriverModule. create() gives the
 * component its factory. Each get() pulls both values, calls the module and rejects a null
 * presenter. The static proxy accepts both values directly and skips the null check.
 */
package com.bribeza.driver.di.map;

import com.bribeza.driver.model.interactors.EarningsInteractor;
import com.bribeza.driver.model.repositories.PreferencesRepository;
import com.bribeza.driver.presentation.initial.presenters.InitialDriverPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDriverModule_ProvideInitialDriverPresenterFactory implements Factory<InitialDriverPresenter> {
  private final MainDriverModule module;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<EarningsInteractor> earningsInteractorProvider;

  /**
   * The asserts check each argument only when assertions are enabled; otherwise a null Provider is
   * stored and fails at the first get().
   */
  public MainDriverModule_ProvideInitialDriverPresenterFactory(MainDriverModule module, Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<EarningsInteractor> earningsInteractorProvider) {  
    assert module != null;
    this.module = module;
    assert preferencesRepositoryProvider != null;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    assert earningsInteractorProvider != null;
    this.earningsInteractorProvider = earningsInteractorProvider;
  }

  @Override 
  public InitialDriverPresenter get() {  
    // Arguments are evaluated left to right, so the repository is fetched before the earnings
    // interactor. If the repository Provider throws, the interactor is never requested and the
    // module is not called.
    return Preconditions.checkNotNull(
    module.provideInitialDriverPresenter(preferencesRepositoryProvider.get(), earningsInteractorProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InitialDriverPresenter> create(MainDriverModule module, Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<EarningsInteractor> earningsInteractorProvider) {  
    return new MainDriverModule_ProvideInitialDriverPresenterFactory(module, preferencesRepositoryProvider, earningsInteractorProvider);
  }

  public static InitialDriverPresenter proxyProvideInitialDriverPresenter(MainDriverModule instance, PreferencesRepository preferencesRepository, EarningsInteractor earningsInteractor) {  
    // The parameter order matches the module method: repository first, then interactor.
    return instance.provideInitialDriverPresenter(preferencesRepository, earningsInteractor);
  }
}
