/*
 * Sets the fragment's injected MainRouter field from a provider and asks the provider for a value
 * on every injection. injectMembers first rejects a null fragment, while the static
 * injectMainRouter makes the same assignment without that check.
 */
package com.bribeza.driver.presentation.request;

import com.bribeza.driver.utils.routers.MainRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripRequestBeepFragment_MembersInjector implements MembersInjector<TripRequestBeepFragment> {
  private final Provider<MainRouter> mainRouterProvider;

  public TripRequestBeepFragment_MembersInjector(Provider<MainRouter> mainRouterProvider) {
    // The assert runs only when Java assertions are enabled; otherwise a null provider surfaces
    // only at injection time.
    assert mainRouterProvider != null;
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<TripRequestBeepFragment> create(
      Provider<MainRouter> mainRouterProvider) {
    return new TripRequestBeepFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(TripRequestBeepFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainRouter = mainRouterProvider.get();
  }

  public static void injectMainRouter(
      TripRequestBeepFragment instance, Provider<MainRouter> mainRouterProvider) {
    instance.mainRouter = mainRouterProvider.get();
  }
}
