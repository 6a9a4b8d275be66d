/*
 * Fills EditAccountFragment's router and cameraManager fields from Providers, either both at once
 * through injectMembers or one at a time through the static helpers. The constructor's null checks
 * on the providers are assertions, which run only when Java assertions are enabled.
 */
package com.bribeza.driver.presentation.account;

import com.bribeza.driver.utils.CameraManager;
import com.bribeza.driver.utils.routers.MainRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAccountFragment_MembersInjector implements MembersInjector<EditAccountFragment> {
  private final Provider<MainRouter> routerProvider;

  private final Provider<CameraManager> cameraManagerProvider;

  public EditAccountFragment_MembersInjector(
      Provider<MainRouter> routerProvider, Provider<CameraManager> cameraManagerProvider) {
    assert routerProvider != null;
    this.routerProvider = routerProvider;
    assert cameraManagerProvider != null;
    this.cameraManagerProvider = cameraManagerProvider;
  }

  public static MembersInjector<EditAccountFragment> create(
      Provider<MainRouter> routerProvider, Provider<CameraManager> cameraManagerProvider) {
    return new EditAccountFragment_MembersInjector(routerProvider, cameraManagerProvider);
  }

  @Override
  public void injectMembers(EditAccountFragment instance) {
    // A null fragment throws a NullPointerException before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.router = routerProvider.get();
    // Each field takes the result of one get() call, so the fragment keeps this CameraManager
    // instance until injection runs again.
    instance.cameraManager = cameraManagerProvider.get();
  }

  public static void injectRouter(
      EditAccountFragment instance, Provider<MainRouter> routerProvider) {
    instance.router = routerProvider.get();
  }

  public static void injectCameraManager(
      EditAccountFragment instance, Provider<CameraManager> cameraManagerProvider) {
    instance.cameraManager = cameraManagerProvider.get();
  }
}
