/*
 * Dagger members injector that fills HelpFragment's two router fields. It keeps one provider per
 * field, checks them with assert when it is constructed, and injectMembers reads a value from each
 * provider and writes it into the fragment. The static per-field methods do the same for a single
 * field without the null check on the instance. Whether each call gets a new router or a shared
 * one depends on how the providers are scoped, not on this class.
 */
package com.bribeza.driver.presentation.help;

import com.bribeza.driver.utils.routers.MainDriverRouter;
import com.bribeza.driver.utils.routers.MainRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  private final Provider<MainRouter> mainRouterProvider;

  private final Provider<MainDriverRouter> mainDriverRouterProvider;

  public HelpFragment_MembersInjector(
      Provider<MainRouter> mainRouterProvider,
      Provider<MainDriverRouter> mainDriverRouterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert mainRouterProvider != null;
    this.mainRouterProvider = mainRouterProvider;
    assert mainDriverRouterProvider != null;
    this.mainDriverRouterProvider = mainDriverRouterProvider;
  }

  public static MembersInjector<HelpFragment> create(
      Provider<MainRouter> mainRouterProvider,
      Provider<MainDriverRouter> mainDriverRouterProvider) {
    return new HelpFragment_MembersInjector(mainRouterProvider, mainDriverRouterProvider);
  }

  @Override
  public void injectMembers(HelpFragment instance) {
    // A null fragment fails at once with a clear message rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection reads from the provider at call time, so the fragment gets whatever instance
    // the provider supplies then.
    instance.mainRouter = mainRouterProvider.get();
    instance.mainDriverRouter = mainDriverRouterProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check the instance for null.
   */
  public static void injectMainRouter(
      HelpFragment instance, Provider<MainRouter> mainRouterProvider) {
    instance.mainRouter = mainRouterProvider.get();
  }

  public static void injectMainDriverRouter(
      HelpFragment instance, Provider<MainDriverRouter> mainDriverRouterProvider) {
    instance.mainDriverRouter = mainDriverRouterProvider.get();
  }
}
