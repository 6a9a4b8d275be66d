/*
 * Supplies a YoloSocketInteractor to Dagger by taking a PreferencesRepository from its provider
 * and passing it to MainDriverModule.provideYoloSocketInteractor. The constructor and create build
 * the same factory. get runs both steps again on every call, while the static proxy calls the
 * module method directly, with no provider and no null check.
 */
package com.bribeza.driver.di.map;

import com.bribeza.driver.model.interactors.YoloSocketInteractor;
import com.bribeza.driver.model.repositories.PreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDriverModule_ProvideYoloSocketInteractorFactory implements Factory<YoloSocketInteractor> {
    private final MainDriverModule module;

    private final Provider<PreferencesRepository> preferencesRepositoryProvider;

    public MainDriverModule_ProvideYoloSocketInteractorFactory(
            MainDriverModule module,
            Provider<PreferencesRepository> preferencesRepositoryProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
        // stored and fails later in get.
        assert module != null;
        this.module = module;
        assert preferencesRepositoryProvider != null;
        this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    }

    @Override
    public YoloSocketInteractor get() {
        // A null result from the module throws NullPointerException with this message instead of
        // being returned.
        return Preconditions.checkNotNull(
                module.provideYoloSocketInteractor(preferencesRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<YoloSocketInteractor> create(
            MainDriverModule module,
            Provider<PreferencesRepository> preferencesRepositoryProvider) {
        return new MainDriverModule_ProvideYoloSocketInteractorFactory(
                module, preferencesRepositoryProvider);
    }

    /** Proxies {@link MainDriverModule#provideYoloSocketInteractor(PreferencesRepository)}. */
    public static YoloSocketInteractor proxyProvideYoloSocketInteractor(
            MainDriverModule instance, PreferencesRepository preferencesRepository) {
        return instance.provideYoloSocketInteractor(preferencesRepository);
    }
}
