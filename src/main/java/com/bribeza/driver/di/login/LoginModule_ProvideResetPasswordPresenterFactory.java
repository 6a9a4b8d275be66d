/*
 * Produces a ResetPasswordPresenter by reading a LoginInteractor from its provider and passing it
 * to LoginModule.provideResetPasswordPresenter. Nothing is cached, so each get() invokes the
 * module once more.
 */
package com.bribeza.driver.di.login;

import com.bribeza.driver.model.interactors.LoginInteractor;
import com.bribeza.driver.presentation.login.presenters.ResetPasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideResetPasswordPresenterFactory implements Factory<ResetPasswordPresenter> {
  private final LoginModule module;

  private final Provider<LoginInteractor> loginInteractorProvider;

  public LoginModule_ProvideResetPasswordPresenterFactory(LoginModule module,
      Provider<LoginInteractor> loginInteractorProvider) {  
    // The asserts only check when assertions are enabled; without them a null is stored and fails
    // on the first get().
    assert module != null;
    this.module = module;
    assert loginInteractorProvider != null;
    this.loginInteractorProvider = loginInteractorProvider;
  }

  @Override
  public ResetPasswordPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideResetPasswordPresenter(loginInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResetPasswordPresenter> create(LoginModule module,
      Provider<LoginInteractor> loginInteractorProvider) {  
    return new LoginModule_ProvideResetPasswordPresenterFactory(module, loginInteractorProvider);
  }

  /**
   * Skips both the provider and the null check that get() applies to the module's result.
   */
  public static ResetPasswordPresenter proxyProvideResetPasswordPresenter(LoginModule instance,
      LoginInteractor loginInteractor) {  
    return instance.provideResetPasswordPresenter(loginInteractor);
  }
}
