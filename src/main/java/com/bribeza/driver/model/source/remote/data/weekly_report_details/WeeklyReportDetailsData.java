/*
 * Wraps a WeeklyReport together with an activeHrs value, both read by Gson from JSON keys.
 */
package com.bribeza.driver.model.source.remote.data.weekly_report_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeeklyReportDetailsData {

    @SerializedName("weeklyReport")
    @Expose
    private WeeklyReport weeklyReport;
    /**
     * Held as the raw JSON string; no hour arithmetic or parsing happens here.
     */
    @SerializedName("activeHrs")
    @Expose
    private String activeHrs;

    public String getActiveHrs() {
        return activeHrs;
    }

    public void setActiveHrs(String activeHrs) {
        this.activeHrs = activeHrs;
    }

    public WeeklyReport getWeeklyReport() {
        return weeklyReport;
    }

    public void setWeeklyReport(WeeklyReport weeklyReport) {
        this.weeklyReport = weeklyReport;
    }

}
