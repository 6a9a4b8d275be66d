/*
 * Holds the measured distance, arrival time and price of a ride, each bound to its JSON key and
 * stored as a nullable Double.
 */
package com.bribeza.driver.model.source.remote.data.reservations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Actual {
    @SerializedName("distance")
    @Expose
    private Double distance;
    @SerializedName("arrivalTime")
    @Expose
    private Double arrivalTime;
    /**
     * Unlike the price in Estimate, this price is a Double, so a fractional amount such as 12.5 is
     * kept as sent.
     */
    @SerializedName("price")
    @Expose
    private Double price;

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

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

}
