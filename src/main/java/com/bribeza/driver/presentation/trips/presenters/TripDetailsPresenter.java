/*
 * Presenter typed on TripDetailsView that receives a GoogleApiInterface at construction and keeps
 * it in a field. View attachment comes from BaseMvpPresenter.
 */
package com.bribeza.driver.presentation.trips.presenters;

import com.bribeza.driver.model.source.remote.GoogleApiInterface;
import com.bribeza.driver.presentation.base.BaseMvpPresenter;
import com.bribeza.driver.presentation.trips.views.TripDetailsView;

public class TripDetailsPresenter extends BaseMvpPresenter<TripDetailsView> {

    private GoogleApiInterface googleApiInterface;


    public TripDetailsPresenter(GoogleApiInterface googleApiInterface) {
        this.googleApiInterface = googleApiInterface;
    }
}
