/*
 * Dagger members injector for RegisterFragment that fills its one injected field, router, with
 * whatever the provider returns. injectMembers rejects a null fragment with NullPointerException,
 * while injectRouter has no such check. The constructor's assert only runs when Java assertions
 * are enabled.
 */
package com.bribeza.driver.presentation.login;

import com.bribeza.driver.utils.routers.LoginRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<LoginRouter> routerProvider;

  public RegisterFragment_MembersInjector(Provider<LoginRouter> routerProvider) {  
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<RegisterFragment> create(Provider<LoginRouter> routerProvider) {  
      return new RegisterFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.router = routerProvider.get();
  }

  public static void injectRouter(RegisterFragment instance, Provider<LoginRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
