/*
 * Top-level reply whose success object carries a data array that Gson parses into WeekSummaryData
 * elements. getSuccess is null when the key is absent.
 */
package com.bribeza.driver.model.source.remote.data.week_summary;

import com.bribeza.driver.model.source.remote.data.SuccessData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PresentWeekSummaryResponse {

    @SerializedName("success")
    @Expose
    private SuccessData<WeekSummaryData> success;

    public SuccessData<WeekSummaryData> getSuccess() {
        return success;
    }
}
