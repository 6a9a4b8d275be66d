/*
 * Trip record parsed from JSON. It holds a map URL, date, car and status, three money amounts,
 * start and end places, duration and distance objects, and the adjustment and extra-charge
 * breakdowns. Every member is read-only, and any key missing from the reply leaves its field null.
 * Because the class is Serializable, each nested object that is present must be Serializable too
 * for Java serialization to succeed.
 */
package com.bribeza.driver.model.source.remote.data.trip;

import com.bribeza.driver.model.source.remote.data.CarData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TripData implements Serializable {

    @SerializedName("mapUrl")
    @Expose
    private String mapUrl;
    /**
     * Kept as the raw string from the reply, because this class does no date parsing.
     */
    @SerializedName("tripDate")
    @Expose
    private String tripDate;
    /**
     * CarData, TripDuration and TripDistance must be Serializable when non-null, as TripPlace,
     * Adjustments and DriverExtras already are.
     */
    @SerializedName("car")
    @Expose
    private CarData car;
    /**
     * The money values are boxed Doubles and are null when their keys are missing, so unboxing one
     * without a check throws NullPointerException.
     */
    @SerializedName("driverPayout")
    @Expose
    private Double driverPayout;
    @SerializedName("billedToRider")
    @Expose
    private Double billedToRider;
    @SerializedName("tax")
    @Expose
    private Double tax;
    /**
     * Free text, since this class enforces no fixed set of values.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("startLocation")
    @Expose
    private TripPlace startLocation;
    @SerializedName("endLocation")
    @Expose
    private TripPlace endLocation;
    @SerializedName("tripDuration")
    @Expose
    private TripDuration tripDuration;
    @SerializedName("tripDistance")
    @Expose
    private TripDistance tripDistance;
    @SerializedName("adjustments")
    @Expose
    private Adjustments adjustments;
    @SerializedName("driverExtras")
    @Expose
    private DriverExtras driverExtras;

    public String getMapUrl() {
        return mapUrl;
    }

    public String getTripDate() {
        return tripDate;
    }

    public CarData getCar() {
        return car;
    }

    public Double getDriverPayout() {
        return driverPayout;
    }

    public Double getBilledToRider() {
        return billedToRider;
    }

    public Double getTax() {
        return tax;
    }

    public String getStatus() {
        return status;
    }

    public TripPlace getStartLocation() {
        return startLocation;
    }

    public TripPlace getEndLocation() {
        return endLocation;
    }

    public TripDuration getTripDuration() {
        return tripDuration;
    }

    public TripDistance getTripDistance() {
        return tripDistance;
    }

    public Adjustments getAdjustments() {
        return adjustments;
    }

    public DriverExtras getDriverExtras() {
        return driverExtras;
    }
}
