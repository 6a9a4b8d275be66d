/*
 * View that TripsPresenter fills with the trip list from a successful past-trips response.
 */
package com.bribeza.driver.presentation.trips.views;

import com.bribeza.driver.model.source.remote.data.trip.TripData;
import com.bribeza.driver.presentation.base.BaseMvpView;

import java.util.List;

public interface TripsView extends BaseMvpView {

    void showTrips(List<TripData> trips);
}
