/*
 * Holds the place and time of a ride's start as strings read from JSON. The time is kept as text,
 * so this class does no date parsing.
 */
package com.bribeza.driver.model.source.remote.data.reservations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RideBegin {

    @SerializedName("place")
    @Expose
    private String place;
    @SerializedName("time")
    @Expose
    private String time;

    public String getPlace() {
        return place;
    }

    public String getTime() {
        return time;
    }
}
