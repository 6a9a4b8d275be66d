/*
 * Builds a driver location update holding coordinates, GPS accuracy, bearing, speed and altitude,
 * with the driver's status nested under the key statusObj. The driver and ride ids, the status
 * code and the status text all come from one status data object, and the code is sent as a string.
 */
package mobi.torrinex.yolosocketworker.models.emit;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;
import mobi.torrinex.yolosocketworker.models.events.YoloDriverStatusEventSuccessDataModel;

public class YoloDriverLocationUpdateModel extends YoloSocketBaseModel {

    /**
     * Initialized at declaration so that the constructor can add to it, and filled as [longitude,
     * latitude].
     */
    private List<Double> coordinates = new ArrayList<>();
    /**
     * Sent under the key statusObj rather than the field name.
     */
    @SerializedName("statusObj")
    private DriverStatus status;
    private double accuracy;
    private double bearing;
    private double speed;
    private double altitude;
    private String driverId;
    private String rideId;


    public YoloDriverLocationUpdateModel(double longitude, double latitude,
                                         YoloDriverStatusEventSuccessDataModel statusData,
                                         double accuracy, double bearing,
                                         double speed, double altitude) {
        coordinates.add(longitude);
        coordinates.add(latitude);
        // statusData must be non-null, since it also supplies driverId and rideId.
        this.status = new DriverStatus(statusData.getStatusCode(), statusData.getStatus());
        this.accuracy = accuracy;
        this.bearing = bearing;
        this.speed = speed;
        this.altitude = altitude;
        this.driverId = statusData.getDriverId();
        this.rideId = statusData.getRideId();
    }

    /**
     * Gson serializes it through reflection even though the class is private.
     */
    private class DriverStatus implements Serializable {

        @SerializedName("code")
        String code;

        @SerializedName("status")
        String status;

        public DriverStatus(int statusCode, String status) {
            // Turns the int into its decimal text, so 3 is sent as "3".
            this.code = statusCode + "";
            this.status = status;
        }

    }

}
