/*
 * One dated day of the weekly report. Gson reads it from the same dayBreakUp key that
 * WeekSummaryData maps to DayBreakUp, but this type also carries a date string.
 */
package com.bribeza.driver.model.source.remote.data.weekly_report_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DailyEarning {

    /**
     * Kept as the raw JSON string; nothing here parses or validates it.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("dow")
    @Expose
    private String dow;
    @SerializedName("dailyEarning")
    @Expose
    private Float dailyEarning;
    /**
     * Boxed, so an absent dailyTrips key yields null, not 0.
     */
    @SerializedName("dailyTrips")
    @Expose
    private Integer dailyTrips;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDow() {
        return dow;
    }

    public void setDow(String dow) {
        this.dow = dow;
    }

    public Float getDailyEarning() {
        return dailyEarning;
    }

    public void setDailyEarning(Float dailyEarning) {
        this.dailyEarning = dailyEarning;
    }

    public Integer getDailyTrips() {
        return dailyTrips;
    }

    public void setDailyTrips(Integer dailyTrips) {
        this.dailyTrips = dailyTrips;
    }

}
