/*
 * Gson target holding a route's overview polyline as the raw points string, which is not decoded
 * here.
 */
package com.bribeza.driver.model.source.local.data.direction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OverviewPolyline {

    @SerializedName("points")
    @Expose
    private String points;

    public String getPoints() {
        return points;
    }
}
