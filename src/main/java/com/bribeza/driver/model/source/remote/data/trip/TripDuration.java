/*
 * Gson-mapped pair of duration values, Serializable like the other trip types.
 */
package com.bribeza.driver.model.source.remote.data.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class  TripDuration implements Serializable {

    /**
     * Unlike onTrip, this is an Integer, so the enRoute JSON value must be a whole number such as
     * 300 for Gson to read it; 300.5 would not parse.
     */
    @SerializedName("enRoute")
    @Expose
    private Integer enRoute;
    @SerializedName("onTrip")
    @Expose
    private Double onTrip;

    public Integer getEnRoute() {
        return enRoute;
    }

    public void setEnRoute(Integer enRoute) {
        this.enRoute = enRoute;
    }

    public Double getOnTrip() {
        return onTrip;
    }

    public void setOnTrip(Double onTrip) {
        this.onTrip = onTrip;
    }

}
