/*
 * Rider view of the worker, returned by initRider. It covers requesting, cancelling and aborting
 * rides, asking for nearby drivers and changing destination, and it exposes Observables for the
 * server events a rider follows. In YoloSocketWorker, initiateRideRequest is the only method here
 * that returns something, and it returns null instead of an Observable when either place is
 * missing or the socket is not connected. The other outgoing methods return nothing and do nothing
 * without a socket, so the server's replies can only be seen by subscribing to the matching
 * Observable.
 */
package mobi.torrinex.yolosocketworker;

import io.reactivex.Observable;

import mobi.torrinex.yolosocketworker.models.YoloDestinationPlaceModel;
import mobi.torrinex.yolosocketworker.models.YoloEtaModel;
import mobi.torrinex.yolosocketworker.models.YoloLocationModel;
import mobi.torrinex.yolosocketworker.models.YoloPickupPlaceModel;
import mobi.torrinex.yolosocketworker.models.events.YoloDriverLocationEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloInitiateRideRequestEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloRideRequestEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloRiderInRideDataEvent;
import mobi.torrinex.yolosocketworker.models.events.YoloSocketNearbyDriversEventModel;

public interface YoloSocketWorkerRiderInterface extends YoloSocketWorkerInterface {


    /**
     * Initiate ride request
     *
     * @param start Ride start place (pickup place).
     * @param destination Ride destination (drop off place)
     * @param distance driving distance between pickup and dropoff
     * @param arrivalTime rider selected arrival time
     * @param price the price that user expects to pay
     * @param vehicleTypeId the vehicle type selected by user
     * @return Observable<YoloInitiateRideRequestEventModel>
     */
    public Observable<YoloInitiateRideRequestEventModel> initiateRideRequest(YoloPickupPlaceModel start,
                                                                             YoloDestinationPlaceModel destination,
                                                                             float distance,
                                                                             float arrivalTime,
                                                                             float price,
                                                                             String vehicleTypeId,
                                                                             String cardId,
                                                                             String cityId,
                                                                             String riderProfile,
                                                                             String riderProfileId);


    /**
     * Sent as "cancelRideRequest" with the rider's id. It is skipped when rideId is null.
     */
    public void cancelRideRequest(String rideId, YoloLocationModel location);

    /**
     * Sent as "abortRideByRider" with the rider's id and the given driver id. The boxed cancelFee
     * may be null and is passed through as given.
     */
    public void abortRideRequest(String rideId, String driverId, Boolean cancelFee, YoloLocationModel location, YoloEtaModel eta);

    /**
     * Sends only the position and the rider's id; the answer arrives later on
     * getNearbyDriversObservable.
     */
    public void getNearbyDrivers(double longitude, double latitude);

    /**
     * Returns the same Observable that initiateRideRequest returns. It can be subscribed to before
     * the request is sent so that no response is missed.
     */
    public Observable<YoloInitiateRideRequestEventModel> getInitiateRideRequestObservable();

    public Observable<YoloDriverLocationEventModel> getDriverLocationObservable();

    public Observable<YoloSocketNearbyDriversEventModel> getNearbyDriversObservable();

    /**
     * Carries "pushNotificationToRider" events.
     */
    public Observable<YoloRideRequestEventModel> getRideRequestObservable();

    public Observable<YoloRiderInRideDataEvent> getInRideDataEventObservable();

    /**
     * Sent as "changeDestination". Incoming events of that name are exposed through
     * getChangeDestinationObservable on the driver view of the same object.
     */
    public void changeDestination(String rideId, String placeName, double longitude, double latitude);




}
