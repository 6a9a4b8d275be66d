/*
 * Gives a StartFragment its LoginRouter, pulling a new one from the provider on each injection.
 * injectMembers refuses a null fragment with a NullPointerException, while injectRouter assigns
 * the field straight away. The constructor's assertion on the provider only takes effect when
 * assertions are enabled.
 */
package com.bribeza.driver.presentation.login;

import com.bribeza.driver.utils.routers.LoginRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartFragment_MembersInjector implements MembersInjector<StartFragment> {
  private final Provider<LoginRouter> routerProvider;

  public StartFragment_MembersInjector(Provider<LoginRouter> routerProvider) {
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(StartFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.router = routerProvider.get();
  }

  public static MembersInjector<StartFragment> create(Provider<LoginRouter> routerProvider) {
    return new StartFragment_MembersInjector(routerProvider);
  }

  public static void injectRouter(StartFragment instance, Provider<LoginRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
