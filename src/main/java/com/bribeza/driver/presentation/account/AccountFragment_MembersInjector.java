/*
 * Fills AccountFragment's two @Inject router fields from Providers. injectMembers sets both fields
 * in one call, and each static helper sets a single field. The constructor's null checks on the
 * providers are assertions, which run only when Java assertions are enabled.
 */
package com.bribeza.driver.presentation.account;

import com.bribeza.driver.utils.routers.MainDriverRouter;
import com.bribeza.driver.utils.routers.MainRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<MainRouter> mainRouterProvider;

  private final Provider<MainDriverRouter> mainDriverRouterProvider;

  public AccountFragment_MembersInjector(
      Provider<MainRouter> mainRouterProvider, Provider<MainDriverRouter> mainDriverRouterProvider) {
    assert mainRouterProvider != null;
    this.mainRouterProvider = mainRouterProvider;
    assert mainDriverRouterProvider != null;
    this.mainDriverRouterProvider = mainDriverRouterProvider;
  }

  public static MembersInjector<AccountFragment> create(
      Provider<MainRouter> mainRouterProvider,
      Provider<MainDriverRouter> mainDriverRouterProvider) {
    return new AccountFragment_MembersInjector(mainRouterProvider, mainDriverRouterProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // A null fragment fails with a NullPointerException before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes the result of one get() call, so whether the fragment gets a shared router
    // or a new one depends on how that provider is bound.
    instance.mainRouter = mainRouterProvider.get();
    instance.mainDriverRouter = mainDriverRouterProvider.get();
  }

  public static void injectMainRouter(
      AccountFragment instance, Provider<MainRouter> mainRouterProvider) {
    instance.mainRouter = mainRouterProvider.get();
  }

  public static void injectMainDriverRouter(
      AccountFragment instance, Provider<MainDriverRouter> mainDriverRouterProvider) {
    instance.mainDriverRouter = mainDriverRouterProvider.get();
  }
}
