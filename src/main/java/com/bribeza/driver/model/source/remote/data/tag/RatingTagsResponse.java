/*
 * Top-level reply whose success object holds a data array that Gson parses into TagData rating
 * tags.
 */
package com.bribeza.driver.model.source.remote.data.tag;

import com.bribeza.driver.model.source.remote.data.SuccessData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RatingTagsResponse {

    @SerializedName("success")
    @Expose
    private SuccessData<TagData> success;

    public SuccessData<TagData> getSuccess() {
        return success;
    }
}
