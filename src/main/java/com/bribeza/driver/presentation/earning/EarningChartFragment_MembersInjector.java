/*
 * Fills EarningChartFragment's router field from a Provider. injectMembers throws
 * NullPointerException for a null fragment, then asks the provider for a router. The static
 * injectRouter does the same assignment without the null check. Every call takes a new value from
 * get(), and the provider's scoping decides whether that is the same router each time.
 */
package com.bribeza.driver.presentation.earning;

import com.bribeza.driver.utils.routers.MainRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EarningChartFragment_MembersInjector implements MembersInjector<EarningChartFragment> {
  private final Provider<MainRouter> routerProvider;

  public EarningChartFragment_MembersInjector(Provider<MainRouter> routerProvider) {
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<EarningChartFragment> create(Provider<MainRouter> routerProvider) {
    return new EarningChartFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(EarningChartFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.router = routerProvider.get();
  }

  public static void injectRouter(EarningChartFragment instance, Provider<MainRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
