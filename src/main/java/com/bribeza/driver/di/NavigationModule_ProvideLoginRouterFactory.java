/*
 * Supplies a LoginRouter from NavigationModule.provideLoginRouter and throws if it returns null.
 * Each get makes a new router; reuse depends on the singleton scope declared in the module.
 */
package com.bribeza.driver.di;

import com.bribeza.driver.utils.routers.LoginRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideLoginRouterFactory implements Factory<LoginRouter> {
  private final NavigationModule module;

  public NavigationModule_ProvideLoginRouterFactory(NavigationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginRouter get() {
    // A null router throws with this message.
    return Preconditions.checkNotNull(
        module.provideLoginRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginRouter> create(NavigationModule module) {
    return new NavigationModule_ProvideLoginRouterFactory(module);
  }

  /** Proxies {@link NavigationModule#provideLoginRouter()}. */
  public static LoginRouter proxyProvideLoginRouter(NavigationModule instance) {
    return instance.provideLoginRouter();
  }
}
