/*
 * Holds the predicted distance, arrival time and price of a ride as nullable boxed values bound to
 * their JSON keys.
 */
package com.bribeza.driver.model.source.remote.data.reservations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Estimate {
    @SerializedName("distance")
    @Expose
    private Double distance;
    @SerializedName("arrivalTime")
    @Expose
    private Double arrivalTime;
    /**
     * This price is an Integer, so under Gson a fractional JSON value such as 12.5 fails with a
     * JsonSyntaxException instead of being rounded.
     */
    @SerializedName("price")
    @Expose
    private Integer price;

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Double getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(Double arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }
}
