/*
 * Wraps the shared YoloSocketWorker for the driver side. It creates the driver worker from the
 * stored user id and opens the connection. It exposes the socket's event streams and sends
 * location and ride messages tagged with the ride id kept in preferences. The worker lives in one
 * field. initSocketWorker is expected to run first, because connect, most subscribe methods,
 * beginRide, endRide, abortRideRequest, isGlobalNamespace and setDriverMode use the field as
 * already set. Location-based messages read the last location from PreferencesRepository.
 */
package com.bribeza.driver.model.interactors;

import android.location.Location;

import com.bribeza.driver.model.repositories.PreferencesRepository;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import mobi.torrinex.yolosocketworker.YoloSocketWorker;
import mobi.torrinex.yolosocketworker.YoloSocketWorkerDriverInterface;
import mobi.torrinex.yolosocketworker.models.YoloEtaModel;
import mobi.torrinex.yolosocketworker.models.YoloLocationModel;
import mobi.torrinex.yolosocketworker.models.base.YoloSocketConnection;
import mobi.torrinex.yolosocketworker.models.emit.YoloDriverLocationUpdateModel;
import mobi.torrinex.yolosocketworker.models.events.YoloChangeDestinationEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloDriverNotificationEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloDriverStatusEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloDriverStatusEventSuccessDataModel;
import mobi.torrinex.yolosocketworker.models.events.YoloRideStatusEventModel;

public class YoloSocketInteractor {
    private PreferencesRepository preferencesRepository;
    /**
     * Set by initSocketWorker or lazily by the methods that test for null; every call then goes to
     * this one worker.
     */
    private YoloSocketWorkerDriverInterface socketWorker;

    public YoloSocketInteractor(PreferencesRepository preferencesRepository) {
        this.preferencesRepository = preferencesRepository;
    }

    public Observable<YoloSocketWorkerDriverInterface> initSocketWorker() {
        // initDriver gets the user id stored in preferences, which ProfileInteractor.getProfile
        // writes.
        socketWorker = YoloSocketWorker.getSharedInstance().initDriver(preferencesRepository.getUserId());
        // The worker is created when this method is called, not on subscription; Observable.just
        // only wraps the ready object.
        return Observable.just(socketWorker);
    }

    public Observable<YoloSocketConnection.State> connect() {
        return socketWorker.connect();
    }

    public Observable<YoloSocketConnection.State> reconnectToRideNamespace() {
        // Connects with the stored ride id to rejoin that ride's namespace, which needs setRideId
        // to have been called for the current ride.
        return socketWorker.connect(preferencesRepository.getRideId());
    }

    public Observable<YoloDriverNotificationEventModel> subscribeRideRequests() {
        // This lazy path takes the shared instance cast to YoloSocketWorker without calling
        // initDriver, unlike the other lazy paths in this class.
        if (socketWorker == null)
            socketWorker = (YoloSocketWorker) YoloSocketWorker.getSharedInstance();
        // Each subscribe method uses subscribeOn(io) so subscription work stays off the caller's
        // thread; observers must switch back for UI work.
        return socketWorker.getRideRequestForDriverObservable().subscribeOn(Schedulers.io());
    }

    public Observable<YoloDriverStatusEventModel> subscribeDriverStatuses() {
        return socketWorker.getDriverStatusObservable().subscribeOn(Schedulers.io());
    }

    public Observable<YoloRideStatusEventModel> subscribeRideStatus() {
        return socketWorker.getRideStatusObservable().subscribeOn(Schedulers.io());
    }

    public Observable<YoloChangeDestinationEventModel> subscribeChangeDestination() {
        return socketWorker.getChangeDestinationObservable().subscribeOn(Schedulers.io());
    }

    /**
     * Stored here and read by DriverStatusInteractor and by updateLocation, which sends nothing
     * while this is null.
     */
    public void setDriverStatusModel(YoloDriverStatusEventSuccessDataModel driverStatusEventSuccessDataModel) {
        preferencesRepository.setDriverStatusModel(driverStatusEventSuccessDataModel);
    }

    public void updateLocation() {
        updateLocation(preferencesRepository.getLastLocation());
    }

    public void updateLocation(Location location) {
        // Without a stored status model no update goes out, so positions are sent only after a
        // status event has been saved.
        if (preferencesRepository.getDriverStatusModel() != null) {
            if (socketWorker == null)
                socketWorker = YoloSocketWorker.getSharedInstance().initDriver(preferencesRepository.getUserId());
            // The model takes longitude before latitude, then the status model and the fix's
            // accuracy, bearing, speed and altitude.
            socketWorker.updateLocation(new YoloDriverLocationUpdateModel(
                    location.getLongitude(),
                    location.getLatitude(),
                    preferencesRepository.getDriverStatusModel(),
                    location.getAccuracy(),
                    location.getBearing(),
                    location.getSpeed(),
                    location.getAltitude()
            ));

        }
    }

    public void acceptRideRequest() {
        if (socketWorker == null)
            socketWorker = YoloSocketWorker.getSharedInstance().initDriver(preferencesRepository.getUserId());
        // Accept and reject both send the stored ride id with the last stored location, not a new
        // fix.
        socketWorker.acceptRideRequest(preferencesRepository.getRideId(),  getLocation());
    }

    public void rejectRideRequest() {
        if (socketWorker == null)
            socketWorker = YoloSocketWorker.getSharedInstance().initDriver(preferencesRepository.getUserId());
        socketWorker.rejectRideRequest(preferencesRepository.getRideId(), getLocation());
    }

    public void beginRide(String pickUpPlaceName, double latitude, double longitude) {
        // beginRide and endRide receive latitude then longitude but pass longitude then latitude
        // to the worker, so keep this swap if either signature changes.
        socketWorker.beginRide(preferencesRepository.getRideId(), pickUpPlaceName, longitude, latitude);
    }

    public void endRide(String pickUpPlaceName, double latitude, double longitude) {
        socketWorker.endRide(preferencesRepository.getRideId(), pickUpPlaceName, longitude, latitude);
    }

    public void abortRideRequest(YoloEtaModel yoloEtaModel) {
        // The ETA model travels with the ride id and last stored location.
        socketWorker.abortRideRequest(preferencesRepository.getRideId(), getLocation(), yoloEtaModel);
    }

    public boolean isGlobalNamespace() {
        return socketWorker.isGlobalNamespace();
    }

    public void setDriverMode(boolean driverMode) {
        socketWorker.setDriverMode(driverMode);
    }

    /**
     * The ride id is shared through PreferencesRepository, so every ride message in this class
     * reads the value set here.
     */
    public void setRideId(String rideId) {
        preferencesRepository.setRideId(rideId);
    }

    public String getRideId() {
        return preferencesRepository.getRideId();
    }

    /**
     * Builds the longitude-first location model used by accept, reject and abort from the last
     * stored location.
     */
    private YoloLocationModel getLocation() {
        Location lastLoc = preferencesRepository.getLastLocation();
        return new YoloLocationModel(lastLoc.getLongitude(), lastLoc.getLatitude());
    }
}
