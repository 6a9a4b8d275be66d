/*
 * Pairs the active-hours text with the day report for one summary response. Both field types are
 * Serializable, which Java serialization of this object requires, and either field may be null
 * when its JSON key is missing.
 */
package com.bribeza.driver.model.source.remote.data.today_summary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TodaySummaryData implements Serializable {
    @SerializedName("activeHrs")
    @Expose
    private String activeHrs;
    @SerializedName("dayReport")
    @Expose
    private DayReport dayReport;

    public String getActiveHrs() {
        return activeHrs;
    }

    public void setActiveHrs(String activeHrs) {
        this.activeHrs = activeHrs;
    }

    public DayReport getDayReport() {
        return dayReport;
    }

    public void setDayReport(DayReport dayReport) {
        this.dayReport = dayReport;
    }
}
