/*
 * Fetches past trips for one date string through TripsRepository; the string is forwarded
 * unchanged, so its format is whatever that repository expects.
 */
package com.bribeza.driver.model.interactors;

import com.bribeza.driver.model.repositories.TripsRepository;
import com.bribeza.driver.model.source.remote.data.trip.TripsResponse;

import io.reactivex.Observable;

public class TripsInteractor {
    private TripsRepository tripsRepository;

    public TripsInteractor(TripsRepository tripsRepository) {
        this.tripsRepository = tripsRepository;
    }

    public Observable<TripsResponse> getPastTrips(String date) {
        return tripsRepository.getPastTrips(date);
    }
}
