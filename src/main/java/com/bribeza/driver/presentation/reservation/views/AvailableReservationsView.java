/*
 * Screen contract for AvailableReservationsPresenter: display available reservations, confirm a
 * successful apply, or show the empty state.
 */
package com.bribeza.driver.presentation.reservation.views;

import com.bribeza.driver.model.source.remote.data.reservations.ReservationData;
import com.bribeza.driver.presentation.base.BaseMvpView;

import java.util.List;

public interface AvailableReservationsView extends BaseMvpView {

    void showAvailableReservations(List<ReservationData> reservations);

    void reservationApplySuccess();

    void showListEmpty();

}
