/*
 * Holds only a place string from JSON. Unlike RideBegin, it carries no time.
 */
package com.bribeza.driver.model.source.remote.data.reservations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RideEnd {

    @SerializedName("place")
    @Expose
    private String place;

    public String getPlace() {
        return place;
    }
}
