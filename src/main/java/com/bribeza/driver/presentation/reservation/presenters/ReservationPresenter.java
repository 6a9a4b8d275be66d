/*
 * Presenter for a ReservationView that only keeps the ReservationInteractor passed to its
 * constructor; it starts no requests and makes no view calls.
 */
package com.bribeza.driver.presentation.reservation.presenters;

import com.bribeza.driver.model.interactors.ReservationInteractor;
import com.bribeza.driver.presentation.base.BaseMvpPresenter;
import com.bribeza.driver.presentation.reservation.views.ReservationView;

public class ReservationPresenter extends BaseMvpPresenter<ReservationView> {

    private ReservationInteractor reservationInteractor;

    public ReservationPresenter(ReservationInteractor reservationInteractor) {
        this.reservationInteractor = reservationInteractor;
    }

}
