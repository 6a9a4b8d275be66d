/*
 * Supplies a TripRequestPresenter that the module builds from five dependencies: an Android
 * Context, a PreferencesRepository, a LocationInteractor, a YoloSocketInteractor and a
 * TripRequestInteractor. The constructor stores the module and one provider per dependency. Each
 * get() resolves all five providers and passes the results to the module, which is called afresh
 * every time.
 */
package com.bribeza.driver.di.map;

import android.content.Context;

import com.bribeza.driver.model.interactors.LocationInteractor;
import com.bribeza.driver.model.interactors.TripRequestInteractor;
import com.bribeza.driver.model.interactors.YoloSocketInteractor;
import com.bribeza.driver.model.repositories.PreferencesRepository;
import com.bribeza.driver.presentation.request.presenters.TripRequestPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDriverModule_ProvideTripRequestPresenterFactory implements Factory<TripRequestPresenter> {
  private final MainDriverModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<YoloSocketInteractor> yoloSocketInteractorProvider;

  private final Provider<TripRequestInteractor> tripRequestInteractorProvider;

  public MainDriverModule_ProvideTripRequestPresenterFactory(MainDriverModule module, Provider<Context> contextProvider, Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<LocationInteractor> locationInteractorProvider, Provider<YoloSocketInteractor> yoloSocketInteractorProvider, Provider<TripRequestInteractor> tripRequestInteractorProvider) {  
    // Each assert pairs with the store after it; with assertions off, a null provider is stored
    // and fails only when get() resolves it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferencesRepositoryProvider != null;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    assert locationInteractorProvider != null;
    this.locationInteractorProvider = locationInteractorProvider;
    assert yoloSocketInteractorProvider != null;
    this.yoloSocketInteractorProvider = yoloSocketInteractorProvider;
    assert tripRequestInteractorProvider != null;
    this.tripRequestInteractorProvider = tripRequestInteractorProvider;
  }

  @Override 
  public TripRequestPresenter get() {  
    // Providers are resolved left to right in parameter order, context first and trip request
    // interactor last, before the module runs; if one throws, the later ones are not resolved and
    // the module is not called. A null presenter from the module becomes a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
    module.provideTripRequestPresenter(contextProvider.get(), preferencesRepositoryProvider.get(), locationInteractorProvider.get(), yoloSocketInteractorProvider.get(), tripRequestInteractorProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor with the same argument order; it resolves nothing.
   */
  public static Factory<TripRequestPresenter> create(MainDriverModule module, Provider<Context> contextProvider, Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<LocationInteractor> locationInteractorProvider, Provider<YoloSocketInteractor> yoloSocketInteractorProvider, Provider<TripRequestInteractor> tripRequestInteractorProvider) {  
    return new MainDriverModule_ProvideTripRequestPresenterFactory(module, contextProvider, preferencesRepositoryProvider, locationInteractorProvider, yoloSocketInteractorProvider, tripRequestInteractorProvider);
  }

  /**
   * Builds the presenter directly from five ready objects in the module's parameter order, without
   * providers or the null check.
   */
  public static TripRequestPresenter proxyProvideTripRequestPresenter(MainDriverModule instance, Context context, PreferencesRepository preferencesRepository, LocationInteractor locationInteractor, YoloSocketInteractor yoloSocketInteractor, TripRequestInteractor tripRequestInteractor) {  
    return instance.provideTripRequestPresenter(context, preferencesRepository, locationInteractor, yoloSocketInteractor, tripRequestInteractor);
  }
}
