/*
 * Forwards the three reservation list queries and the apply action unchanged to
 * ReservationRepository, returning its Observables with no scheduling or caching added here.
 */
package com.bribeza.driver.model.interactors;

import com.bribeza.driver.model.repositories.ReservationRepository;
import com.bribeza.driver.model.source.remote.data.ResponseData;
import com.bribeza.driver.model.source.remote.data.reservations.ReservationsResponse;

import io.reactivex.Observable;

public class ReservationInteractor {
    private ReservationRepository reservationRepository;

    public ReservationInteractor(ReservationRepository reservationRepository) {
        this.reservationRepository = reservationRepository;
    }

    public Observable<ReservationsResponse> getAvailableReservations() {
        return reservationRepository.getAvailableReservations();
    }

    public Observable<ReservationsResponse> getConfirmedReservations() {
        return reservationRepository.getConfirmedReservations();
    }

    public Observable<ReservationsResponse> getAppliedReservations() {
        return reservationRepository.getAppliedReservations();
    }

    /**
     * The id is passed as-is. Nothing here refreshes the available, applied or confirmed lists
     * afterwards, so callers must reload them to show the change.
     */
    public Observable<ResponseData> applyAvailableReservation(String id) {
        return reservationRepository.applyAvailableReservation(id);
    }
}
