/*
 * Supplies the router field of InitialDriverFragment from a Provider, either through injectMembers
 * on the injector or through the static injectRouter. Each call asks the provider again, so
 * whether fragments share a router depends on the provider.
 */
package com.bribeza.driver.presentation.initial;

import com.bribeza.driver.utils.routers.MainRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitialDriverFragment_MembersInjector implements MembersInjector<InitialDriverFragment> {
  private final Provider<MainRouter> routerProvider;

  public InitialDriverFragment_MembersInjector(Provider<MainRouter> routerProvider) {  
    // Guards only when Java assertions are enabled.
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<InitialDriverFragment> create(Provider<MainRouter> routerProvider) {  
      return new InitialDriverFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(InitialDriverFragment instance) {
    // A null fragment throws instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.router = routerProvider.get();
  }

  public static void injectRouter(InitialDriverFragment instance, Provider<MainRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
