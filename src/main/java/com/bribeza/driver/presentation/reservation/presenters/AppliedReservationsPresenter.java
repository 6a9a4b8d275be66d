/*
 * Loads applied reservations through ReservationInteractor and pushes the outcome to an
 * AppliedReservationsView. The view shows a loading indicator while the request runs, the
 * reservation list on success, and an empty-list state on HTTP 404. Any other failure appears as
 * an error message unless the base presenter's handleError takes it. Every view call is guarded by
 * isViewAttached, since the result can arrive after the view has gone.
 */
package com.bribeza.driver.presentation.reservation.presenters;

import com.bribeza.driver.model.interactors.ReservationInteractor;
import com.bribeza.driver.presentation.base.BaseMvpPresenter;
import com.bribeza.driver.presentation.reservation.views.AppliedReservationsView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.HttpURLConnection;

public class AppliedReservationsPresenter extends BaseMvpPresenter<AppliedReservationsView> {

    private ReservationInteractor reservationInteractor;

    public AppliedReservationsPresenter(ReservationInteractor reservationInteractor) {
        this.reservationInteractor = reservationInteractor;
    }

    /**
     * observeOn comes before the callbacks, so hideLoading and the view updates run on the Android
     * main thread. doOnEach fires for every item, error and completion, so the indicator is hidden
     * whichever way the request ends. A response whose getSuccess() is null updates nothing.
     */
    public void getAppliedReservations() {
        addSubscription(
                reservationInteractor.getAppliedReservations()
                        .observeOn(AndroidSchedulers.mainThread())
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
                        .subscribe(reservationsResponse -> {
                            if (reservationsResponse.getSuccess() != null && isViewAttached()) {
                                getView().showAppliedReservations(reservationsResponse.getSuccess().getData());
                            }
                        }, throwable -> {
                            if (getErrorCode(throwable) == HttpURLConnection.HTTP_NOT_FOUND) {
                                if (isViewAttached()) {
                                    getView().showListEmpty();
                                }
                            } else {
                                if (!handleError(throwable) && isViewAttached()) {
                                    getView().showError(getErrorMessage(throwable));
                                }
                            }
                        }));
    }

}
