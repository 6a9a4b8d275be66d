/*
 * Exposes MainDriverModule's provideEditAccountPresenter as a Dagger Factory whose only input is a
 * ProfileInteractor from an injected Provider. get() fetches the interactor, hands it to the
 * module and throws on a null presenter. create() builds the factory for the component. The static
 * proxy makes the same module call with a caller-held interactor and no check.
 */
package com.bribeza.driver.di.map;

import com.bribeza.driver.model.interactors.ProfileInteractor;
import com.bribeza.driver.presentation.account.presenters.EditAccountPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDriverModule_ProvideEditAccountPresenterFactory implements Factory<EditAccountPresenter> {
  private final MainDriverModule module;

  /**
   * Asked for a value on every get(), so this factory keeps no interactor itself.
   */
  private final Provider<ProfileInteractor> profileInteractorProvider;

  public MainDriverModule_ProvideEditAccountPresenterFactory(MainDriverModule module, Provider<ProfileInteractor> profileInteractorProvider) {  
    assert module != null;
    this.module = module;
    assert profileInteractorProvider != null;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override 
  public EditAccountPresenter get() {  
    // A null presenter throws NullPointerException with the message below instead of being
    // injected.
    return Preconditions.checkNotNull(
    module.provideEditAccountPresenter(profileInteractorProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditAccountPresenter> create(MainDriverModule module, Provider<ProfileInteractor> profileInteractorProvider) {  
    return new MainDriverModule_ProvideEditAccountPresenterFactory(module, profileInteractorProvider);
  }

  public static EditAccountPresenter proxyProvideEditAccountPresenter(MainDriverModule instance, ProfileInteractor profileInteractor) {  
    return instance.provideEditAccountPresenter(profileInteractor);
  }
}
