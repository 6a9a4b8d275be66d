/*
 * A callback contract for the main driver screen. Through it a presenter starts the socket
 * service, switches the driver on or off, and shows or hides a trip request. It also handles
 * destination-change dialogs, the abort and rider-rating screens, accept and start events,
 * location-interval updates and toasts.
 */
package com.bribeza.driver.presentation.initial.views;

import com.bribeza.driver.model.source.local.data.RideInfo;
import com.bribeza.driver.presentation.base.BaseMvpView;

import mobi.torrinex.yolosocketworker.models.emit.YoloChangeDestinationEmitModel;

public interface MainDriverView extends BaseMvpView {

    void startSocketService();

    void enableDriver(boolean enable);

    void showTripRequest(int status,RideInfo rideInfo);

    void hideTripRequestFragment();

    void showChangingTripDialog(YoloChangeDestinationEmitModel destinationModel);

    void destinationChanged(final YoloChangeDestinationEmitModel destinationModel);

    void showRateRiderScreen(String rideId);

    void showRideAbortTripDialog();


    void rideRequestAccepted();

    void rideBegan();

    void updateLocationInterval();

    void toastMessage(String message);



}
