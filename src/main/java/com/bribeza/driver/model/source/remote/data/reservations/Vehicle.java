package com.bribeza.driver.model.source.remote.data.reservations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds only a vehicle type name read from JSON, which is null when the key is absent.
 */
public class Vehicle {

    @SerializedName("vehicleTypeName")
    @Expose
    private String vehicleTypeName;

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }
}
