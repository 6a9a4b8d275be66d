/*
 * Declares a callback that receives the ReservationData of a clicked reservation item.
 */
package com.bribeza.driver.presentation.reservation.listeners;

import com.bribeza.driver.model.source.remote.data.reservations.ReservationData;

public interface OnReservationItemClickListener {
    void reservationClick(ReservationData reservationData);
}
