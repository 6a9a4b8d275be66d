/*
 * Adapts MainDriverModule's provideCancelTagsPresenter to Dagger's Factory interface and feeds it
 * a CancelTagsInteractor from an injected Provider. A component obtains the factory through
 * create(). Each get() fetches the interactor, calls the module and fails fast on null. The static
 * proxy makes the same module call with a caller-supplied interactor and no check.
 */
package com.bribeza.driver.di.map;

import com.bribeza.driver.model.interactors.CancelTagsInteractor;
import com.bribeza.driver.presentation.canceltags.presenters.CancelTagsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDriverModule_ProvideCancelTagsPresenterFactory implements Factory<CancelTagsPresenter> {
  private final MainDriverModule module;

  /**
   * Asked for a value on every get(), so this factory holds no interactor of its own.
   */
  private final Provider<CancelTagsInteractor> cancelTagsInteractorProvider;

  public MainDriverModule_ProvideCancelTagsPresenterFactory(MainDriverModule module, Provider<CancelTagsInteractor> cancelTagsInteractorProvider) {  
    assert module != null;
    this.module = module;
    assert cancelTagsInteractorProvider != null;
    this.cancelTagsInteractorProvider = cancelTagsInteractorProvider;
  }

  @Override 
  public CancelTagsPresenter get() {  
    // If the module returns null, Preconditions throws NullPointerException with the message below
    // instead of letting a null presenter be injected.
    return Preconditions.checkNotNull(
    module.provideCancelTagsPresenter(cancelTagsInteractorProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CancelTagsPresenter> create(MainDriverModule module, Provider<CancelTagsInteractor> cancelTagsInteractorProvider) {  
    return new MainDriverModule_ProvideCancelTagsPresenterFactory(module, cancelTagsInteractorProvider);
  }

  public static CancelTagsPresenter proxyProvideCancelTagsPresenter(MainDriverModule instance, CancelTagsInteractor cancelTagsInteractor) {  
    return instance.provideCancelTagsPresenter(cancelTagsInteractor);
  }
}
