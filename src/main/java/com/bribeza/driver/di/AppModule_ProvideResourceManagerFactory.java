/*
 * Builds the ResourceManager through AppModule from a Context that a separate Provider supplies.
 * Each get() first pulls the Context from contextProvider, passes it to the module, then rejects a
 * null result. The static proxy skips both the Provider and the null check and takes the Context
 * as an argument.
 */
package com.bribeza.driver.di;

import android.content.Context;

import com.bribeza.driver.utils.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideResourceManagerFactory implements Factory<ResourceManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideResourceManagerFactory(AppModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override 
  public ResourceManager get() {  
    // contextProvider.get() runs on every call, so the Context is whatever that Provider yields at
    // that moment. A null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
    module.provideResourceManager(contextProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResourceManager> create(AppModule module, Provider<Context> contextProvider) {  
    return new AppModule_ProvideResourceManagerFactory(module, contextProvider);
  }

  public static ResourceManager proxyProvideResourceManager(AppModule instance, Context context) {  
    return instance.provideResourceManager(context);
  }
}
