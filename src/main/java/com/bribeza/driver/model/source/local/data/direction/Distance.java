/*
 * Gson target holding one numeric value as a long; it stays 0 when the JSON omits value.
 */
package com.bribeza.driver.model.source.local.data.direction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Distance {

    @SerializedName("value")
    @Expose
    private long value;

    public long getValue() {
        return value;
    }
}
