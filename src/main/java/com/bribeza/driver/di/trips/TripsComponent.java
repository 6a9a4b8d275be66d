/*
 * Dagger subcomponent for the trips screens, built from TripsModule and marked with TripsScope.
 * The inject methods fill the injected fields of the three fragments, and the three accessor
 * methods return presenters directly. Because the TripsModule bindings carry no scope, each call
 * builds a new presenter.
 */
package com.bribeza.driver.di.trips;

import com.bribeza.driver.presentation.trips.TripDetailsFragment;
import com.bribeza.driver.presentation.trips.TripDetailsHelpFragment;
import com.bribeza.driver.presentation.trips.TripsFragment;
import com.bribeza.driver.presentation.trips.presenters.TripDetailsHelpPresenter;
import com.bribeza.driver.presentation.trips.presenters.TripDetailsPresenter;
import com.bribeza.driver.presentation.trips.presenters.TripsPresenter;

import dagger.Subcomponent;

@TripsScope
@Subcomponent(modules = {TripsModule.class})
public interface TripsComponent {

    void inject(TripsFragment tripsFragment);

    void inject(TripDetailsFragment tripDetailsFragment);

    void inject(TripDetailsHelpFragment tripDetailsHelpFragment);

    TripsPresenter tripsPresenter();

    TripDetailsHelpPresenter tripDetailsHelpPresenter();

    TripDetailsPresenter tripDetailsPresenter();
}
