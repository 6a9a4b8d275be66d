/*
 * Fills TripDetailsHelpFragment's router field for Dagger. The constructor keeps a
 * Provider<MainRouter>, and injectMembers takes one router from it per call and assigns it to the
 * package-private field. The static injectRouter makes the same assignment for a given instance.
 */
package com.bribeza.driver.presentation.trips;

import com.bribeza.driver.utils.routers.MainRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripDetailsHelpFragment_MembersInjector implements MembersInjector<TripDetailsHelpFragment> {
  private final Provider<MainRouter> routerProvider;

  public TripDetailsHelpFragment_MembersInjector(Provider<MainRouter> routerProvider) {
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<TripDetailsHelpFragment> create(Provider<MainRouter> routerProvider) {
    return new TripDetailsHelpFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(TripDetailsHelpFragment instance) {
    // A null target is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.router = routerProvider.get();
  }

  public static void injectRouter(TripDetailsHelpFragment instance, Provider<MainRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
