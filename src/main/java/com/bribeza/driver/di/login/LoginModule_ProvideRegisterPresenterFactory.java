/*
 * Produces a RegisterPresenter from LoginModule.provideRegisterPresenter, feeding it a
 * LoginInteractor read from its provider on each get(). The factory stores only the module and
 * that provider, so every call reaches the module again.
 */
package com.bribeza.driver.di.login;

import com.bribeza.driver.model.interactors.LoginInteractor;
import com.bribeza.driver.presentation.login.presenters.RegisterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideRegisterPresenterFactory implements Factory<RegisterPresenter> {
  private final LoginModule module;

  private final Provider<LoginInteractor> loginInteractorProvider;

  public LoginModule_ProvideRegisterPresenterFactory(LoginModule module,
      Provider<LoginInteractor> loginInteractorProvider) {  
    assert module != null;
    this.module = module;
    assert loginInteractorProvider != null;
    this.loginInteractorProvider = loginInteractorProvider;
  }

  /**
   * A null from the module becomes a NullPointerException with the message below instead of being
   * returned.
   */
  @Override
  public RegisterPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideRegisterPresenter(loginInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterPresenter> create(LoginModule module,
      Provider<LoginInteractor> loginInteractorProvider) {  
    return new LoginModule_ProvideRegisterPresenterFactory(module, loginInteractorProvider);
  }

  /**
   * Lets a caller with a LoginInteractor in hand reach the module without a provider or a null
   * check.
   */
  public static RegisterPresenter proxyProvideRegisterPresenter(LoginModule instance,
      LoginInteractor loginInteractor) {  
    return instance.provideRegisterPresenter(loginInteractor);
  }
}
