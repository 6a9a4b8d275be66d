/*
 * Supplies a WeeklyReportDetailsPresenter built by the module from an EarningsInteractor taken
 * from its provider. Every get() resolves the interactor and calls the module again, so the
 * factory holds no presenter of its own.
 */
package com.bribeza.driver.di.map;

import com.bribeza.driver.model.interactors.EarningsInteractor;
import com.bribeza.driver.presentation.earning.presenters.WeeklyReportDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDriverModule_ProvideWeeklyReportDetailsPresenterFactory implements Factory<WeeklyReportDetailsPresenter> {
  private final MainDriverModule module;

  private final Provider<EarningsInteractor> earningsInteractorProvider;

  public MainDriverModule_ProvideWeeklyReportDetailsPresenterFactory(MainDriverModule module, Provider<EarningsInteractor> earningsInteractorProvider) {  
    assert module != null;
    this.module = module;
    assert earningsInteractorProvider != null;
    this.earningsInteractorProvider = earningsInteractorProvider;
  }

  @Override 
  public WeeklyReportDetailsPresenter get() {  
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
    module.provideWeeklyReportDetailsPresenter(earningsInteractorProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WeeklyReportDetailsPresenter> create(MainDriverModule module, Provider<EarningsInteractor> earningsInteractorProvider) {  
    return new MainDriverModule_ProvideWeeklyReportDetailsPresenterFactory(module, earningsInteractorProvider);
  }

  /**
   * Direct call into the module for callers that already hold an interactor; unlike get(), it does
   * not reject a null result.
   */
  public static WeeklyReportDetailsPresenter proxyProvideWeeklyReportDetailsPresenter(MainDriverModule instance, EarningsInteractor earningsInteractor) {  
    return instance.provideWeeklyReportDetailsPresenter(earningsInteractor);
  }
}
