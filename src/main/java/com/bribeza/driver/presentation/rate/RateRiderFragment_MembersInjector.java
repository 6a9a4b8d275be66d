/*
 * Fills the router field of RateRiderFragment from a Provider of MainRouter, either through
 * injectMembers on an instance or through the static injectRouter helper.
 */
package com.bribeza.driver.presentation.rate;

import com.bribeza.driver.utils.routers.MainRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateRiderFragment_MembersInjector implements MembersInjector<RateRiderFragment> {
  private final Provider<MainRouter> routerProvider;

  public RateRiderFragment_MembersInjector(Provider<MainRouter> routerProvider) {
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<RateRiderFragment> create(Provider<MainRouter> routerProvider) {
    return new RateRiderFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(RateRiderFragment instance) {
    // Rejects a null fragment with a NullPointerException before touching it; injectRouter below
    // has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.router = routerProvider.get();
  }

  public static void injectRouter(RateRiderFragment instance, Provider<MainRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
