/*
 * Supplies the Google API interface from AppModule and rejects null. get does not cache anything,
 * so every call reaches the module method again.
 */
package com.bribeza.driver.di;

import com.bribeza.driver.model.source.remote.GoogleApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGoogleApiInterfaceFactory
    implements Factory<GoogleApiInterface> {
  private final AppModule module;

  public AppModule_ProvideGoogleApiInterfaceFactory(AppModule module) {
    // Asserts like this one check the module only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public GoogleApiInterface get() {
    // The module builds the client from the current "driver.google" property value each time it is
    // called here.
    return Preconditions.checkNotNull(
        module.provideGoogleApiInterface(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleApiInterface> create(AppModule module) {
    return new AppModule_ProvideGoogleApiInterfaceFactory(module);
  }

  /** Proxies {@link AppModule#provideGoogleApiInterface()}. */
  public static GoogleApiInterface proxyProvideGoogleApiInterface(AppModule instance) {
    return instance.provideGoogleApiInterface();
  }
}
