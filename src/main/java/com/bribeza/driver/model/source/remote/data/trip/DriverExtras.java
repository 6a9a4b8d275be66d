/*
 * Holds a total and its BreakUp lines, with the same shape as Adjustments. Being Serializable, it
 * needs every non-null BreakUp element to be Serializable as well.
 */
package com.bribeza.driver.model.source.remote.data.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DriverExtras implements Serializable {

    @SerializedName("total")
    @Expose
    private Double total;
    @SerializedName("breakUp")
    @Expose
    private List<BreakUp> breakUp;

    public Double getTotal() {
        return total;
    }

    public List<BreakUp> getBreakUp() {
        return breakUp;
    }
}
