/*
 * Top-level weekly summary that Gson builds from JSON: the week dates, the week's earning and trip
 * count, a last-ride amount and a per-day list of DayBreakUp entries. The getters and setters only
 * hand the stored references back and forth, so a caller that changes the returned list also
 * changes this object's list.
 */
package com.bribeza.driver.model.source.remote.data.week_summary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeekSummaryData {

    @SerializedName("weekDates")
    @Expose
    private WeekDates weekDates;
    @SerializedName("thisWeekEarning")
    @Expose
    private Float thisWeekEarning;
    @SerializedName("thisWeekTripCnt")
    @Expose
    private Integer thisWeekTripCnt;
    /**
     * Starts null and stays null when the JSON lacks dayBreakUp, so callers must check before
     * iterating. An empty JSON array gives an empty list instead.
     */
    @SerializedName("dayBreakUp")
    @Expose
    private List<DayBreakUp> dayBreakUp = null;
    @SerializedName("lastRide")
    @Expose
    private Float lastRide;

    public WeekDates getWeekDates() {
        return weekDates;
    }

    public void setWeekDates(WeekDates weekDates) {
        this.weekDates = weekDates;
    }

    public Float getThisWeekEarning() {
        return thisWeekEarning;
    }

    public void setThisWeekEarning(Float thisWeekEarning) {
        this.thisWeekEarning = thisWeekEarning;
    }

    public Integer getThisWeekTripCnt() {
        return thisWeekTripCnt;
    }

    public void setThisWeekTripCnt(Integer thisWeekTripCnt) {
        this.thisWeekTripCnt = thisWeekTripCnt;
    }

    public List<DayBreakUp> getDayBreakUp() {
        return dayBreakUp;
    }

    public void setDayBreakUp(List<DayBreakUp> dayBreakUp) {
        this.dayBreakUp = dayBreakUp;
    }

    public Float getLastRide() {
        return lastRide;
    }

    public void setLastRide(Float lastRide) {
        this.lastRide = lastRide;
    }

}
