/*
 * Gson target for a directions reply whose routes array maps into Route objects; routes stays null
 * if the key is absent.
 */
package com.bribeza.driver.model.source.local.data.direction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DirectionResponse {

    @SerializedName("routes")
    @Expose
    private List<Route> routes;

    public List<Route> getRoutes() {
        return routes;
    }
}
