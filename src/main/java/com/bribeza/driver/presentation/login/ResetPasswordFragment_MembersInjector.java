/*
 * Sets the fragment's router field with a fresh value from the LoginRouter provider on each
 * injection. injectMembers rejects a null fragment with a NullPointerException before assigning,
 * while the static injectRouter assigns the field directly. The constructor's assert on the
 * provider only takes effect when assertions are enabled.
 */
package com.bribeza.driver.presentation.login;

import com.bribeza.driver.utils.routers.LoginRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordFragment_MembersInjector implements MembersInjector<ResetPasswordFragment> {
  private final Provider<LoginRouter> routerProvider;

  public ResetPasswordFragment_MembersInjector(Provider<LoginRouter> routerProvider) {
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(ResetPasswordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.router = routerProvider.get();
  }

  public static MembersInjector<ResetPasswordFragment> create(Provider<LoginRouter> routerProvider) {
    return new ResetPasswordFragment_MembersInjector(routerProvider);
  }

  public static void injectRouter(ResetPasswordFragment instance, Provider<LoginRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
