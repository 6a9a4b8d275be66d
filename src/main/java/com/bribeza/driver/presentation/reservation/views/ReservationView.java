/*
 * Marker view contract adding nothing beyond BaseMvpView for ReservationPresenter.
 */
package com.bribeza.driver.presentation.reservation.views;

import com.bribeza.driver.presentation.base.BaseMvpView;

public interface ReservationView extends BaseMvpView {
}
