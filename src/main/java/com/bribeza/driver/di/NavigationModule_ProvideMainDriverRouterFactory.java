/*
 * Supplies MainDriverRouter through NavigationModule with a null check. AppComponent has no
 * accessor for this type, so it reaches consumers only through injection.
 */
package com.bribeza.driver.di;

import com.bribeza.driver.utils.routers.MainDriverRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideMainDriverRouterFactory
    implements Factory<MainDriverRouter> {
  private final NavigationModule module;

  public NavigationModule_ProvideMainDriverRouterFactory(NavigationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MainDriverRouter get() {
    // Each call builds a new router; only a null result is rejected.
    return Preconditions.checkNotNull(
        module.provideMainDriverRouter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainDriverRouter> create(NavigationModule module) {
    return new NavigationModule_ProvideMainDriverRouterFactory(module);
  }

  /** Proxies {@link NavigationModule#provideMainDriverRouter()}. */
  public static MainDriverRouter proxyProvideMainDriverRouter(NavigationModule instance) {
    return instance.provideMainDriverRouter();
  }
}
