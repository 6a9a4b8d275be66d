/*
 * Fills MainDriverFragment's two router fields from Dagger providers. injectMembers rejects a null
 * fragment, then sets both fields, each from its own provider's get(). The static inject methods
 * set one field each, and create wraps the constructor. The constructor's null checks on the
 * providers run only when Java assertions are enabled.
 */
package com.bribeza.driver.presentation.initial;

import com.bribeza.driver.utils.routers.MainDriverRouter;
import com.bribeza.driver.utils.routers.MainRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainDriverFragment_MembersInjector implements MembersInjector<MainDriverFragment> {
  private final Provider<MainRouter> mainRouterProvider;

  private final Provider<MainDriverRouter> mainDriverRouterProvider;

  public MainDriverFragment_MembersInjector(
      Provider<MainRouter> mainRouterProvider, Provider<MainDriverRouter> mainDriverRouterProvider) {
    assert mainRouterProvider != null;
    this.mainRouterProvider = mainRouterProvider;
    assert mainDriverRouterProvider != null;
    this.mainDriverRouterProvider = mainDriverRouterProvider;
  }

  public static MembersInjector<MainDriverFragment> create(
      Provider<MainRouter> mainRouterProvider, Provider<MainDriverRouter> mainDriverRouterProvider) {
    return new MainDriverFragment_MembersInjector(mainRouterProvider, mainDriverRouterProvider);
  }

  @Override
  public void injectMembers(MainDriverFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are fetched at injection time; whether get() returns a shared instance depends on the
    // provider's scope.
    instance.mainRouter = mainRouterProvider.get();
    instance.mainDriverRouter = mainDriverRouterProvider.get();
  }

  public static void injectMainRouter(
      MainDriverFragment instance, Provider<MainRouter> mainRouterProvider) {
    instance.mainRouter = mainRouterProvider.get();
  }

  public static void injectMainDriverRouter(
      MainDriverFragment instance, Provider<MainDriverRouter> mainDriverRouterProvider) {
    instance.mainDriverRouter = mainDriverRouterProvider.get();
  }
}
