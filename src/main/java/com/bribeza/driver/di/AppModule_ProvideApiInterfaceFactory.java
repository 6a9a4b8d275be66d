/*
 * Supplies the REST interface by delegating to AppModule.provideApiInterface and refusing a null
 * result. The static proxy calls the module method directly, without the null check.
 */
package com.bribeza.driver.di;

import com.bribeza.driver.model.source.remote.RestApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApiInterfaceFactory implements Factory<RestApiInterface> {
  private final AppModule module;

  public AppModule_ProvideApiInterfaceFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RestApiInterface get() {
    // A null from the module throws NullPointerException with this message instead of spreading
    // through the graph.
    return Preconditions.checkNotNull(
        module.provideApiInterface(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestApiInterface> create(AppModule module) {
    return new AppModule_ProvideApiInterfaceFactory(module);
  }

  /** Proxies {@link AppModule#provideApiInterface()}. */
  public static RestApiInterface proxyProvideApiInterface(AppModule instance) {
    return instance.provideApiInterface();
  }
}
