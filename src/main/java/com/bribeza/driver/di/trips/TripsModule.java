/*
 * Dagger bindings for the trips feature, forming one chain: a RestApiInterface builds
 * TripsRepository, which builds TripsInteractor, which builds TripsPresenter. TripDetailsPresenter
 * needs only a GoogleApiInterface, and TripDetailsHelpPresenter needs nothing. Neither API
 * interface is bound here, so both come from elsewhere in the graph. No method carries a scope
 * annotation, so every request for one of these types calls its method again and gets a new
 * object.
 */
package com.bribeza.driver.di.trips;

import com.bribeza.driver.model.interactors.TripsInteractor;
import com.bribeza.driver.model.repositories.TripsRepository;
import com.bribeza.driver.model.source.remote.GoogleApiInterface;
import com.bribeza.driver.model.source.remote.RestApiInterface;
import com.bribeza.driver.presentation.trips.presenters.TripDetailsHelpPresenter;
import com.bribeza.driver.presentation.trips.presenters.TripDetailsPresenter;
import com.bribeza.driver.presentation.trips.presenters.TripsPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class TripsModule {

    @Provides
    TripsPresenter provideTripsPresenter(TripsInteractor interactor) {
        return new TripsPresenter(interactor);
    }

    @Provides
    TripDetailsHelpPresenter provideTripHelpPresenter() {
        return new TripDetailsHelpPresenter();
    }

    @Provides
    TripDetailsPresenter provideTripDetailsPresenter(GoogleApiInterface googleApiInterface) {
        return new TripDetailsPresenter(googleApiInterface);
    }

    @Provides
    TripsInteractor provideTripsInteractor(TripsRepository repository) {
        return new TripsInteractor(repository);
    }

    @Provides
    TripsRepository provideTripsRepository(RestApiInterface restApi) {
        return new TripsRepository(restApi);
    }
}
