/*
 * Exposes MainDriverModule's provideEarningChartPresenter as a Dagger Factory that takes an
 * EarningsInteractor from an injected Provider. get() fetches the interactor, hands it to the
 * module and fails on a null presenter. create() builds the factory for the component. The static
 * proxy runs the same module call with a caller-held interactor and returns the result unchecked.
 */
package com.bribeza.driver.di.map;

import com.bribeza.driver.model.interactors.EarningsInteractor;
import com.bribeza.driver.presentation.earning.presenters.EarningChartPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDriverModule_ProvideEarningChartPresenterFactory implements Factory<EarningChartPresenter> {
  private final MainDriverModule module;

  /**
   * Read on every get(), so the interactor's lifetime is set by whoever supplies this Provider,
   * not by this factory.
   */
  private final Provider<EarningsInteractor> earningsInteractorProvider;

  public MainDriverModule_ProvideEarningChartPresenterFactory(MainDriverModule module, Provider<EarningsInteractor> earningsInteractorProvider) {  
    assert module != null;
    this.module = module;
    assert earningsInteractorProvider != null;
    this.earningsInteractorProvider = earningsInteractorProvider;
  }

  @Override 
  public EarningChartPresenter get() {  
    // The null check turns a null presenter into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
    module.provideEarningChartPresenter(earningsInteractorProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EarningChartPresenter> create(MainDriverModule module, Provider<EarningsInteractor> earningsInteractorProvider) {  
    return new MainDriverModule_ProvideEarningChartPresenterFactory(module, earningsInteractorProvider);
  }

  public static EarningChartPresenter proxyProvideEarningChartPresenter(MainDriverModule instance, EarningsInteractor earningsInteractor) {  
    return instance.provideEarningChartPresenter(earningsInteractor);
  }
}
