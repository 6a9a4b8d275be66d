/*
 * Supplies MainRouter through NavigationModule.provideMainRouter and rejects null; AppComponent's
 * mainRouter accessor returns this type.
 */
package com.bribeza.driver.di;

import com.bribeza.driver.utils.routers.MainRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideMainRouterFactory implements Factory<MainRouter> {
  private final NavigationModule module;

  public NavigationModule_ProvideMainRouterFactory(NavigationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MainRouter get() {
    // A null router throws with this message.
    return Preconditions.checkNotNull(
        module.provideMainRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainRouter> create(NavigationModule module) {
    return new NavigationModule_ProvideMainRouterFactory(module);
  }

  /** Proxies {@link NavigationModule#provideMainRouter()}. */
  public static MainRouter proxyProvideMainRouter(NavigationModule instance) {
    return instance.provideMainRouter();
  }
}
