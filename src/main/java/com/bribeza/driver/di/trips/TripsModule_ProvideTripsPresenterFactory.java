/*
 * Supplies TripsPresenter to Dagger, the last link of the trips chain. get takes a TripsInteractor
 * from its provider and passes it to TripsModule.provideTripsPresenter, once per call. create
 * matches the constructor, and the proxy method calls the module with a ready interactor and
 * performs no null check.
 */
package com.bribeza.driver.di.trips;

import com.bribeza.driver.model.interactors.TripsInteractor;
import com.bribeza.driver.presentation.trips.presenters.TripsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripsModule_ProvideTripsPresenterFactory implements Factory<TripsPresenter> {
    private final TripsModule module;

    private final Provider<TripsInteractor> tripsInteractorProvider;

    public TripsModule_ProvideTripsPresenterFactory(
            TripsModule module, Provider<TripsInteractor> tripsInteractorProvider) {
        // Only checked when the JVM runs with assertions enabled.
        assert module != null;
        this.module = module;
        assert tripsInteractorProvider != null;
        this.tripsInteractorProvider = tripsInteractorProvider;
    }

    @Override
    public TripsPresenter get() {
        // A null presenter from the module ends here in NullPointerException rather than being
        // returned.
        return Preconditions.checkNotNull(
                module.provideTripsPresenter(tripsInteractorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TripsPresenter> create(
            TripsModule module, Provider<TripsInteractor> tripsInteractorProvider) {
        return new TripsModule_ProvideTripsPresenterFactory(module, tripsInteractorProvider);
    }

    /** Proxies {@link TripsModule#provideTripsPresenter(TripsInteractor)}. */
    public static TripsPresenter proxyProvideTripsPresenter(
            TripsModule instance, TripsInteractor tripsInteractor) {
        return instance.provideTripsPresenter(tripsInteractor);
    }
}
