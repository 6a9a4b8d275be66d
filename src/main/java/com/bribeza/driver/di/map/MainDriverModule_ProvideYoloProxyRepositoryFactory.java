/*
 * Supplies a YoloProxyRepository that the module builds from a YoloProxyApiInterface obtained
 * through its provider. Each get() looks up the API interface and calls the module anew; only the
 * module and the provider are stored.
 */
package com.bribeza.driver.di.map;

import com.bribeza.driver.model.repositories.YoloProxyRepository;
import com.bribeza.driver.model.source.remote.YoloProxyApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDriverModule_ProvideYoloProxyRepositoryFactory implements Factory<YoloProxyRepository> {
  private final MainDriverModule module;

  private final Provider<YoloProxyApiInterface> yoloProxyApiInterfaceProvider;

  public MainDriverModule_ProvideYoloProxyRepositoryFactory(MainDriverModule module, Provider<YoloProxyApiInterface> yoloProxyApiInterfaceProvider) {  
    assert module != null;
    this.module = module;
    assert yoloProxyApiInterfaceProvider != null;
    this.yoloProxyApiInterfaceProvider = yoloProxyApiInterfaceProvider;
  }

  @Override 
  public YoloProxyRepository get() {  
    // The API interface is resolved before the module call, and a null repository from the module
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
    module.provideYoloProxyRepository(yoloProxyApiInterfaceProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a new factory around the given module and provider without resolving either.
   */
  public static Factory<YoloProxyRepository> create(MainDriverModule module, Provider<YoloProxyApiInterface> yoloProxyApiInterfaceProvider) {  
    return new MainDriverModule_ProvideYoloProxyRepositoryFactory(module, yoloProxyApiInterfaceProvider);
  }

  public static YoloProxyRepository proxyProvideYoloProxyRepository(MainDriverModule instance, YoloProxyApiInterface yoloProxyApiInterface) {  
    return instance.provideYoloProxyRepository(yoloProxyApiInterface);
  }
}
