/*
 * Exposes MainDriverModule's provideHelpPresenter as a Dagger Factory fed by a ProfileInteractor
 * from an injected Provider. get() fetches the interactor, calls the module and throws on a null
 * presenter. create() builds the factory for the component. The static proxy makes the same module
 * call with a caller-held interactor and no check.
 */
package com.bribeza.driver.di.map;

import com.bribeza.driver.model.interactors.ProfileInteractor;
import com.bribeza.driver.presentation.help.presenters.HelpPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDriverModule_ProvideHelpPresenterFactory implements Factory<HelpPresenter> {
  private final MainDriverModule module;

  /**
   * Asked for a value on every get(), so this factory keeps no interactor itself.
   */
  private final Provider<ProfileInteractor> profileInteractorProvider;

  public MainDriverModule_ProvideHelpPresenterFactory(MainDriverModule module, Provider<ProfileInteractor> profileInteractorProvider) {  
    assert module != null;
    this.module = module;
    assert profileInteractorProvider != null;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override 
  public HelpPresenter get() {  
    // A null presenter throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
    module.provideHelpPresenter(profileInteractorProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HelpPresenter> create(MainDriverModule module, Provider<ProfileInteractor> profileInteractorProvider) {  
    return new MainDriverModule_ProvideHelpPresenterFactory(module, profileInteractorProvider);
  }

  public static HelpPresenter proxyProvideHelpPresenter(MainDriverModule instance, ProfileInteractor profileInteractor) {  
    return instance.provideHelpPresenter(profileInteractor);
  }
}
