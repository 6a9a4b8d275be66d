/*
 * Sets the fragment's package-private router field from a Provider, either through the
 * MembersInjector method or the static injectRouter helper.
 */
package com.bribeza.driver.presentation.earning;

import com.bribeza.driver.utils.routers.MainRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeeklyReportsFragment_MembersInjector
    implements MembersInjector<WeeklyReportsFragment> {
  private final Provider<MainRouter> routerProvider;

  public WeeklyReportsFragment_MembersInjector(Provider<MainRouter> routerProvider) {
    // Java assertions are off unless enabled, so a null provider usually passes here and fails
    // later at get().
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<WeeklyReportsFragment> create(Provider<MainRouter> routerProvider) {
    return new WeeklyReportsFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(WeeklyReportsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.router = routerProvider.get();
  }

  /**
   * Unlike injectMembers this has no null check, so a null instance throws on the field write.
   */
  public static void injectRouter(
      WeeklyReportsFragment instance, Provider<MainRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
