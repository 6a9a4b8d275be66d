/*
 * Generic reply body that Gson fills from a JSON object holding a message string and a data array.
 * Gson takes T from the declared field type in each response class, so each element is read as
 * that type.
 */
package com.bribeza.driver.model.source.remote.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuccessData<T> {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<T> data;

    public String getMessage() {
        return message;
    }

    public List<T> getData() {
        return data;
    }
}
