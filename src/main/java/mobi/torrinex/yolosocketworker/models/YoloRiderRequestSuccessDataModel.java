/*
 * Gson models for the data object in a ride request reply. The top level wraps one rideObj, whose
 * ride has an id, a begin place, an end place and the rider. Gson fills the fields from the keys
 * named in the annotations, and they are read only through getters. A key absent from the JSON
 * leaves its field null.
 */
package mobi.torrinex.yolosocketworker.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;

/**
 * Holds the ride object ("rideObj") that the server sends to the driver.
 */
public class YoloRiderRequestSuccessDataModel extends YoloSocketBaseModel {

    @SerializedName("rideObj")
    @Expose
    private RideModel rideObj;

    public RideModel getRideObj() {
        return rideObj;
    }

    /**
     * Static and Serializable, so it can travel in an Intent extra on its own.
     */
    public static class RideModel extends YoloSocketBaseModel {

        @SerializedName("_id")
        @Expose
        private String id;
        @SerializedName("rideBegin")
        @Expose
        private PlaceModel rideBegin;
        @SerializedName("rideEnd")
        @Expose
        private PlaceModel rideEnd;
        @SerializedName("rider")
        @Expose
        private RiderModel rider;

        public String getId() {
            return id;
        }

        public PlaceModel getRideBegin() {
            return rideBegin;
        }

        public PlaceModel getRideEnd() {
            return rideEnd;
        }

        public RiderModel getRider() {
            return rider;
        }
    }

    /**
     * The location array is [longitude, latitude], as the emitted place models send it.
     */
    public static class PlaceModel implements Serializable {

        @SerializedName("place")
        @Expose
        private String place;
        @SerializedName("location")
        @Expose
        private double[] location;

        public String getPlace() {
            return place;
        }

        public double[] getLocation() {
            return location;
        }
    }

    /**
     * Serializable like PlaceModel, so a rider can be put in an Intent extra on its own. All three
     * fields are strings and are null when their key is missing.
     */
    public static class RiderModel implements Serializable {

        @SerializedName("firstName")
        @Expose
        private String firstName;
        @SerializedName("lastName")
        @Expose
        private String lastName;
        @SerializedName("phone")
        @Expose
        private String phone;

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getPhone() {
            return phone;
        }
    }
}
