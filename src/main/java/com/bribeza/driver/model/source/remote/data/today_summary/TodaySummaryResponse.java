/*
 * Top-level reply whose success object carries a data array that Gson parses into TodaySummaryData
 * elements. getSuccess is null if the key is absent.
 */
package com.bribeza.driver.model.source.remote.data.today_summary;

import com.bribeza.driver.model.source.remote.data.SuccessData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TodaySummaryResponse {

    @SerializedName("success")
    @Expose
    private SuccessData<TodaySummaryData> success;

    public SuccessData<TodaySummaryData> getSuccess() {
        return success;
    }
}
