/*
 * Produces a StartPresenter by resolving a Context, a PreferencesRepository and a
 * YoloSocketInteractor from three providers and passing them to LoginModule.provideStartPresenter.
 * Each get() reads all three providers in that order before the module call, so any provider side
 * effects repeat per call, and a null result is rejected with a NullPointerException. The create
 * method builds the factory from the module and providers; proxyProvideStartPresenter calls the
 * module with values already resolved.
 */
package com.bribeza.driver.di.login;

import android.content.Context;

import com.bribeza.driver.model.interactors.YoloSocketInteractor;
import com.bribeza.driver.model.repositories.PreferencesRepository;
import com.bribeza.driver.presentation.login.presenters.StartPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideStartPresenterFactory implements Factory<StartPresenter> {
  private final LoginModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<YoloSocketInteractor> yoloSocketInteractorProvider;

  public LoginModule_ProvideStartPresenterFactory(LoginModule module,
      Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<YoloSocketInteractor> yoloSocketInteractorProvider) {  
    // These asserts are skipped unless assertions are enabled, so a null provider is otherwise
    // stored and fails only when get() calls it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferencesRepositoryProvider != null;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    assert yoloSocketInteractorProvider != null;
    this.yoloSocketInteractorProvider = yoloSocketInteractorProvider;
  }

  @Override
  public StartPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideStartPresenter(contextProvider.get(), preferencesRepositoryProvider.get(), yoloSocketInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StartPresenter> create(LoginModule module,
      Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<YoloSocketInteractor> yoloSocketInteractorProvider) {  
    return new LoginModule_ProvideStartPresenterFactory(module, contextProvider, preferencesRepositoryProvider, yoloSocketInteractorProvider);
  }

  /**
   * Unlike get(), this passes the module's result through unchecked, null included.
   */
  public static StartPresenter proxyProvideStartPresenter(LoginModule instance,
      Context context,
      PreferencesRepository preferencesRepository,
      YoloSocketInteractor yoloSocketInteractor) {  
    return instance.provideStartPresenter(context, preferencesRepository, yoloSocketInteractor);
  }
}
