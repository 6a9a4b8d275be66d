/*
 * Produces a LoginPresenter by pulling a LoginInteractor and a ProfileInteractor from their
 * providers and passing them, in that order, to LoginModule.provideLoginPresenter. The providers
 * are captured once in the constructor; every get() resolves both again and calls the module
 * again, because this class caches nothing. The create method builds a factory, and
 * proxyProvideLoginPresenter calls the module with values the caller already holds.
 */
package com.bribeza.driver.di.login;

import com.bribeza.driver.model.interactors.LoginInteractor;
import com.bribeza.driver.model.interactors.ProfileInteractor;
import com.bribeza.driver.presentation.login.presenters.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginPresenterFactory implements Factory<LoginPresenter> {
  private final LoginModule module;

  private final Provider<LoginInteractor> loginInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  public LoginModule_ProvideLoginPresenterFactory(LoginModule module,
      Provider<LoginInteractor> loginInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {  
    // The null checks here are Java asserts, active only with assertions enabled; otherwise a null
    // argument is kept and fails in get().
    assert module != null;
    this.module = module;
    assert loginInteractorProvider != null;
    this.loginInteractorProvider = loginInteractorProvider;
    assert profileInteractorProvider != null;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public LoginPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideLoginPresenter(loginInteractorProvider.get(), profileInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginPresenter> create(LoginModule module,
      Provider<LoginInteractor> loginInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {  
    return new LoginModule_ProvideLoginPresenterFactory(module, loginInteractorProvider, profileInteractorProvider);
  }

  /**
   * No null check on this path, unlike get().
   */
  public static LoginPresenter proxyProvideLoginPresenter(LoginModule instance,
      LoginInteractor loginInteractor,
      ProfileInteractor profileInteractor) {  
    return instance.provideLoginPresenter(loginInteractor, profileInteractor);
  }
}
