/*
 * Lists what AppliedReservationsPresenter asks of its screen: show the applied reservations, or an
 * empty-list state after a 404.
 */
package com.bribeza.driver.presentation.reservation.views;

import com.bribeza.driver.model.source.remote.data.reservations.ReservationData;
import com.bribeza.driver.presentation.base.BaseMvpView;

import java.util.List;

public interface AppliedReservationsView extends BaseMvpView {

    void showAppliedReservations(List<ReservationData> reservations);

    void showListEmpty();

}
