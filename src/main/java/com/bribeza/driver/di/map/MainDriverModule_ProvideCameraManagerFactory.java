/*
 * Factory wrapping provideCameraManager. It holds a Context provider, builds a new CameraManager
 * on each get call, and fails with NullPointerException if the module returns null.
 */
package com.bribeza.driver.di.map;

import android.content.Context;

import com.bribeza.driver.utils.CameraManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDriverModule_ProvideCameraManagerFactory implements Factory<CameraManager> {
  private final MainDriverModule module;

  private final Provider<Context> contextProvider;

  /**
   * The asserts guard the two references only when assertions are enabled.
   */
  public MainDriverModule_ProvideCameraManagerFactory(MainDriverModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override 
  public CameraManager get() {  
    return Preconditions.checkNotNull(
    module.provideCameraManager(contextProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CameraManager> create(MainDriverModule module, Provider<Context> contextProvider) {  
    return new MainDriverModule_ProvideCameraManagerFactory(module, contextProvider);
  }

  /**
   * Static helper that takes a ready Context and calls the module without the null check that get
   * applies.
   */
  public static CameraManager proxyProvideCameraManager(MainDriverModule instance, Context context) {  
    return instance.provideCameraManager(context);
  }
}
