/*
 * Loads confirmed reservations from ReservationInteractor into a ConfirmedReservationsView,
 * showing a loading indicator for the request's lifetime. A response with a non-null getSuccess()
 * shows its data list, and an HTTP 404 shows the empty-list state. Any other failure is offered to
 * the base presenter's handleError and displayed as a message only when that returns false.
 */
package com.bribeza.driver.presentation.reservation.presenters;

import com.bribeza.driver.model.interactors.ReservationInteractor;
import com.bribeza.driver.presentation.base.BaseMvpPresenter;
import com.bribeza.driver.presentation.reservation.views.ConfirmedReservationsView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.HttpURLConnection;

public class ConfirmedReservationsPresenter extends BaseMvpPresenter<ConfirmedReservationsView> {

    private ReservationInteractor reservationInteractor;

    public ConfirmedReservationsPresenter(ReservationInteractor reservationInteractor) {
        this.reservationInteractor = reservationInteractor;
    }

    /**
     * The subscription is handed to the base presenter's addSubscription. Callbacks after
     * observeOn run on the main thread, and each checks isViewAttached because the response may
     * come back after the view detached.
     */
    public void getConfirmedReservations() {
        addSubscription(
                reservationInteractor.getConfirmedReservations()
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
                                getView().showConfirmedReservations(reservationsResponse.getSuccess().getData());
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
