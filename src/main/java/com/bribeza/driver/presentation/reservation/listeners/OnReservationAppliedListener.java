/*
 * Declares a no-argument callback for reporting that a reservation was applied.
 */
package com.bribeza.driver.presentation.reservation.listeners;

public interface OnReservationAppliedListener {
    void reservationApplied();
}
