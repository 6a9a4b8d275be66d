/*
 * Top-level reply whose success object carries a data array that Gson parses into
 * WeeklyReportDetailsData elements. getSuccess is null when the key is missing.
 */
package com.bribeza.driver.model.source.remote.data.weekly_report_details;

import com.bribeza.driver.model.source.remote.data.SuccessData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeeklyReportDetailsResponse {

    @SerializedName("success")
    @Expose
    private SuccessData<WeeklyReportDetailsData> success;

    public SuccessData<WeeklyReportDetailsData> getSuccess() {
        return success;
    }
}
