/*
 * Serializable Gson model of a device's id, type and version; it has setters only, so it is filled
 * in code to be sent rather than read.
 */
package com.bribeza.driver.model.source.remote.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceData implements Serializable {

    @SerializedName("deviceId")
    @Expose
    private String deviceId;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * version is an int, so it is 0 until set.
     */
    @SerializedName("version")
    @Expose
    private int version;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
