/*
 * View that receives a GoogleDirection result to display, on top of the BaseMvpView methods.
 */
package com.bribeza.driver.presentation.trips.views;

import com.bribeza.driver.model.source.remote.data.GoogleDirection;
import com.bribeza.driver.presentation.base.BaseMvpView;

public interface TripItemView extends BaseMvpView {

    void showDirection(GoogleDirection googleDirection);
}
