/*
 * View contract for trip help: on top of BaseMvpView it receives one TripData to display.
 */
package com.bribeza.driver.presentation.trips.views;

import com.bribeza.driver.model.source.remote.data.trip.TripData;
import com.bribeza.driver.presentation.base.BaseMvpView;

public interface TripDetailsHelpView extends BaseMvpView {

    void showTrip(TripData tripData);
}
