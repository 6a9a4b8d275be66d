/*
 * Builds the payload for changing a ride's destination, pairing the ride and rider ids with an
 * optional place. The place holds a name, a [longitude, latitude] array and the time in epoch
 * milliseconds when it was built. When no place name is given, the place stays null and Gson
 * leaves it out of the JSON.
 */
package mobi.torrinex.yolosocketworker.models.emit;

import java.util.Date;

import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;

public class YoloChangeDestinationEmitModel extends YoloSocketBaseModel {

    private String rideId;
    private String riderId;
    private PlaceModel actualLocation;

    public String getRideId ()
    {
        return rideId;
    }

    public String getRiderId ()
    {
        return riderId;
    }

    public PlaceModel getActualLocation ()
    {
        return actualLocation;
    }


    /**
     * Non-static inner class, so it can only be created from inside a
     * YoloChangeDestinationEmitModel, as the constructor below does.
     */
    public class PlaceModel extends YoloSocketBaseModel {

        private String place;
        private double[] location;
        private long time;

        public String getPlace ()
        {
            return place;
        }

        public double[] getLocation ()
        {
            return location;
        }

        public long getTime ()
        {
            return time;
        }

        public PlaceModel (String placeName, double latitude, double longitude)
        {
            place = placeName;
            location = new double[2];
            location[0] = longitude;
            location[1] = latitude;
            // Set when the place is built, not when it is sent.
            time = new Date().getTime();
        }
    }

    /**
     * Takes longitude before latitude, the reverse of PlaceModel, so (u, r, "A", 20.0, 10.0)
     * yields location [20.0, 10.0].
     */
    public YoloChangeDestinationEmitModel(String userId, String rideId, String placeName, double longitude, double latitude)
    {
        // The userId argument is stored and sent as riderId.
        riderId = userId;
        this.rideId = rideId;
        // A null name skips the place entirely, whatever coordinates are passed.
        if (placeName != null) {
            actualLocation = new PlaceModel(placeName, latitude, longitude);
        }
    }
}
