/*
 * Serializable Gson model of a car's make, model and image string; it has getters only, so its
 * values come from parsing.
 */
package com.bribeza.driver.model.source.remote.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CarData implements Serializable {

    @SerializedName("make")
    @Expose
    private String make;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("carImage")
    @Expose
    private String carImage;

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public String getCarImage() {
        return carImage;
    }
}
