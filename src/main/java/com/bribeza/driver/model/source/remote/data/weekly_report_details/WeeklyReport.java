/*
 * Detailed weekly figures that Gson fills from JSON: the week's dates, earning and trip count, a
 * set of Float money amounts, and a list of DailyEarning entries, one per JSON element. It reuses
 * WeekDates from the week summary package, so both weekly views share that date type. Every
 * accessor just stores or returns a field. None of the totals are computed or checked against each
 * other here, so any sum relation between them depends on the JSON as received.
 */
package com.bribeza.driver.model.source.remote.data.weekly_report_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bribeza.driver.model.source.remote.data.week_summary.WeekDates;

import java.util.List;

public class WeeklyReport {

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
     * Each Float amount below is null when its key is absent, so callers must check before
     * unboxing or formatting. A JSON value such as 120.5 arrives as 120.5f.
     */
    @SerializedName("totalFares")
    @Expose
    private Float totalFares;
    @SerializedName("yoloFees")
    @Expose
    private Float yoloFees;
    @SerializedName("fares")
    @Expose
    private Float fares;
    @SerializedName("promotions")
    @Expose
    private Float promotions;
    @SerializedName("yoloRevenue")
    @Expose
    private Float yoloRevenue;
    @SerializedName("bankPayout")
    @Expose
    private Float bankPayout;
    @SerializedName("totalRevenue")
    @Expose
    private Float totalRevenue;
    @SerializedName("fareAdjustments")
    @Expose
    private Float fareAdjustments;
    @SerializedName("bonus")
    @Expose
    private Float bonus;


    /**
     * Mapped from the JSON key dayBreakUp but exposed as getDailyEarnings, while the setter keeps
     * the setDayBreakUp name. Both reach this one list, which stays null when the key is missing.
     */
    @SerializedName("dayBreakUp")
    @Expose
    private List<DailyEarning> dayBreakUp = null;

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

    public Float getTotalFares() {
        return totalFares;
    }

    public void setTotalFares(Float totalFares) {
        this.totalFares = totalFares;
    }

    public Float getYoloFees() {
        return yoloFees;
    }

    public void setYoloFees(Float yoloFees) {
        this.yoloFees = yoloFees;
    }

    public Float getFares() {
        return fares;
    }

    public void setFares(Float fares) {
        this.fares = fares;
    }

    public Float getPromotions() {
        return promotions;
    }

    public void setPromotions(Float promotions) {
        this.promotions = promotions;
    }

    public Float getYoloRevenue() {
        return yoloRevenue;
    }

    public void setYoloRevenue(Float yoloRevenue) {
        this.yoloRevenue = yoloRevenue;
    }

    public Float getBankPayout() {
        return bankPayout;
    }

    public void setBankPayout(Float bankPayout) {
        this.bankPayout = bankPayout;
    }

    public Float getTotalRevenue() {
        return totalRevenue;
    }

    public void setTotalRevenue(Float totalRevenue) {
        this.totalRevenue = totalRevenue;
    }

    public Float getFareAdjustments() {
        return fareAdjustments;
    }

    public void setFareAdjustments(Float fareAdjustments) {
        this.fareAdjustments = fareAdjustments;
    }

    public Float getBonus() {
        return bonus;
    }

    public void setBonus(Float bonus) {
        this.bonus = bonus;
    }

    /**
     * Returns the stored list itself, so edits made by the caller show up in this report.
     */
    public List<DailyEarning> getDailyEarnings() {
        return dayBreakUp;
    }

    public void setDayBreakUp(List<DailyEarning> dayBreakUp) {
        this.dayBreakUp = dayBreakUp;
    }

}
