/*
 * Supplies TripsRepository to Dagger, the first link of the trips chain. get fetches a
 * RestApiInterface from its provider and passes it to TripsModule.provideTripsRepository on every
 * call. create is a static twin of the constructor, and the proxy method calls the module directly
 * with no provider and no null check.
 */
package com.bribeza.driver.di.trips;

import com.bribeza.driver.model.repositories.TripsRepository;
import com.bribeza.driver.model.source.remote.RestApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripsModule_ProvideTripsRepositoryFactory implements Factory<TripsRepository> {
    private final TripsModule module;

    private final Provider<RestApiInterface> restApiInterfaceProvider;

    public TripsModule_ProvideTripsRepositoryFactory(
            TripsModule module, Provider<RestApiInterface> restApiInterfaceProvider) {
        // Without assertions enabled these checks are skipped, and a null argument is kept.
        assert module != null;
        this.module = module;
        assert restApiInterfaceProvider != null;
        this.restApiInterfaceProvider = restApiInterfaceProvider;
    }

    @Override
    public TripsRepository get() {
        // A null repository from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideTripsRepository(restApiInterfaceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TripsRepository> create(
            TripsModule module, Provider<RestApiInterface> restApiInterfaceProvider) {
        return new TripsModule_ProvideTripsRepositoryFactory(module, restApiInterfaceProvider);
    }

    /** Proxies {@link TripsModule#provideTripsRepository(RestApiInterface)}. */
    public static TripsRepository proxyProvideTripsRepository(
            TripsModule instance, RestApiInterface restApiInterface) {
        return instance.provideTripsRepository(restApiInterface);
    }
}
