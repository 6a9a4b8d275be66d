/*
 * Builds the MainDriverPresenter from a YoloSocketInteractor and a LoginInteractor, each held as a
 * Provider, via MainDriverModule. create() gives the component its factory. Each get() pulls both
 * interactors, passes them to the module and rejects a null presenter. The static proxy takes both
 * values directly and calls the module without the check.
 */
package com.bribeza.driver.di.map;

import com.bribeza.driver.model.interactors.LoginInteractor;
import com.bribeza.driver.model.interactors.YoloSocketInteractor;
import com.bribeza.driver.presentation.initial.presenters.MainDriverPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDriverModule_ProvideMainDriverPresenterFactory implements Factory<MainDriverPresenter> {
  private final MainDriverModule module;

  private final Provider<YoloSocketInteractor> yoloSocketInteractorProvider;

  private final Provider<LoginInteractor> loginInteractorProvider;

  /**
   * The asserts check each argument only when assertions are enabled; otherwise a null Provider is
   * stored and fails at the first get().
   */
  public MainDriverModule_ProvideMainDriverPresenterFactory(MainDriverModule module, Provider<YoloSocketInteractor> yoloSocketInteractorProvider, Provider<LoginInteractor> loginInteractorProvider) {  
    assert module != null;
    this.module = module;
    assert yoloSocketInteractorProvider != null;
    this.yoloSocketInteractorProvider = yoloSocketInteractorProvider;
    assert loginInteractorProvider != null;
    this.loginInteractorProvider = loginInteractorProvider;
  }

  @Override 
  public MainDriverPresenter get() {  
    // Arguments are evaluated left to right, so the socket interactor is requested before the
    // login interactor. If the first Provider throws, the second is never asked and no presenter
    // is built.
    return Preconditions.checkNotNull(
    module.provideMainDriverPresenter(yoloSocketInteractorProvider.get(), loginInteractorProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainDriverPresenter> create(MainDriverModule module, Provider<YoloSocketInteractor> yoloSocketInteractorProvider, Provider<LoginInteractor> loginInteractorProvider) {  
    return new MainDriverModule_ProvideMainDriverPresenterFactory(module, yoloSocketInteractorProvider, loginInteractorProvider);
  }

  public static MainDriverPresenter proxyProvideMainDriverPresenter(MainDriverModule instance, YoloSocketInteractor yoloSocketInteractor, LoginInteractor loginInteractor) {  
    // The argument order matches the module method: socket interactor first, then login
    // interactor.
    return instance.provideMainDriverPresenter(yoloSocketInteractor, loginInteractor);
  }
}
