/*
 * View for trip details that adds nothing to BaseMvpView. TripDetailsPresenter is typed on it.
 */
package com.bribeza.driver.presentation.trips.views;

import com.bribeza.driver.presentation.base.BaseMvpView;

public interface TripDetailsView extends BaseMvpView {
}
