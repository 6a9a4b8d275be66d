/*
 * Maps the "getDriverLocation" event for Gson by giving YoloEventModel the nested DriverLocation
 * as its type argument. DriverLocation gets its driver id and coordinate pair from the "driverId"
 * and "location" JSON fields, and callers read them only through the getters.
 */
package mobi.torrinex.yolosocketworker.models.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mobi.torrinex.yolosocketworker.models.base.YoloEventModel;

/**
 * "getDriverLocation": where the driver of the rider's ride is now.
 */
public class YoloDriverLocationEventModel extends YoloEventModel<YoloDriverLocationEventModel.DriverLocation> {

    public static class DriverLocation {

        @SerializedName("driverId")
        @Expose
        private String driverId;

        /**
         * [longitude, latitude].
         */
        @SerializedName("location")
        @Expose
        private double[] location;

        public String getDriverId() {
            return driverId;
        }

        public double[] getLocation() {
            return location;
        }
    }
}
