/*
 * Serializable wrapper around a single place string from JSON, which is null when the key is
 * absent.
 */
package com.bribeza.driver.model.source.remote.data.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TripPlace implements Serializable {

    @SerializedName("place")
    @Expose
    private String place;

    public String getPlace() {
        return place;
    }
}
