/*
 * Supplies a TodaySummaryPresenter that the module builds from an EarningsInteractor taken from
 * its provider. Each get() resolves the interactor and calls the module again; the factory keeps
 * no presenter between calls.
 */
package com.bribeza.driver.di.map;

import com.bribeza.driver.model.interactors.EarningsInteractor;
import com.bribeza.driver.presentation.earning.presenters.TodaySummaryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDriverModule_ProvideTodaySummaryPresenterFactory implements Factory<TodaySummaryPresenter> {
  private final MainDriverModule module;

  private final Provider<EarningsInteractor> earningsInteractorProvider;

  public MainDriverModule_ProvideTodaySummaryPresenterFactory(MainDriverModule module, Provider<EarningsInteractor> earningsInteractorProvider) {  
    assert module != null;
    this.module = module;
    assert earningsInteractorProvider != null;
    this.earningsInteractorProvider = earningsInteractorProvider;
  }

  @Override 
  public TodaySummaryPresenter get() {  
    // Resolves the interactor first, then rejects a null presenter from the module with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
    module.provideTodaySummaryPresenter(earningsInteractorProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TodaySummaryPresenter> create(MainDriverModule module, Provider<EarningsInteractor> earningsInteractorProvider) {  
    return new MainDriverModule_ProvideTodaySummaryPresenterFactory(module, earningsInteractorProvider);
  }

  /**
   * Lets callers that already hold an interactor reach the module method directly, without the
   * null check.
   */
  public static TodaySummaryPresenter proxyProvideTodaySummaryPresenter(MainDriverModule instance, EarningsInteractor earningsInteractor) {  
    return instance.provideTodaySummaryPresenter(earningsInteractor);
  }
}
