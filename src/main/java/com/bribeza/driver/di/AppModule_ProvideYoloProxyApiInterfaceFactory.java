/*
 * Supplies the YoloProxyApiInterface by calling AppModule.provideYoloProxyApiInterface and
 * rejecting null. The module reads its base URL from a system property on each call, so every get
 * does the same.
 */
package com.bribeza.driver.di;

import com.bribeza.driver.model.source.remote.YoloProxyApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideYoloProxyApiInterfaceFactory
    implements Factory<YoloProxyApiInterface> {
  private final AppModule module;

  public AppModule_ProvideYoloProxyApiInterfaceFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public YoloProxyApiInterface get() {
    // A null client throws here with the message below.
    return Preconditions.checkNotNull(
        module.provideYoloProxyApiInterface(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<YoloProxyApiInterface> create(AppModule module) {
    return new AppModule_ProvideYoloProxyApiInterfaceFactory(module);
  }

  /** Proxies {@link AppModule#provideYoloProxyApiInterface()}. */
  public static YoloProxyApiInterface proxyProvideYoloProxyApiInterface(AppModule instance) {
    return instance.provideYoloProxyApiInterface();
  }
}
