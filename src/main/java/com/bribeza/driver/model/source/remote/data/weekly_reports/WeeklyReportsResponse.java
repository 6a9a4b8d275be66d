/*
 * Top-level reply whose success object holds a data array that Gson parses into WeeklyReportData
 * elements. getSuccess is null if absent.
 */
package com.bribeza.driver.model.source.remote.data.weekly_reports;

import com.bribeza.driver.model.source.remote.data.SuccessData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeeklyReportsResponse {

    @SerializedName("success")
    @Expose
    private SuccessData<WeeklyReportData> success;

    public SuccessData<WeeklyReportData> getSuccess() {
        return success;
    }
}
