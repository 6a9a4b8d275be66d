/*
 * Declares the application-wide singleton graph built from AppModule and NavigationModule. It
 * exposes shared objects, creates the login, trips, location and main driver child graphs from
 * their modules, and injects MainActivity.
 */
package com.bribeza.driver.di;

import android.content.Context;

import com.bribeza.driver.MainActivity;
import com.bribeza.driver.di.location.LocationComponent;
import com.bribeza.driver.di.location.LocationModule;
import com.bribeza.driver.di.login.LoginComponent;
import com.bribeza.driver.di.login.LoginModule;
import com.bribeza.driver.di.map.MainDriverComponent;
import com.bribeza.driver.di.map.MainDriverModule;
import com.bribeza.driver.di.trips.TripsComponent;
import com.bribeza.driver.di.trips.TripsModule;
import com.bribeza.driver.model.interactors.LoginInteractor;
import com.bribeza.driver.model.interactors.ProfileInteractor;
import com.bribeza.driver.model.repositories.PreferencesRepository;
import com.bribeza.driver.utils.routers.LoginRouter;
import com.bribeza.driver.utils.routers.MainRouter;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, NavigationModule.class})
public interface AppComponent {
    // These accessors let child graphs and callers reach shared objects; each bound method is
    // singleton-scoped, so one component returns the same instance on every call.
    Context context();

    PreferencesRepository preferencesRepository();

    LoginInteractor loginInteractor();

    ProfileInteractor profileInteractor();

    LoginRouter loginRouter();

    MainRouter mainRouter();

    // Each plus call builds a new child component that sees this component's bindings together
    // with those of the given module.
    LoginComponent plus(LoginModule loginModule);

    TripsComponent plus(TripsModule tripsModule);

    LocationComponent plus(LocationModule locationModule);

    MainDriverComponent plus(MainDriverModule mainDriverModule);

    // MainActivity calls this in onCreate to fill its injected fields.
    void inject(MainActivity mainActivity);
}
