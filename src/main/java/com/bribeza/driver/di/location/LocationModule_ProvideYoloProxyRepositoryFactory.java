/*
 * Supplies a YoloProxyRepository by taking a YoloProxyApiInterface from its provider and passing
 * it to LocationModule.provideYoloProxyRepository. The module and provider are fixed at
 * construction; each get() resolves the API interface again and calls the module again.
 */
package com.bribeza.driver.di.location;

import com.bribeza.driver.model.repositories.YoloProxyRepository;
import com.bribeza.driver.model.source.remote.YoloProxyApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideYoloProxyRepositoryFactory implements Factory<YoloProxyRepository> {
  private final LocationModule module;

  private final Provider<YoloProxyApiInterface> yoloProxyApiInterfaceProvider;

  public LocationModule_ProvideYoloProxyRepositoryFactory(LocationModule module,
      Provider<YoloProxyApiInterface> yoloProxyApiInterfaceProvider) {  
    assert module != null;
    this.module = module;
    assert yoloProxyApiInterfaceProvider != null;
    this.yoloProxyApiInterfaceProvider = yoloProxyApiInterfaceProvider;
  }

  /**
   * Rejects a null return from the module with a NullPointerException rather than letting it reach
   * the classes that receive it.
   */
  @Override
  public YoloProxyRepository get() {  
    return Preconditions.checkNotNull(
        module.provideYoloProxyRepository(yoloProxyApiInterfaceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<YoloProxyRepository> create(LocationModule module,
      Provider<YoloProxyApiInterface> yoloProxyApiInterfaceProvider) {  
    return new LocationModule_ProvideYoloProxyRepositoryFactory(module, yoloProxyApiInterfaceProvider);
  }

  /**
   * Calls the module directly with an interface the caller already holds, skipping the null check.
   */
  public static YoloProxyRepository proxyProvideYoloProxyRepository(LocationModule instance,
      YoloProxyApiInterface yoloProxyApiInterface) {  
    return instance.provideYoloProxyRepository(yoloProxyApiInterface);
  }
}
