/*
 * Defines the integer status codes used in socket messages: a server error code, ride request and
 * ride progress codes, and driver status codes.
 */
package mobi.torrinex.yolosocketworker.utils;

public class YoloSocketConstants {

    public static final int SERVER_ERROR = 500;

    // Request
    public static final int RIDE_REQUEST_INITIATED = 100;
    public static final int RIDE_REQUEST_ADDRESSED = 102;
    public static final int RIDE_REQUEST_ABORTED_DRIVER = 103;
    public static final int RIDE_REQUEST_ABORTED_RIDER = 104;
    public static final int RIDE_BEGAN = 105;
    public static final int RIDE_END = 106;

    public static final int RIDE_REQUEST_REQUESTED = 251;
    public static final int RIDE_REQUEST_ACCEPTED = 256;
    public static final int RIDE_REQUEST_CANCELED = 253;
    /**
     * Shares 404 with RIDE_REQUEST_DRIVER_NOT_FOUND, so a received 404 matches both names, and one
     * switch cannot list both as separate case labels.
     */
    public static final int RIDE_REQUEST_INVALIDRIDE = 404;
    public static final int RIDE_REQUEST_ABORT_FAILED = 454;
    public static final int RIDE_REQUEST_DRIVER_NOT_FOUND = 404;

    // Driver Status
    public static final int DRIVER_STATUS_IDLE = 300;
    public static final int DRIVER_STATUS_BUSY = 301;
    public static final int DRIVER_STATUS_ONTHEWAY = 302;
    public static final int DRIVER_STATUS_ENROUTE = 303;
    public static final int DRIVER_STATUS_CASHING = 304;
    public static final int DRIVER_STATUS_UNAVAILABLE = 305;
}
