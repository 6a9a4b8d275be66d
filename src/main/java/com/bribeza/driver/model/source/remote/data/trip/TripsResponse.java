/*
 * Top-level reply whose success object holds a data array that Gson parses into TripData elements.
 */
package com.bribeza.driver.model.source.remote.data.trip;

import com.bribeza.driver.model.source.remote.data.SuccessData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripsResponse {

    @SerializedName("success")
    @Expose
    private SuccessData<TripData> success;

    public SuccessData<TripData> getSuccess() {
        return success;
    }
}
