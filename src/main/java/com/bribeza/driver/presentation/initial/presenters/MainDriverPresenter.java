/*
 * Drives the driver's main screen from socket events. initSocketWorkerAndConnect creates the
 * socket worker, registers listeners for driver status, ride status and destination changes,
 * starts the socket service and then connects. The listeners and the ride-event callbacks share
 * the interactor's ride id and namespace state, plus this presenter's driverStatus and rideModel.
 * The socket moves from the global namespace to a ride's namespace when a ride is accepted or in
 * progress, and back when it is aborted or ended. Ride actions reach the interactor only once a
 * ride id is set, and every subscription is registered through addSubscription and observed on the
 * Android main thread.
 */
package com.bribeza.driver.presentation.initial.presenters;

import android.util.Log;

import com.bribeza.driver.model.interactors.LoginInteractor;
import com.bribeza.driver.model.interactors.YoloSocketInteractor;
import com.bribeza.driver.model.source.local.data.RideInfo;
import com.bribeza.driver.presentation.base.BaseMvpPresenter;
import com.bribeza.driver.presentation.initial.views.MainDriverView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import mobi.torrinex.yolosocketworker.models.YoloEtaModel;
import mobi.torrinex.yolosocketworker.models.YoloRiderRequestSuccessDataModel;
import mobi.torrinex.yolosocketworker.utils.YoloSocketConstants;

public class MainDriverPresenter extends BaseMvpPresenter<MainDriverView> {

    private YoloSocketInteractor yoloSocketInteractor;
    private LoginInteractor loginInteractor;
    /**
     * Last ride stage recorded here. Status events set it to ONTHEWAY or ENROUTE, requestAccepted
     * sets ONTHEWAY, and requestAbortedRider sets the rider-abort code. subscribeRideStatus reads
     * it to choose which trip screen step to show.
     */
    private int driverStatus;
    /**
     * Ride received last, either from requestRequested or from a ride-status event;
     * subscribeRideStatus turns it into RideInfo for the trip screen.
     */
    private YoloRiderRequestSuccessDataModel.RideModel rideModel;

    public MainDriverPresenter(YoloSocketInteractor yoloSocketInteractor, LoginInteractor loginInteractor) {
        this.yoloSocketInteractor = yoloSocketInteractor;
        this.loginInteractor = loginInteractor;
    }

