/*
 * Lists available, confirmed and applied reservations, and applies for an available one. Each call
 * is forwarded to the REST interface and subscribed on RxJava's io scheduler. The three list
 * methods share ReservationsResponse as their result type.
 */
package com.bribeza.driver.model.repositories;

import com.bribeza.driver.model.source.remote.RestApiInterface;
import com.bribeza.driver.model.source.remote.data.ResponseData;
import com.bribeza.driver.model.source.remote.data.reservations.ReservationsResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class ReservationRepository {
    private RestApiInterface restApiInterface;

    public ReservationRepository(RestApiInterface restApiInterface) {
        this.restApiInterface = restApiInterface;
    }

    public Observable<ReservationsResponse> getAvailableReservations() {
        return restApiInterface
                .getAvailableReservations()
                .subscribeOn(Schedulers.io());
    }

    public Observable<ReservationsResponse> getConfirmedReservations() {
        return restApiInterface
                .getConfirmedReservations()
                .subscribeOn(Schedulers.io());
    }

    public Observable<ReservationsResponse> getAppliedReservations() {
        return restApiInterface
                .getAppliedReservations()
                .subscribeOn(Schedulers.io());
    }

    /**
     * No check is made on rideId here; it is forwarded as given, and the reply is the generic
     * ResponseData type.
     */
    public Observable<ResponseData> applyAvailableReservation(String rideId) {
        return restApiInterface
                .applyAvailableReservation(rideId)
                .subscribeOn(Schedulers.io());
    }
}
