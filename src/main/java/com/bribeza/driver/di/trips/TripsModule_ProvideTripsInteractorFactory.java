/*
 * Supplies TripsInteractor to Dagger: get pulls a TripsRepository from its provider and hands it
 * to TripsModule.provideTripsInteractor, repeating both steps on every call. It is the middle link
 * between the repository binding and the presenter binding. create builds the same object as the
 * constructor, and the proxy calls the module method directly.
 */
package com.bribeza.driver.di.trips;

import com.bribeza.driver.model.interactors.TripsInteractor;
import com.bribeza.driver.model.repositories.TripsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripsModule_ProvideTripsInteractorFactory implements Factory<TripsInteractor> {
    private final TripsModule module;

    private final Provider<TripsRepository> tripsRepositoryProvider;

    public TripsModule_ProvideTripsInteractorFactory(
            TripsModule module, Provider<TripsRepository> tripsRepositoryProvider) {
        // Asserts fire only with assertions enabled; otherwise nulls are stored unchecked.
        assert module != null;
        this.module = module;
        assert tripsRepositoryProvider != null;
        this.tripsRepositoryProvider = tripsRepositoryProvider;
    }

    @Override
    public TripsInteractor get() {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(
                module.provideTripsInteractor(tripsRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TripsInteractor> create(
            TripsModule module, Provider<TripsRepository> tripsRepositoryProvider) {
        return new TripsModule_ProvideTripsInteractorFactory(module, tripsRepositoryProvider);
    }

    /** Proxies {@link TripsModule#provideTripsInteractor(TripsRepository)}. */
    public static TripsInteractor proxyProvideTripsInteractor(
            TripsModule instance, TripsRepository tripsRepository) {
        return instance.provideTripsInteractor(tripsRepository);
    }
}
