/*
 * Supplies a YoloSocketInteractor from LoginModule, giving provideYoloSocketInteractor a
 * PreferencesRepository read from its provider. The factory keeps only the module and the
 * provider, so each get() builds through the module again; reuse within a login component comes
 * from the @LoginScope on that module method.
 */
package com.bribeza.driver.di.login;

import com.bribeza.driver.model.interactors.YoloSocketInteractor;
import com.bribeza.driver.model.repositories.PreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideYoloSocketInteractorFactory implements Factory<YoloSocketInteractor> {
  private final LoginModule module;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public LoginModule_ProvideYoloSocketInteractorFactory(LoginModule module,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert preferencesRepositoryProvider != null;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  /**
   * Throws a NullPointerException with the message below if the module returns null.
   */
  @Override
  public YoloSocketInteractor get() {  
    return Preconditions.checkNotNull(
        module.provideYoloSocketInteractor(preferencesRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<YoloSocketInteractor> create(LoginModule module,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {  
    return new LoginModule_ProvideYoloSocketInteractorFactory(module, preferencesRepositoryProvider);
  }

  /**
   * Direct module call with a repository already resolved, with no null check.
   */
  public static YoloSocketInteractor proxyProvideYoloSocketInteractor(LoginModule instance,
      PreferencesRepository preferencesRepository) {  
    return instance.provideYoloSocketInteractor(preferencesRepository);
  }
}
