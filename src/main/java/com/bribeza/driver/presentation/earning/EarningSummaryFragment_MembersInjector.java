/*
 * Fills EarningSummaryFragment's router field from a Provider. injectMembers throws
 * NullPointerException for a null fragment and then assigns provider.get(). The static
 * injectRouter does the same assignment without that check. Whether two fragments get the same
 * router depends on the provider's scoping, since every call asks get() again.
 */
package com.bribeza.driver.presentation.earning;

import com.bribeza.driver.utils.routers.MainRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EarningSummaryFragment_MembersInjector implements MembersInjector<EarningSummaryFragment> {
  private final Provider<MainRouter> routerProvider;

  public EarningSummaryFragment_MembersInjector(Provider<MainRouter> routerProvider) {
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<EarningSummaryFragment> create(Provider<MainRouter> routerProvider) {
    return new EarningSummaryFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(EarningSummaryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.router = routerProvider.get();
  }

  public static void injectRouter(EarningSummaryFragment instance, Provider<MainRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
