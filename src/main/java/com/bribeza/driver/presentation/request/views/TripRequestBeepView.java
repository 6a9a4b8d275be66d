/*
 * Marker view contract for the beep presenter; it adds nothing to BaseMvpView.
 */
package com.bribeza.driver.presentation.request.views;

import com.bribeza.driver.presentation.base.BaseMvpView;

public interface TripRequestBeepView extends BaseMvpView {
}
