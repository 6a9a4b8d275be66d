/*
 * Fixed longitude and latitude pair, set only through the constructor and written by Gson under
 * those keys. Both are primitive doubles, so they are always serialized, and a zero coordinate
 * goes out as 0.0 rather than being omitted.
 */
package com.bribeza.driver.model.source.remote.data.canceltags;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelLocation {

    @SerializedName("longitude")
    @Expose
    private double longitude;
    @SerializedName("latitude")
    @Expose
    private double latitude;

    public CancelLocation(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
