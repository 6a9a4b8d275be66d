/*
 * Produces the EarningsInteractor, the type that the chart, summary, weekly-report and
 * initial-driver presenter factories here request through their Providers. It does so by passing
 * an EarningsRepository from an injected Provider to MainDriverModule. get() fetches the
 * repository, calls the module and rejects null. The static proxy makes the call directly with no
 * check.
 */
package com.bribeza.driver.di.map;

import com.bribeza.driver.model.interactors.EarningsInteractor;
import com.bribeza.driver.model.repositories.EarningsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDriverModule_ProvideEarningsInteractorFactory implements Factory<EarningsInteractor> {
  private final MainDriverModule module;

  /**
   * Queried on every get(), so the repository used is whatever its Provider returns at that
   * moment.
   */
  private final Provider<EarningsRepository> earningsRepositoryProvider;

  public MainDriverModule_ProvideEarningsInteractorFactory(MainDriverModule module, Provider<EarningsRepository> earningsRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert earningsRepositoryProvider != null;
    this.earningsRepositoryProvider = earningsRepositoryProvider;
  }

  @Override 
  public EarningsInteractor get() {  
    // A null interactor throws NullPointerException with the message below before it can reach any
    // presenter.
    return Preconditions.checkNotNull(
    module.provideEarningsInteractor(earningsRepositoryProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EarningsInteractor> create(MainDriverModule module, Provider<EarningsRepository> earningsRepositoryProvider) {  
    return new MainDriverModule_ProvideEarningsInteractorFactory(module, earningsRepositoryProvider);
  }

  public static EarningsInteractor proxyProvideEarningsInteractor(MainDriverModule instance, EarningsRepository earningsRepository) {  
    return instance.provideEarningsInteractor(earningsRepository);
  }
}
