/*
 * Sets LoginFragment's router field from a Provider. create wraps the provider, and either
 * injectMembers or the static injectRouter does the assignment, with each call taking its own
 * get() from the provider.
 */
package com.bribeza.driver.presentation.login;

import com.bribeza.driver.utils.routers.LoginRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginRouter> routerProvider;

  public LoginFragment_MembersInjector(Provider<LoginRouter> routerProvider) {  
    // This check runs only when assertions are enabled. Otherwise a null provider fails later,
    // inside injectMembers.
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<LoginRouter> routerProvider) {  
    return new LoginFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.router = routerProvider.get();
  }

  public static void injectRouter(LoginFragment instance, Provider<LoginRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
