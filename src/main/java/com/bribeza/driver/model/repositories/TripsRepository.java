/*
 * Fetches past trips for a date through the REST interface on RxJava's io scheduler.
 */
package com.bribeza.driver.model.repositories;

import com.bribeza.driver.model.source.remote.RestApiInterface;
import com.bribeza.driver.model.source.remote.data.trip.TripsResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class TripsRepository {
    private RestApiInterface restApiInterface;

    public TripsRepository(RestApiInterface restApiInterface) {
        this.restApiInterface = restApiInterface;
    }

    public Observable<TripsResponse> getPastTrips(String tripDate) {
        // A null date is replaced by the literal NODATE, so the API call always receives a
        // non-null string.
        if (tripDate == null) {
            tripDate = "NODATE";
        }
        return restApiInterface
                .getPastTrips(tripDate)
                .subscribeOn(Schedulers.io());
    }

}
