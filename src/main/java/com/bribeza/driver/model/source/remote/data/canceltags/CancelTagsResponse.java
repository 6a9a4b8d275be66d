/*
 * Top-level shape of the cancel-tags reply: a success object whose data array is parsed into
 * CancelTagsData elements. getSuccess is null when the key is absent.
 */
package com.bribeza.driver.model.source.remote.data.canceltags;

import com.bribeza.driver.model.source.remote.data.SuccessData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelTagsResponse {

    @SerializedName("success")
    @Expose
    private SuccessData<CancelTagsData> success;

    public SuccessData<CancelTagsData> getSuccess() {
        return success;
    }
}
