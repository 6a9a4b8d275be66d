/*
 * Holds one ride's rider name and phone and its start and end places and coordinates. The static
 * getRideInfo fills these from a ride model, and getters read them back. Only the end place and
 * coordinates have setters, so the destination can change after creation while the rider and start
 * stay as first filled.
 */
package com.bribeza.driver.model.source.local.data;

import java.io.Serializable;

import mobi.torrinex.yolosocketworker.models.YoloRiderRequestSuccessDataModel;

/**
 * The current ride as the trip screen shows it: rider, pickup and drop-off.
 */
public class RideInfo implements Serializable {

    private String riderName;
    private String riderPhone;
    private String beginPlace;
    private double beginLatitude;
    private double beginLongitude;
    private String endPlace;
    private double endLatitude;
    private double endLongitude;

    /**
     * Place locations arrive as [longitude, latitude].
     */
    public static RideInfo getRideInfo(YoloRiderRequestSuccessDataModel.RideModel rideModel) {
        RideInfo rideInfo = new RideInfo();
        YoloRiderRequestSuccessDataModel.RiderModel rider = rideModel.getRider();
        // The name is the first and last name joined by one space; a null part appears as the text
        // null, so first Ann and last null gives "Ann null".
        rideInfo.riderName = rider.getFirstName() + " " + rider.getLastName();
        rideInfo.riderPhone = rider.getPhone();
        rideInfo.beginPlace = rideModel.getRideBegin().getPlace();
        // A location of [12.5, 41.9] yields longitude 12.5 and latitude 41.9; a location with
        // fewer than two values throws ArrayIndexOutOfBoundsException.
        rideInfo.beginLongitude = rideModel.getRideBegin().getLocation()[0];
        rideInfo.beginLatitude = rideModel.getRideBegin().getLocation()[1];
        rideInfo.endPlace = rideModel.getRideEnd().getPlace();
        rideInfo.endLongitude = rideModel.getRideEnd().getLocation()[0];
        rideInfo.endLatitude = rideModel.getRideEnd().getLocation()[1];
        return rideInfo;
    }

    public String getRiderName() {
        return riderName;
    }

    public String getRiderPhone() {
        return riderPhone;
    }

    public String getBeginPlace() {
        return beginPlace;
    }

    public double getBeginLatitude() {
        return beginLatitude;
    }

    public double getBeginLongitude() {
        return beginLongitude;
    }

    public String getEndPlace() {
        return endPlace;
    }

    public void setEndPlace(String endPlace) {
        this.endPlace = endPlace;
    }

    public double getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(double endLatitude) {
        this.endLatitude = endLatitude;
    }

    public double getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(double endLongitude) {
        this.endLongitude = endLongitude;
    }
}
