/*
 * Driver view of the worker, returned by initDriver. It adds outgoing ride answers, availability,
 * ride start and end, location reports and driver-side aborts, plus Observables for server pushes.
 * In YoloSocketWorker each void method here does nothing when no socket exists.
 */
package mobi.torrinex.yolosocketworker;

import io.reactivex.Observable;

import mobi.torrinex.yolosocketworker.models.YoloEtaModel;
import mobi.torrinex.yolosocketworker.models.YoloLocationModel;
import mobi.torrinex.yolosocketworker.models.emit.YoloDriverLocationUpdateModel;
import mobi.torrinex.yolosocketworker.models.events.YoloChangeDestinationEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloDriverNotificationEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloDriverStatusEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloLocationUpdatePeriodEventModel;

public interface  YoloSocketWorkerDriverInterface extends YoloSocketWorkerInterface {

    /**
     * Carries "pushNotificationToDriver" events, which are incoming ride offers to answer with
     * accept or reject.
     */
    Observable<YoloDriverNotificationEventModel> getRideRequestForDriverObservable();


    void rejectRideRequest(String rideId, YoloLocationModel location);

    void acceptRideRequest(String rideId, YoloLocationModel location);

    void setDriverMode(boolean available);

    void beginRide(String rideId, String pickUpPlaceName, double longitude, double latitude);

    void endRide(String rideId, String pickUpPlaceName, double longitude, double latitude);

    /**
     * Dropped unless the socket is currently connected.
     */
    void updateLocation(YoloDriverLocationUpdateModel model);

    /**
     * Sent as "abortRideByDriver" with the driver's own id and no rider id.
     */
    void abortRideRequest(String rideId, YoloLocationModel location, YoloEtaModel eta);

    Observable<YoloChangeDestinationEventModel> getChangeDestinationObservable();

    Observable<YoloDriverStatusEventModel> getDriverStatusObservable();

    Observable<YoloLocationUpdatePeriodEventModel> getLocationUpdateObservable();

}
