/*
 * Exposes MainDriverModule's provideRateRiderPresenter as a Dagger Factory fed by a TagsInteractor
 * from an injected Provider. get() fetches the interactor, calls the module and throws on a null
 * presenter. create() builds the factory for the component. The static proxy makes the same module
 * call with a caller-held interactor and no check.
 */
package com.bribeza.driver.di.map;

import com.bribeza.driver.model.interactors.TagsInteractor;
import com.bribeza.driver.presentation.rate.presenters.RateRiderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDriverModule_ProvideRateRiderPresenterFactory implements Factory<RateRiderPresenter> {
  private final MainDriverModule module;

  /**
   * Asked for a value on every get(), so this factory keeps no interactor itself.
   */
  private final Provider<TagsInteractor> tagsInteractorProvider;

  public MainDriverModule_ProvideRateRiderPresenterFactory(MainDriverModule module, Provider<TagsInteractor> tagsInteractorProvider) {  
    assert module != null;
    this.module = module;
    assert tagsInteractorProvider != null;
    this.tagsInteractorProvider = tagsInteractorProvider;
  }

  @Override 
  public RateRiderPresenter get() {  
    // A null presenter throws NullPointerException with the message below instead of being
    // injected.
    return Preconditions.checkNotNull(
    module.provideRateRiderPresenter(tagsInteractorProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RateRiderPresenter> create(MainDriverModule module, Provider<TagsInteractor> tagsInteractorProvider) {  
    return new MainDriverModule_ProvideRateRiderPresenterFactory(module, tagsInteractorProvider);
  }

  public static RateRiderPresenter proxyProvideRateRiderPresenter(MainDriverModule instance, TagsInteractor tagsInteractor) {  
    return instance.provideRateRiderPresenter(tagsInteractor);
  }
}
