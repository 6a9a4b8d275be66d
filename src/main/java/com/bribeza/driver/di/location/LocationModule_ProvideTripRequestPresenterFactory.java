/*
 * Builds a TripRequestPresenter for Dagger by asking five providers for a context, a preferences
 * repository and the location, socket and trip-request interactors, then handing them to
 * LocationModule.provideTripRequestPresenter. The providers are stored once at construction and
 * read on every get(), so nothing is cached here; any reuse of the presenter comes from how the
 * module or component scopes it. The static create method builds the factory, while
 * proxyProvideTripRequestPresenter calls the module directly with values already in hand.
 */
package com.bribeza.driver.di.location;

import android.content.Context;

import com.bribeza.driver.model.interactors.LocationInteractor;
import com.bribeza.driver.model.interactors.TripRequestInteractor;
import com.bribeza.driver.model.interactors.YoloSocketInteractor;
import com.bribeza.driver.model.repositories.PreferencesRepository;
import com.bribeza.driver.presentation.request.presenters.TripRequestPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideTripRequestPresenterFactory implements Factory<TripRequestPresenter> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<YoloSocketInteractor> yoloSocketInteractorProvider;

  private final Provider<TripRequestInteractor> tripRequestInteractorProvider;

  /**
   * The asserts only run when Java assertions are enabled; otherwise a null argument is stored and
   * surfaces later as a NullPointerException inside get().
   */
  public LocationModule_ProvideTripRequestPresenterFactory(LocationModule module,
      Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<YoloSocketInteractor> yoloSocketInteractorProvider,
      Provider<TripRequestInteractor> tripRequestInteractorProvider) {  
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
    return Preconditions.checkNotNull(
        module.provideTripRequestPresenter(contextProvider.get(), preferencesRepositoryProvider.get(), locationInteractorProvider.get(), yoloSocketInteractorProvider.get(), tripRequestInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TripRequestPresenter> create(LocationModule module,
      Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<YoloSocketInteractor> yoloSocketInteractorProvider,
      Provider<TripRequestInteractor> tripRequestInteractorProvider) {  
    return new LocationModule_ProvideTripRequestPresenterFactory(module, contextProvider, preferencesRepositoryProvider, locationInteractorProvider, yoloSocketInteractorProvider, tripRequestInteractorProvider);
  }

  /**
   * Bypasses the providers and the null check: the caller supplies resolved values and gets
   * whatever the module returns, null included.
   */
  public static TripRequestPresenter proxyProvideTripRequestPresenter(LocationModule instance,
      Context context,
      PreferencesRepository preferencesRepository,
      LocationInteractor locationInteractor,
      YoloSocketInteractor yoloSocketInteractor,
      TripRequestInteractor tripRequestInteractor) {  
    return instance.provideTripRequestPresenter(context, preferencesRepository, locationInteractor, yoloSocketInteractor, tripRequestInteractor);
  }
}
