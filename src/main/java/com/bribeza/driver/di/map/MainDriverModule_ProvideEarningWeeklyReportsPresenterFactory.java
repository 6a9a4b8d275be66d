/*
 * Exposes MainDriverModule's provideEarningWeeklyReportsPresenter as a Dagger Factory for
 * WeeklyReportsPresenter, taking an EarningsInteractor from an injected Provider. get() fetches
 * the interactor, hands it to the module and fails on a null presenter. create() builds the
 * factory for the component. The static proxy runs the same module call with a caller-held
 * interactor and returns the result unchecked.
 */
package com.bribeza.driver.di.map;

import com.bribeza.driver.model.interactors.EarningsInteractor;
import com.bribeza.driver.presentation.earning.presenters.WeeklyReportsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDriverModule_ProvideEarningWeeklyReportsPresenterFactory implements Factory<WeeklyReportsPresenter> {
  private final MainDriverModule module;

  /**
   * Read on every get(), so the interactor's lifetime is set by whoever supplies this Provider,
   * not by this factory.
   */
  private final Provider<EarningsInteractor> earningsInteractorProvider;

  public MainDriverModule_ProvideEarningWeeklyReportsPresenterFactory(MainDriverModule module, Provider<EarningsInteractor> earningsInteractorProvider) {  
    assert module != null;
    this.module = module;
    assert earningsInteractorProvider != null;
    this.earningsInteractorProvider = earningsInteractorProvider;
  }

  @Override 
  public WeeklyReportsPresenter get() {  
    // A null presenter throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
    module.provideEarningWeeklyReportsPresenter(earningsInteractorProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WeeklyReportsPresenter> create(MainDriverModule module, Provider<EarningsInteractor> earningsInteractorProvider) {  
    return new MainDriverModule_ProvideEarningWeeklyReportsPresenterFactory(module, earningsInteractorProvider);
  }

  public static WeeklyReportsPresenter proxyProvideEarningWeeklyReportsPresenter(MainDriverModule instance, EarningsInteractor earningsInteractor) {  
    return instance.provideEarningWeeklyReportsPresenter(earningsInteractor);
  }
}
