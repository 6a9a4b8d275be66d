/*
 * Dagger members injector for CancelTagsFragment that fills its router field from a Provider.
 * injectMembers rejects a null instance first, while the static injectRouter makes the same
 * assignment without that check.
 */
package com.bribeza.driver.presentation.canceltags;

import com.bribeza.driver.utils.routers.MainRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelTagsFragment_MembersInjector implements MembersInjector<CancelTagsFragment> {
  private final Provider<MainRouter> routerProvider;

  public CancelTagsFragment_MembersInjector(Provider<MainRouter> routerProvider) {
    // The assert runs only when assertions are enabled, so a null provider may otherwise pass and
    // fail later in get.
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<CancelTagsFragment> create(Provider<MainRouter> routerProvider) {
    return new CancelTagsFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(CancelTagsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on each injection, so whether fragments share a router depends on how the
    // provider is scoped.
    instance.router = routerProvider.get();
  }

  public static void injectRouter(CancelTagsFragment instance, Provider<MainRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
