/*
 * Implements Dagger's MembersInjector for BeepService by setting its package-visible
 * yoloSocketInteractor field from a Provider.
 */
package com.bribeza.driver.presentation.service;

import com.bribeza.driver.model.interactors.YoloSocketInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeepService_MembersInjector implements MembersInjector<BeepService> {
  private final Provider<YoloSocketInteractor> yoloSocketInteractorProvider;

  /**
   * The assert only runs when Java assertions are enabled; otherwise a null provider is stored as
   * given.
   */
  public BeepService_MembersInjector(Provider<YoloSocketInteractor> yoloSocketInteractorProvider) {
    assert yoloSocketInteractorProvider != null;
    this.yoloSocketInteractorProvider = yoloSocketInteractorProvider;
  }

  public static MembersInjector<BeepService> create(
      Provider<YoloSocketInteractor> yoloSocketInteractorProvider) {
    return new BeepService_MembersInjector(yoloSocketInteractorProvider);
  }

  @Override
  public void injectMembers(BeepService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.yoloSocketInteractor = yoloSocketInteractorProvider.get();
  }

  public static void injectYoloSocketInteractor(
      BeepService instance, Provider<YoloSocketInteractor> yoloSocketInteractorProvider) {
    instance.yoloSocketInteractor = yoloSocketInteractorProvider.get();
  }
}
