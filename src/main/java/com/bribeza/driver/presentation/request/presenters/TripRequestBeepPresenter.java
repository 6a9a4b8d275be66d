/*
 * Supplies the beep countdown length for the trip request screen. It reads the driver status model
 * from the interactor but does not use it, so the result is always the 10000 constant.
 */
package com.bribeza.driver.presentation.request.presenters;

import com.bribeza.driver.model.interactors.DriverStatusInteractor;
import com.bribeza.driver.presentation.base.BaseMvpPresenter;
import com.bribeza.driver.presentation.request.views.TripRequestBeepView;

public class TripRequestBeepPresenter extends BaseMvpPresenter<TripRequestBeepView> {

    /**
     * Returned by getBeepTime whatever the driver status is.
     */
    private static final long COUNTDOWN_TIME = 10000;
    private DriverStatusInteractor driverStatusInteractor;

    public TripRequestBeepPresenter(DriverStatusInteractor driverStatusInteractor) {
        this.driverStatusInteractor = driverStatusInteractor;
    }

    public long getBeepTime() {
        driverStatusInteractor.getDriverStatusModel();
        return COUNTDOWN_TIME;
    }
}