    /**
     * The status, ride-status and destination listeners are registered and the socket service is
     * started inside flatMap, before connect() is subscribed, so the listeners are in place before
     * the connection is requested. Each emitted connection state is logged and toasted. An error
     * that handleError does not take is shown only while the view is attached.
     */
    public void initSocketWorkerAndConnect() {
        addSubscription(yoloSocketInteractor.initSocketWorker()
                .subscribeOn(Schedulers.io())
                .flatMap(socketWorkerDriverInterface -> {
                    subscribeDriverStatuses();
                    getView().startSocketService();
                    subscribeRideStatus();
                    subscribeChangeDestination();
                    return yoloSocketInteractor.connect();
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(connectionState -> {
                    log("Connect:" + connectionState.name());
                    getView().toastMessage("Connect:" + connectionState.name());
                }, throwable -> {
                    log("initSocketWorkerAndConnect throwable:" + throwable.getMessage());
                    if (!handleError(throwable) && isViewAttached()) {
                        getView().showError(getErrorMessage(throwable));
                    }
                })
        );
    }

    /**
     * Each status event with a success body stores the status model, pushes a location update and
     * refreshes the view's location interval before acting on the status code. An event with only
     * an error body is logged and toasted, and one with neither body is ignored.
     */
    private void subscribeDriverStatuses() {
        addSubscription(yoloSocketInteractor.subscribeDriverStatuses().observeOn(AndroidSchedulers.mainThread()).subscribe(driverStatuses -> {
            if (driverStatuses.getSuccess() != null) {
                yoloSocketInteractor.setDriverStatusModel(driverStatuses.getSuccess().getData());
                yoloSocketInteractor.updateLocation();
                // In the global namespace the status carries the ride id, if there is one, and it
                // is stored for the ride actions; inside a ride namespace the id already set is
                // kept.
                if (yoloSocketInteractor.isGlobalNamespace() && driverStatuses.getSuccess().getData().getRideId() != null) {
                    yoloSocketInteractor.setRideId(driverStatuses.getSuccess().getData().getRideId());
                }
                getView().updateLocationInterval();
                // Every listed code except UNAVAILABLE enables the driver, and codes not listed
                // here do nothing beyond the common steps above.
                switch (driverStatuses.getSuccess().getData().getStatusCode()) {
                    case YoloSocketConstants.DRIVER_STATUS_IDLE:
                        log("DRIVER_STATUS_IDLE");
                        getView().toastMessage("DRIVER_STATUS_IDLE");
                        getView().enableDriver(true);
                        break;
                    case YoloSocketConstants.DRIVER_STATUS_BUSY:
                        log("DRIVER_STATUS_BUSY");
                        getView().toastMessage("DRIVER_STATUS_BUSY");
                        getView().enableDriver(true);
                        break;
                    case YoloSocketConstants.DRIVER_STATUS_ONTHEWAY:
                        log("DRIVER_STATUS_ONTHEWAY");
                        getView().toastMessage("DRIVER_STATUS_ONTHEWAY");
                        getView().enableDriver(true);
                        // Recording the stage before reconnecting lets ride-status events from the
                        // ride namespace open the trip screen at step 0; ENROUTE below maps to
                        // step 2 in the same way.
                        driverStatus = YoloSocketConstants.DRIVER_STATUS_ONTHEWAY;

                        // The switch happens only from the global namespace; if no ride id is held
                        // yet, reconnectToRideNamespace just logs and toasts.
                        if (yoloSocketInteractor.isGlobalNamespace()) {
                            reconnectToRideNamespace();
                        }
                        break;
                    case YoloSocketConstants.DRIVER_STATUS_ENROUTE:
                        log("DRIVER_STATUS_ENROUTE");
                        getView().toastMessage("DRIVER_STATUS_ENROUTE");
                        getView().enableDriver(true);
                        driverStatus = YoloSocketConstants.DRIVER_STATUS_ENROUTE;

                        if (yoloSocketInteractor.isGlobalNamespace()) {
                            reconnectToRideNamespace();
                        }
                        break;
                    case YoloSocketConstants.DRIVER_STATUS_CASHING:
                        log("DRIVER_STATUS_CASHING");
                        getView().toastMessage("DRIVER_STATUS_CASHING");
                        getView().enableDriver(true);
                        break;
                    // UNAVAILABLE disables the driver but leaves driverStatus at its previous
                    // value.
                    case YoloSocketConstants.DRIVER_STATUS_UNAVAILABLE:
                        log("DRIVER_STATUS_UNAVAILABLE");
                        getView().toastMessage("DRIVER_STATUS_UNAVAILABLE");
                        getView().enableDriver(false);
                        break;
                }
            } else if (driverStatuses.getError() != null) {
                log("DriverStatuses error:" + driverStatuses.getError().getMessage());
                getView().toastMessage(driverStatuses.getError().getMessage());
            }
        }, throwable -> {
            log("DriverStatuses throwable:" + throwable.getMessage());
            if (!handleError(throwable)) {
                getView().showError(throwable.getMessage());
            }
        }));

    }

    /**
     * Ride-status events are ignored in the global namespace, and also when they lack a success
     * body, data or a ride object. Otherwise the ride is stored and the trip request is shown at
     * step 0 for ONTHEWAY or step 2 for ENROUTE; for any other recorded stage nothing is shown.
     */
    private void subscribeRideStatus() {
        addSubscription(yoloSocketInteractor.subscribeRideStatus()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(rideStatus -> {
                    if (!yoloSocketInteractor.isGlobalNamespace()) {
                        if (rideStatus.getSuccess() != null && rideStatus.getSuccess().getData() != null && rideStatus.getSuccess().getData().getRideObj() != null) {
                            log("RideStatus:" + rideStatus.getSuccess().getMessage());
                            rideModel = rideStatus.getSuccess().getData().getRideObj();
                            if (driverStatus == YoloSocketConstants.DRIVER_STATUS_ONTHEWAY) {
                                getView().showTripRequest(0, RideInfo.getRideInfo(rideModel));
                            } else if (driverStatus == YoloSocketConstants.DRIVER_STATUS_ENROUTE) {
                                getView().showTripRequest(2, RideInfo.getRideInfo(rideModel));
                            }
                        }
                    }
                }, throwable -> {
                    log("RideStatus throwable:" + throwable.getMessage());
                    if (!handleError(throwable)) {
                        getView().showError(throwable.getMessage());
                    }
                }
        ));
    }

    /**
     * A success body logs the new place and opens the change-trip dialog with its data, while an
     * error body is only logged and toasted.
     */
    private void subscribeChangeDestination() {
        addSubscription(yoloSocketInteractor.subscribeChangeDestination().observeOn(AndroidSchedulers.mainThread())
                .subscribe(changeDestination -> {
                    if (changeDestination.getSuccess() != null) {
                        log("subscribeChangeDestination:" + changeDestination.getSuccess().getData().getActualLocation().getPlace());
                        getView().toastMessage("ChangeDestination:" + changeDestination.getSuccess().getData().getActualLocation().getPlace());
                        getView().showChangingTripDialog(changeDestination.getSuccess().getData());
                    } else if (changeDestination.getError() != null) {
                        log("ChangeDestination error:" + changeDestination.getError().getMessage());
                        getView().toastMessage(changeDestination.getError().getMessage());
                    }
                }, throwable -> {
                    log("ChangeDestination throwable:" + throwable.getMessage());
                    if (!handleError(throwable)) {
                        getView().showError(throwable.getMessage());
                    }
                }));
    }

    /**
     * Like beginRide, endRide and abortRideRequest, this forwards to the interactor only when it
     * holds a ride id, which requestRequested or a global-namespace status event sets; without one
     * it only logs and toasts.
     */
    public void rejectRideRequest() {
        if (yoloSocketInteractor.getRideId() != null) {
            yoloSocketInteractor.rejectRideRequest();
        } else {
            log("rejectRideRequest rideId NULL");
            getView().toastMessage("rejectRideRequest rideId NULL");
        }
    }

    /**
     * Joins the namespace of the ride id already held. Errors are only logged and toasted and are
     * never passed to handleError.
     */
    public void reconnectToRideNamespace() {
        if (yoloSocketInteractor.getRideId() != null) {
            addSubscription(yoloSocketInteractor.reconnectToRideNamespace()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(connectionState -> {
                        log("reconnectToRideNamespace:" + connectionState.name());
                        getView().toastMessage("reconnectToRideNamespace:" + connectionState.name());
                    }, throwable -> {
                        log("reconnectToRideNamespace throwable:" + throwable.getMessage());
                        getView().toastMessage(throwable.getMessage());
                    }));
        } else {
            log("reconnectToRideNamespace rideId NULL");
            getView().toastMessage("reconnectToRideNamespace rideId NULL");
        }
    }

    /**
     * Returning to the global namespace reuses connect(), the same call used for the first
     * connection. As with the ride reconnect, errors are only logged and toasted.
     */
    public void reconnectToGlobalNamespace() {
        addSubscription(yoloSocketInteractor.connect()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(connectionState -> {
                    log("reconnectToGlobalNamespace:" + connectionState.name());
                    getView().toastMessage("reconnectToGlobalNamespace:" + connectionState.name());
                }, throwable -> {
                    log("reconnectToGlobalNamespace: throwable" + throwable.getMessage());
                    getView().toastMessage("reconnectToGlobalNamespace: throwable" + throwable.getMessage());
                }));
    }

    public void beginRide(String address, double latitude, double longitude) {
        if (yoloSocketInteractor.getRideId() != null) {
            yoloSocketInteractor.beginRide(address, latitude, longitude);
        } else {
            log("beginRide rideId NULL");
            getView().toastMessage("beginRide rideId NULL");
        }
    }

    public void endRide(String address, double latitude, double longitude) {
        if (yoloSocketInteractor.getRideId() != null) {
            yoloSocketInteractor.endRide(address, latitude, longitude);
        } else {
            log("endRide rideId NULL");
            getView().toastMessage("endRide rideId NULL");
        }
    }

    public void abortRideRequest(YoloEtaModel etaModel) {
        if (yoloSocketInteractor.getRideId() != null) {
            yoloSocketInteractor.abortRideRequest(etaModel);
        } else {
            log("abortRideRequest rideId NULL");
            getView().toastMessage("abortRideRequest rideId NULL");
        }
    }


    public void setDriverMode(boolean onlineStatus) {
        yoloSocketInteractor.setDriverMode(onlineStatus);
    }

    /**
     * The ride's id becomes the interactor's ride id that the ride actions above check.
     */
    public void requestRequested(YoloRiderRequestSuccessDataModel.RideModel rideModel) {
        // The ride is stored here, and its id becomes the interactor's ride id, but driverStatus
        // is left unchanged until the request is accepted.
        getView().toastMessage("RIDE_REQUEST_REQUESTED");
        this.rideModel = rideModel;
        yoloSocketInteractor.setRideId(rideModel.getId());
    }

    public void requestAccepted() {
        getView().toastMessage("RIDE_REQUEST_ACCEPTED");
        // Recording ONTHEWAY here lets ride-status events from the ride namespace show step 0. The
        // namespace switch is attempted only while the socket is still in the global namespace.
        driverStatus = YoloSocketConstants.DRIVER_STATUS_ONTHEWAY;
        getView().rideRequestAccepted();
        if (yoloSocketInteractor.isGlobalNamespace()) {
            reconnectToRideNamespace();
        }
    }

    /**
     * Only hides the trip screen; the ride id, driverStatus and namespace are left as they are.
     */
    public void requestInvalidRide() {
        getView().toastMessage("RIDE_REQUEST_INVALIDRIDE");
        getView().hideTripRequestFragment();
    }

    /**
     * A driver-side abort sends the socket back to the global namespace whatever namespace it is
     * in, and it does not hide the trip screen.
     */
    public void requestAbortedDriver() {
        getView().toastMessage("RIDE_REQUEST_ABORTED_DRIVER");
        reconnectToGlobalNamespace();
    }

    public void requestAbortedRider() {
        getView().toastMessage("RIDE_REQUEST_ABORTED_RIDER");
        // This code matches neither branch in subscribeRideStatus, so ride statuses arriving after
        // this show no trip request.
        driverStatus = YoloSocketConstants.RIDE_REQUEST_ABORTED_RIDER;
        getView().rideRequestAccepted();
        if (!yoloSocketInteractor.isGlobalNamespace()) {
            getView().hideTripRequestFragment();
            getView().showRideAbortTripDialog();
        }
        reconnectToGlobalNamespace();
    }

    public void requestAbortFailed() {
        getView().toastMessage("RIDE_REQUEST_ABORT_FAILED");
    }

    /**
     * The rating screen receives the ride id the interactor still holds, since this method does
     * not clear it. The global reconnect happens only when the socket is in a ride namespace.
     */
    public void requestRideEnd() {
        getView().toastMessage("RIDE_END");
        getView().hideTripRequestFragment();
        getView().showRateRiderScreen(yoloSocketInteractor.getRideId());
        if (!yoloSocketInteractor.isGlobalNamespace()) {
            reconnectToGlobalNamespace();
        }
    }

    public void requestRideBegan() {
        getView().toastMessage("RIDE_BEGAN");
        getView().rideBegan();
    }

    /**
     * Reads through to the interactor, so it returns whichever ride id was set last, by
     * requestRequested or by a status event.
     */
    public String getRideId() {
        return yoloSocketInteractor.getRideId();
    }

    /**
     * All debug messages go to logcat under one fixed tag.
     */
    private void log(String message) {
        Log.d("RECONNECT_ISSUE", message);
    }
}
