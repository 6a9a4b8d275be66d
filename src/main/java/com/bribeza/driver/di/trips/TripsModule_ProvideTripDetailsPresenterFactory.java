/*
 * Supplies TripDetailsPresenter to Dagger by fetching a GoogleApiInterface from its provider and
 * passing it to TripsModule.provideTripDetailsPresenter. Each get call repeats both steps, so the
 * provider is asked again every time. create is a static form of the constructor, and the proxy
 * method skips the provider and the null check.
 */
package com.bribeza.driver.di.trips;

import com.bribeza.driver.model.source.remote.GoogleApiInterface;
import com.bribeza.driver.presentation.trips.presenters.TripDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripsModule_ProvideTripDetailsPresenterFactory implements Factory<TripDetailsPresenter> {
    private final TripsModule module;

    private final Provider<GoogleApiInterface> googleApiInterfaceProvider;

    public TripsModule_ProvideTripDetailsPresenterFactory(
            TripsModule module, Provider<GoogleApiInterface> googleApiInterfaceProvider) {
        // Checked only with JVM assertions enabled; without them a null argument surfaces as a
        // NullPointerException on the first get.
        assert module != null;
        this.module = module;
        assert googleApiInterfaceProvider != null;
        this.googleApiInterfaceProvider = googleApiInterfaceProvider;
    }

    @Override
    public TripDetailsPresenter get() {
        // A null module result is rejected here with NullPointerException.
        return Preconditions.checkNotNull(
                module.provideTripDetailsPresenter(googleApiInterfaceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TripDetailsPresenter> create(
            TripsModule module, Provider<GoogleApiInterface> googleApiInterfaceProvider) {
        return new TripsModule_ProvideTripDetailsPresenterFactory(module, googleApiInterfaceProvider);
    }

    /** Proxies {@link TripsModule#provideTripDetailsPresenter(GoogleApiInterface)}. */
    public static TripDetailsPresenter proxyProvideTripDetailsPresenter(
            TripsModule instance, GoogleApiInterface googleApiInterface) {
        return instance.provideTripDetailsPresenter(googleApiInterface);
    }
}
