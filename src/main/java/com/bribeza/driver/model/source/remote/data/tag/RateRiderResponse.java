/*
 * Reply to a rating request. Its data elements are typed Object, so Gson reads each one as a
 * generic map, list, string, number or boolean.
 */
package com.bribeza.driver.model.source.remote.data.tag;

import com.bribeza.driver.model.source.remote.data.SuccessData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RateRiderResponse {

    @SerializedName("success")
    @Expose
    private SuccessData<Object> success;

    public SuccessData<Object> getSuccess() {
        return success;
    }
}
