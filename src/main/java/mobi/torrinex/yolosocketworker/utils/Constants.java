/*
 * Holds the string constants a socket client needs: a default server address, two namespace paths
 * and the event names passed when emitting or listening. Each value must match the server's string
 * exactly, so changing one changes which event is sent or heard.
 */
package mobi.torrinex.yolosocketworker.utils;

public class Constants {
    public static final String DEFAULT_SOCKET_ADDRESS = "https://socket.example";
    /**
     * Namespace values begin with a slash, the form socket.io uses for a namespace path.
     */
    public static final String DEFAULT_SOCKET_NAMESPACE = "/yolo";
    public static final String RIDE_SOCKET_NAMESPACE = "/ride";

    /**
     * Event names are case-sensitive, so a different capitalisation names a different event.
     */
    public static final String DRIVER_NOTIFICATION_EVENT = "pushNotificationToDriver";
    public static final String IN_RIDE_DATA_EVENT = "inRideData";
    public static final String NEARBY_DRIVERS_EVENT = "nearByDrivers";
    public static final String DRIVER_STATUS_EVENT = "setDriverStatus";
    public static final String RIDE_STATUS_EVENT = "getRideStatus";
    public static final String DRIVER_LOCATION_UPDATE = "getDriverLocation";
    public static final String NOTIFICATION_TO_RIDER_EVENT = "pushNotificationToRider";
    public static final String NOTIFICATION_INITIATE_TO_RIDER_EVENT = "initiateRideResponse";

    /**
     * Names with and without a prefix are separate events, e.g. "nearByDrivers" above and
     * "getNearByDrivers" here.
     */
    public static final String SET_DRIVER_MODE = "setDriverMode";
    public static final String ACCEPT_RIDER_RIDE_REQUEST = "acceptRideRequest";
    public static final String CANCEL_RIDE_REQUEST = "cancelRideRequest";
    public static final String REJECT_RIDER_RIDE_REQUEST = "rejectRideRequest";
    public static final String ABORT_RIDER_RIDE_REQUEST = "abortRideByRider";
    public static final String ABORT_DRIVER_RIDE_REQUEST = "abortRideByDriver";
    public static final String BEGIN_RIDE_REQUEST = "beginRide";
    public static final String CHANGE_DESTINATION_REQUEST = "changeDestination";
    public static final String END_RIDE_REQUEST = "endRide";
    public static final String GET_NEARBY_DRIVERS_REQUEST = "getNearByDrivers";
    public static final String INITIATE_RIDE_REQUEST = "initiateRideRequest";

    public static final String PING_EVENT = "ping";
    public static final String UPDATE_DRIVER_LOCATION_EVENT = "updateDriverLocation";
    public static final String LOCATION_PERIOD_UPDATE_EVENT = "setLocationUpdatePeriod";
}
