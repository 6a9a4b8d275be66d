/*
 * Serializable pair of start and end dates read from JSON. The dates stay as raw strings because
 * this class does no parsing or formatting, and either one is null when its key is absent.
 */
package com.bribeza.driver.model.source.remote.data.driver_ratio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeeklyReport implements Serializable {

    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("endDate")
    @Expose
    private String endDate;

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
