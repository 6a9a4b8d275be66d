/*
 * Supplies the app-wide objects: the Application context, shared preferences, REST clients, and
 * the interactors and repositories built on them. Every method is singleton-scoped, so within one
 * component each runs at most once and later requests reuse its result. The wiring chains
 * together: preferences feed PreferencesRepository, the REST interface feeds ProfileRepository,
 * and both interactors take those objects as arguments.
 */
package com.bribeza.driver.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.bribeza.driver.model.interactors.LoginInteractor;
import com.bribeza.driver.model.interactors.ProfileInteractor;
import com.bribeza.driver.model.repositories.PreferencesRepository;
import com.bribeza.driver.model.repositories.ProfileRepository;
import com.bribeza.driver.model.source.remote.GoogleApiInterface;
import com.bribeza.driver.model.source.remote.RestApi;
import com.bribeza.driver.model.source.remote.RestApiInterface;
import com.bribeza.driver.model.source.remote.YoloProxyApiInterface;
import com.bribeza.driver.utils.ResourceManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@SuppressWarnings("WeakerAccess")
@Module
public class AppModule {

    /**
     * Set once in the constructor and returned as the Context, so the module must be built with a
     * non-null Application.
     */
    private Application app;

    public AppModule(Application application) {
        app = application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return app;
    }

    @Provides
    @Singleton
    RestApiInterface provideApiInterface() {
        return RestApi.getApiInterface();
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences(Context context) {
        // Opens the private preferences file named "preferences"; every user of
        // PreferencesRepository reads and writes this one file.
        return context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    PreferencesRepository providePreferencesRepository(SharedPreferences sharedPreferences) {
        return new PreferencesRepository(sharedPreferences);
    }

    @Provides
    @Singleton
    GoogleApiInterface provideGoogleApiInterface() {
        // A "driver.google" system property replaces the default Maps API base URL; without it the
        // default is used.
        return RestApi.getGoogleApiInterface(System.getProperty("driver.google", "https://maps.googleapis.com/"));
    }

    @Provides
    @Singleton
    YoloProxyApiInterface provideYoloProxyApiInterface() {
        // The "driver.proxy" system property, when set, overrides the default proxy base URL in
        // the same way.
        return RestApi.getYoloProxyApiInterface(System.getProperty("driver.proxy", "https://proxy-server.example/"));
    }

    @Provides
    @Singleton
    ResourceManager provideResourceManager(Context context) {
        return new ResourceManager(context);
    }

    @Provides
    @Singleton
    LoginInteractor provideLoginInteractor(RestApiInterface restApiInterface,
                                           PreferencesRepository preferencesRepository,
                                           ResourceManager resourceManager) {
        // The interactor shares the singleton REST interface and preferences repository with the
        // rest of the graph.
        return new LoginInteractor(restApiInterface, preferencesRepository, resourceManager);
    }

    @Provides
    @Singleton
    ProfileRepository provideProfileRepository(RestApiInterface restApiInterface) {
        return new ProfileRepository(restApiInterface);
    }

    @Provides
    @Singleton
    ProfileInteractor provideProfileInteractor(PreferencesRepository preferencesRepository,
                                               ProfileRepository profileRepository) {
        return new ProfileInteractor(preferencesRepository, profileRepository);
    }

}
