/*
 * Dagger members injector that sets SocketService's single @Inject field, yoloSocketInteractor,
 * from its provider. It does this either through injectMembers or through the static helper for a
 * given instance.
 */
package com.bribeza.driver.presentation.service;

import com.bribeza.driver.model.interactors.YoloSocketInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocketService_MembersInjector implements MembersInjector<SocketService> {
  private final Provider<YoloSocketInteractor> yoloSocketInteractorProvider;

  public SocketService_MembersInjector(
      Provider<YoloSocketInteractor> yoloSocketInteractorProvider) {
    // Java assert only checks when assertions are enabled, so a null provider is otherwise stored
    // as is.
    assert yoloSocketInteractorProvider != null;
    this.yoloSocketInteractorProvider = yoloSocketInteractorProvider;
  }

  public static MembersInjector<SocketService> create(
      Provider<YoloSocketInteractor> yoloSocketInteractorProvider) {
    return new SocketService_MembersInjector(yoloSocketInteractorProvider);
  }

  @Override
  public void injectMembers(SocketService instance) {
    // Rejects a null target before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on each injection; whether that returns a shared instance depends on the
    // provider's scope.
    instance.yoloSocketInteractor = yoloSocketInteractorProvider.get();
  }

  public static void injectYoloSocketInteractor(
      SocketService instance, Provider<YoloSocketInteractor> yoloSocketInteractorProvider) {
    instance.yoloSocketInteractor = yoloSocketInteractorProvider.get();
  }
}
