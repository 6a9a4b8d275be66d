/*
 * Carries one day's earnings breakdown: the trip count plus fare, fee, promotion, payout,
 * adjustment, bonus and revenue amounts, each bound to its JSON key. Values are stored as
 * received, and no field is derived from another, so totals here are not checked against their
 * parts. The class implements Serializable so the report can travel inside TodaySummaryData
 * through Java serialization.
 */
package com.bribeza.driver.model.source.remote.data.today_summary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * fields then makes previously serialized copies fail to deserialize with an
 * InvalidClassException.
 */
public class DayReport implements Serializable{

    /**
     * Amounts are boxed Floats, so a missing key yields null, and unboxing it, for example in
     * arithmetic, throws a NullPointerException. A Float also holds only about seven significant
     * digits, so large sums lose their last digits.
     */
    @SerializedName("thisDayEarning")
    @Expose
    private Float thisDayEarning;
    @SerializedName("thisDayTripCnt")
    @Expose
    private Integer thisDayTripCnt;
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
    @SerializedName("fareAdjustments")
    @Expose
    private Float fareAdjustments;
    @SerializedName("bonus")
    @Expose
    private Float bonus;
    @SerializedName("totalRevenue")
    @Expose
    private Float totalRevenue;

    public Float getThisDayEarning() {
        return thisDayEarning;
    }

    public void setThisDayEarning(Float thisDayEarning) {
        this.thisDayEarning = thisDayEarning;
    }

    public Integer getThisDayTripCnt() {
        return thisDayTripCnt;
    }

    public void setThisDayTripCnt(Integer thisDayTripCnt) {
        this.thisDayTripCnt = thisDayTripCnt;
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

    public Float getTotalRevenue() {
        return totalRevenue;
    }

    public void setTotalRevenue(Float totalRevenue) {
        this.totalRevenue = totalRevenue;
    }

}
