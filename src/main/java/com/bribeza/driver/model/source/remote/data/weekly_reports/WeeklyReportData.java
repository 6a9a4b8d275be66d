/*
 * Holds one week's report as Gson reads it from the JSON keys startOfWeek, endOfWeek, totalEarning
 * and noOfTrips. Being Serializable, it can be put into a Bundle or an Intent extra.
 */
package com.bribeza.driver.model.source.remote.data.weekly_reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeeklyReportData implements Serializable {

    /**
     * Both week bounds stay as the raw strings received, and no date parsing happens in this
     * class.
     */
    @SerializedName("startOfWeek")
    @Expose
    private String startOfWeek;
    @SerializedName("endOfWeek")
    @Expose
    private String endOfWeek;
    /**
     * totalEarning and noOfTrips are boxed types, so a key absent from the JSON leaves them null
     * rather than 0, and callers that unbox them must check for null first.
     */
    @SerializedName("totalEarning")
    @Expose
    private Float totalEarning;

    @SerializedName("noOfTrips")
    @Expose
    private Integer noOfTrips;

    public String getStartOfWeek() {
        return startOfWeek;
    }

    public void setStartOfWeek(String startOfWeek) {
        this.startOfWeek = startOfWeek;
    }

    public String getEndOfWeek() {
        return endOfWeek;
    }

    public void setEndOfWeek(String endOfWeek) {
        this.endOfWeek = endOfWeek;
    }

    public Float getTotalEarning() {
        return totalEarning;
    }

    public void setTotalEarning(Float totalEarning) {
        this.totalEarning = totalEarning;
    }

    public Integer getNoOfTrips() {
        return noOfTrips;
    }

    public void setNoOfTrips(Integer noOfTrips) {
        this.noOfTrips = noOfTrips;
    }

}
