/*
 * Dagger factory that exposes LocationModule.provideMainDriverPresenter as a Provider. Each get()
 * takes a YoloSocketInteractor and a LoginInteractor from its Providers and passes them to the
 * module. create() builds the factory, and the proxy method offers the same module call without
 * Providers.
 */
package com.bribeza.driver.di.location;

import com.bribeza.driver.model.interactors.LoginInteractor;
import com.bribeza.driver.model.interactors.YoloSocketInteractor;
import com.bribeza.driver.presentation.initial.presenters.MainDriverPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideMainDriverPresenterFactory implements Factory<MainDriverPresenter> {
  private final LocationModule module;

  private final Provider<YoloSocketInteractor> yoloSocketInteractorProvider;

  private final Provider<LoginInteractor> loginInteractorProvider;

  public LocationModule_ProvideMainDriverPresenterFactory(
      LocationModule module,
      Provider<YoloSocketInteractor> yoloSocketInteractorProvider,
      Provider<LoginInteractor> loginInteractorProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider fails at the first
    // get().
    assert module != null;
    this.module = module;
    assert yoloSocketInteractorProvider != null;
    this.yoloSocketInteractorProvider = yoloSocketInteractorProvider;
    assert loginInteractorProvider != null;
    this.loginInteractorProvider = loginInteractorProvider;
  }

  @Override
  public MainDriverPresenter get() {
    // The socket interactor is requested before the login interactor. A null presenter makes
    // checkNotNull throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMainDriverPresenter(
            yoloSocketInteractorProvider.get(), loginInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainDriverPresenter> create(
      LocationModule module,
      Provider<YoloSocketInteractor> yoloSocketInteractorProvider,
      Provider<LoginInteractor> loginInteractorProvider) {
    return new LocationModule_ProvideMainDriverPresenterFactory(
        module, yoloSocketInteractorProvider, loginInteractorProvider);
  }

  /** Proxies {@link LocationModule#provideMainDriverPresenter(YoloSocketInteractor, LoginInteractor)}. */
  public static MainDriverPresenter proxyProvideMainDriverPresenter(
      LocationModule instance,
      YoloSocketInteractor yoloSocketInteractor,
      LoginInteractor loginInteractor) {
    // No null check here, unlike get().
    return instance.provideMainDriverPresenter(yoloSocketInteractor, loginInteractor);
  }
}
