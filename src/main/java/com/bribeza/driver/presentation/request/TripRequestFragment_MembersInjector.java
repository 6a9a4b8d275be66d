/*
 * Implements a Dagger MembersInjector that fills TripRequestFragment's @Inject field mainRouter
 * with a value taken from a Provider.
 */
package com.bribeza.driver.presentation.request;

import com.bribeza.driver.utils.routers.MainRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripRequestFragment_MembersInjector
    implements MembersInjector<TripRequestFragment> {
  private final Provider<MainRouter> mainRouterProvider;

  public TripRequestFragment_MembersInjector(Provider<MainRouter> mainRouterProvider) {
    assert mainRouterProvider != null;
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<TripRequestFragment> create(
      Provider<MainRouter> mainRouterProvider) {
    return new TripRequestFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(TripRequestFragment instance) {
    // injectMembers rejects a null fragment with a message, while the static injectMainRouter has
    // no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether each fragment shares one router depends on the
    // provider.
    instance.mainRouter = mainRouterProvider.get();
  }

  public static void injectMainRouter(
      TripRequestFragment instance, Provider<MainRouter> mainRouterProvider) {
    instance.mainRouter = mainRouterProvider.get();
  }
}
