/*
 * Top-level reply whose success object carries a data array that Gson parses into ReservationData
 * elements. getSuccess is null when the key is missing.
 */
package com.bribeza.driver.model.source.remote.data.reservations;

import com.bribeza.driver.model.source.remote.data.SuccessData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReservationsResponse {

    @SerializedName("success")
    @Expose
    private SuccessData<ReservationData> success;

    public SuccessData<ReservationData> getSuccess() {
        return success;
    }
}
