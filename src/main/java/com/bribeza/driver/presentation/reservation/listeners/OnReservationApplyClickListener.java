/*
 * Declares a callback that receives the ReservationData whose apply action was clicked.
 */
package com.bribeza.driver.presentation.reservation.listeners;

import com.bribeza.driver.model.source.remote.data.reservations.ReservationData;

public interface OnReservationApplyClickListener {
    void reservationApplyClick(ReservationData reservationData);
}
