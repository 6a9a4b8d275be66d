/*
 * Represents one adjustment entry that Gson fills from JSON. Each private field takes the key
 * named in its @SerializedName annotation, and a plain getter reads it back with no checks or
 * computation. Because it is Serializable, a whole instance can go through Java serialization
 * alongside the other trip types.
 */
package com.bribeza.driver.model.source.remote.data.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BreakUp implements Serializable{

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("notes")
    @Expose
    private String notes;
    /**
     * This is a boxed Integer rather than an int, so a missing or null adjustedValue key leaves it
     * null instead of 0, and callers must check before unboxing.
     */
    @SerializedName("adjustedValue")
    @Expose
    private Integer adjustedValue;
    @SerializedName("adjustmentType")
    @Expose
    private String adjustmentType;
    @SerializedName("value")
    @Expose
    private Integer value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Integer getAdjustedValue() {
        return adjustedValue;
    }

    public void setAdjustedValue(Integer adjustedValue) {
        this.adjustedValue = adjustedValue;
    }

    public String getAdjustmentType() {
        return adjustmentType;
    }

    public void setAdjustmentType(String adjustmentType) {
        this.adjustmentType = adjustmentType;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

}
