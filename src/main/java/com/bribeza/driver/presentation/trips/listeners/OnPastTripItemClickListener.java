/*
 * Callback that the past-trips adapter calls with the TripData of the row the user tapped.
 */
package com.bribeza.driver.presentation.trips.listeners;

import com.bribeza.driver.model.source.remote.data.trip.TripData;

public interface OnPastTripItemClickListener {

    void pastTripClick(TripData tripData);
}
