/*
 * Dagger factory that turns MainDriverModule.provideAccountPresenter into a Provider. Each get
 * call pulls a ProfileInteractor and a LoginInteractor from the stored providers, passes them to
 * the module method, and rejects a null result.
 */
package com.bribeza.driver.di.map;

import com.bribeza.driver.model.interactors.LoginInteractor;
import com.bribeza.driver.model.interactors.ProfileInteractor;
import com.bribeza.driver.presentation.account.presenters.AccountPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDriverModule_ProvideAccountPresenterFactory implements Factory<AccountPresenter> {
  private final MainDriverModule module;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<LoginInteractor> loginInteractorProvider;

  /**
   * These asserts run only when Java assertions are enabled. Otherwise null arguments are stored
   * and fail later, on first use in get.
   */
  public MainDriverModule_ProvideAccountPresenterFactory(MainDriverModule module, Provider<ProfileInteractor> profileInteractorProvider, Provider<LoginInteractor> loginInteractorProvider) {  
    assert module != null;
    this.module = module;
    assert profileInteractorProvider != null;
    this.profileInteractorProvider = profileInteractorProvider;
    assert loginInteractorProvider != null;
    this.loginInteractorProvider = loginInteractorProvider;
  }

  /**
   * Java evaluates arguments left to right, so ProfileInteractor is obtained before
   * LoginInteractor. A null presenter makes checkNotNull throw NullPointerException with the
   * message shown.
   */
  @Override 
  public AccountPresenter get() {  
    return Preconditions.checkNotNull(
    module.provideAccountPresenter(profileInteractorProvider.get(), loginInteractorProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountPresenter> create(MainDriverModule module, Provider<ProfileInteractor> profileInteractorProvider, Provider<LoginInteractor> loginInteractorProvider) {  
    return new MainDriverModule_ProvideAccountPresenterFactory(module, profileInteractorProvider, loginInteractorProvider);
  }

  /**
   * Calls the module directly with ready-made arguments and, unlike get, applies no null check.
   */
  public static AccountPresenter proxyProvideAccountPresenter(MainDriverModule instance, ProfileInteractor profileInteractor, LoginInteractor loginInteractor) {  
    return instance.provideAccountPresenter(profileInteractor, loginInteractor);
  }
}
