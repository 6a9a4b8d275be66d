/*
 * Carries the data part of a driver-status event: a driver id, status text, a status code, a
 * frequency and a ride id. Gson binds each field to the JSON key of the same name. The status code
 * is stored as a string and is parsed to an int only when it is read.
 */
package mobi.torrinex.yolosocketworker.models.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;

public class YoloDriverStatusEventSuccessDataModel extends YoloSocketBaseModel {

    private static final long serialVersionUID = 1363213311334742352L;

    @Expose
    @SerializedName("driverId")
    private String driverId;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("statusCode")
    private String statusCode;

    /**
     * Primitive, so it reads 0 when the key is missing.
     */
    @Expose
    @SerializedName("frequency")
    private int frequency;

    @Expose
    @SerializedName("rideId")
    private String rideId;

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Parses the stored string on every call, so "2" gives 2. A null or non-numeric value throws
     * NumberFormatException.
     */
    public int getStatusCode() {
        return Integer.valueOf(statusCode);
    }

    public void setStatusCode(String statusCode) {

        this.statusCode = statusCode;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    /**
     * No setter is offered, so this value is set only by deserialization.
     */
    public String getRideId() {
        return rideId;
    }
}
