/*
 * Stores two Gson-mapped distance values, enRoute and onTrip, as Double so that fractional JSON
 * numbers keep their fraction and an absent key stays null rather than 0.0. It is Serializable so
 * it can be passed with the trip data.
 */
package com.bribeza.driver.model.source.remote.data.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class  TripDistance implements Serializable {

    @SerializedName("enRoute")
    @Expose
    private Double enRoute;
    @SerializedName("onTrip")
    @Expose
    private Double onTrip;

    public Double getEnRoute() {
        return enRoute;
    }

    public void setEnRoute(Double enRoute) {
        this.enRoute = enRoute;
    }

    public Double getOnTrip() {
        return onTrip;
    }

    public void setOnTrip(Double onTrip) {
        this.onTrip = onTrip;
    }

}
