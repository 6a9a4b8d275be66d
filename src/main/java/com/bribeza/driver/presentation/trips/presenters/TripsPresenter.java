/*
 * Loads past trips for a date through TripsInteractor and passes them to the attached TripsView,
 * showing a loader while the request runs. The subscription is registered with addSubscription
 * from the base presenter. Each view call first checks isViewAttached, so results that arrive
 * after the view detaches are dropped.
 */
package com.bribeza.driver.presentation.trips.presenters;

import com.bribeza.driver.model.interactors.TripsInteractor;
import com.bribeza.driver.presentation.base.BaseMvpPresenter;
import com.bribeza.driver.presentation.trips.views.TripsView;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class TripsPresenter extends BaseMvpPresenter<TripsView> {

    private TripsInteractor tripsInteractor;


    public TripsPresenter(TripsInteractor tripsInteractor) {
        this.tripsInteractor = tripsInteractor;
    }


    public void getPastTrips(String date) {
        // observeOn moves the later callbacks onto the Android main thread, so the view methods
        // they call run on the UI thread.
        addSubscription(tripsInteractor.getPastTrips(date).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (isViewAttached()) {
                        getView().showLoading();
                    }
                })
                .doOnEach(notification -> {
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                })
                .subscribe(tripsResponse -> {
                    // A response whose getSuccess is null updates nothing and shows no error.
                    if (tripsResponse.getSuccess() != null && isViewAttached()) {
                        getView().showTrips(tripsResponse.getSuccess().getData());
                    }
                }, throwable -> {
                    // handleError from the base presenter gets the throwable first, and the raw
                    // message is shown only when it returns false.
                    if (!handleError(throwable) && isViewAttached()) {
                        getView().showError(throwable.getMessage());
                    }
                }));
    }
}
