/*
 * Supplies TripDetailsHelpPresenter to Dagger. It has no dependencies, so get simply calls
 * TripsModule.provideTripHelpPresenter on every request and rejects a null result with
 * NullPointerException. create mirrors the constructor, and the proxy calls the module method with
 * no null check.
 */
package com.bribeza.driver.di.trips;

import com.bribeza.driver.presentation.trips.presenters.TripDetailsHelpPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripsModule_ProvideTripHelpPresenterFactory implements Factory<TripDetailsHelpPresenter> {
    private final TripsModule module;

    public TripsModule_ProvideTripHelpPresenterFactory(TripsModule module) {
        // Runs only when assertions are enabled in the JVM.
        assert module != null;
        this.module = module;
    }

    @Override
    public TripDetailsHelpPresenter get() {
        return Preconditions.checkNotNull(
                module.provideTripHelpPresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TripDetailsHelpPresenter> create(TripsModule module) {
        return new TripsModule_ProvideTripHelpPresenterFactory(module);
    }

    /** Proxies {@link TripsModule#provideTripHelpPresenter()}. */
    public static TripDetailsHelpPresenter proxyProvideTripHelpPresenter(TripsModule instance) {
        return instance.provideTripHelpPresenter();
    }
}
