/*
 * Builds a driver's ride payload in one of two shapes. One has the ride id, the driver id and a
 * YoloLocationModel. The other has the ride id, the driver id and a named pickup place with
 * [longitude, latitude] and a build time. Whichever part a constructor does not set stays null and
 * is left out of the JSON.
 */
package mobi.torrinex.yolosocketworker.models.emit;

import java.util.Date;

import mobi.torrinex.yolosocketworker.models.YoloLocationModel;
import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;

public class YoloDriverRideEmitModel extends YoloSocketBaseModel {

    private String rideId;
    private String driverId;
    private PlaceModel actualLocation;
    private YoloLocationModel location;

    /**
     * Leaves actualLocation null, so only location is sent with the ids.
     */
    public YoloDriverRideEmitModel(String userId, String rideId, YoloLocationModel location) {
        this.rideId = rideId;
        this.driverId = userId;
        this.location = location;
    }

    public class PlaceModel extends YoloSocketBaseModel {

        private String place;
        private double[] location;
        private long time;

        /**
         * Takes latitude before longitude but stores longitude first.
         */
        public PlaceModel (String placeName, double latitude, double longitude)
        {
            place = placeName;
            location = new double[2];
            location[0] = longitude;
            location[1] = latitude;
            time = new Date().getTime();
        }
    }

    /**
     * Takes longitude before latitude, so (u, r, "P", 20.0, 10.0) yields location [20.0, 10.0] and
     * leaves the location field null.
     */
    public YoloDriverRideEmitModel(String userId, String rideId, String pickUpPlaceName, double longitude, double latitude)
    {
        this.rideId = rideId;
        this.driverId = userId;
        // With a null name neither location part is set, so only rideId and driverId are sent.
        if (pickUpPlaceName != null) {
            actualLocation = new PlaceModel(pickUpPlaceName, latitude, longitude);
        }
    }
}
