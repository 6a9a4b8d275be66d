/*
 * Supplies TripsFragment's router field for Dagger. injectMembers takes one MainRouter from the
 * stored provider for each call, writes it into the package-private field, and throws on a null
 * fragment. injectRouter makes the same write for a given instance directly.
 */
package com.bribeza.driver.presentation.trips;

import com.bribeza.driver.utils.routers.MainRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripsFragment_MembersInjector implements MembersInjector<TripsFragment> {
  private final Provider<MainRouter> routerProvider;

  public TripsFragment_MembersInjector(Provider<MainRouter> routerProvider) {
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<TripsFragment> create(Provider<MainRouter> routerProvider) {
    return new TripsFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(TripsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.router = routerProvider.get();
  }

  /**
   * Static variant that assigns the router without building an injector instance.
   */
  public static void injectRouter(TripsFragment instance, Provider<MainRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
