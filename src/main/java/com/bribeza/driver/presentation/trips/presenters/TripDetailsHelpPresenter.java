/*
 * Presenter attached to a TripDetailsHelpView through BaseMvpPresenter, offering refund, lost-item
 * and accident entry points the view can call.
 */
package com.bribeza.driver.presentation.trips.presenters;

import com.bribeza.driver.presentation.base.BaseMvpPresenter;
import com.bribeza.driver.presentation.trips.views.TripDetailsHelpView;

public class TripDetailsHelpPresenter extends BaseMvpPresenter<TripDetailsHelpView> {

    public TripDetailsHelpPresenter() {
    }


    public void refund() {

    }


    public void lostItem() {

    }


    public void involvedInAccident() {

    }
}
