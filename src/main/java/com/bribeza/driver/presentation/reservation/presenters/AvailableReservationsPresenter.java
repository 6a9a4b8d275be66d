/*
 * Drives an AvailableReservationsView from ReservationInteractor: one call loads the reservations
 * open to apply for, the other applies for one by ride id. Both requests show a loading indicator
 * on subscribe, hide it on any notification, deliver results on the Android main thread and touch
 * the view only while it is attached. Failures go first to the base presenter's handleError and
 * are shown as a message only if it returns false.
 */
package com.bribeza.driver.presentation.reservation.presenters;

import com.bribeza.driver.model.interactors.ReservationInteractor;
import com.bribeza.driver.presentation.base.BaseMvpPresenter;
import com.bribeza.driver.presentation.reservation.views.AvailableReservationsView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.HttpURLConnection;

public class AvailableReservationsPresenter extends BaseMvpPresenter<AvailableReservationsView> {

    private ReservationInteractor reservationInteractor;

    public AvailableReservationsPresenter(ReservationInteractor reservationInteractor) {
        this.reservationInteractor = reservationInteractor;
    }

    /**
     * An HTTP 404 is read as no available reservations and shown as the empty state rather than as
     * an error. A response with a null getSuccess() changes nothing on screen.
     */
    public void getAvailableReservations() {
        addSubscription(
                reservationInteractor.getAvailableReservations()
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
                                getView().showAvailableReservations(reservationsResponse.getSuccess().getData());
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

    /**
     * Unlike the list load, a 404 here has no special case and is treated like any other failure.
     * A response whose isSuccess() is false ends silently once the indicator is hidden, so the
     * view only ever hears of a success.
     */
    public void applyAvailableReservation(String rideId) {
        addSubscription(
                reservationInteractor.applyAvailableReservation(rideId)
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
                        .subscribe(responseData -> {
                            if (responseData.isSuccess() && isViewAttached()) {
                                getView().reservationApplySuccess();
                            }
                        }, throwable -> {
                            if (!handleError(throwable) && isViewAttached()) {
                                getView().showError(getErrorMessage(throwable));
                            }
                        }));
    }

}
