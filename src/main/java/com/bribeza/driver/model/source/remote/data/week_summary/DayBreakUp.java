/*
 * One day's entry in the weekly summary list, filled by Gson from JSON keys and read through
 * getters; unlike the trip types, it is not Serializable.
 */
package com.bribeza.driver.model.source.remote.data.week_summary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DayBreakUp {

    @SerializedName("dow")
    @Expose
    private String dow;
    @SerializedName("dailyTrips")
    @Expose
    private Integer dailyTrips;
    /**
     * As a Float, a JSON amount such as 42.75 arrives as 42.75f, and a missing key leaves it null.
     */
    @SerializedName("dailyEarning")
    @Expose
    private Float dailyEarning;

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
