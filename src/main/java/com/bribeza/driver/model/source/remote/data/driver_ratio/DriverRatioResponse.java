/*
 * Top-level reply wrapping a success object whose data array Gson parses into DriverRatioData
 * elements. getSuccess is null if the key is missing.
 */
package com.bribeza.driver.model.source.remote.data.driver_ratio;

import com.bribeza.driver.model.source.remote.data.SuccessData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriverRatioResponse {

    @SerializedName("success")
    @Expose
    private SuccessData<DriverRatioData> success;

    public SuccessData<DriverRatioData> getSuccess() {
        return success;
    }
}
