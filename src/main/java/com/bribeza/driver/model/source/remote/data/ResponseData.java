/*
 * Wraps a success payload; isSuccess tests only that it is present, and getData returns the first
 * item of its data list, or null when success is absent or the list is empty.
 */
package com.bribeza.driver.model.source.remote.data;

import com.bribeza.driver.utils.Utils;

public class ResponseData<T> {

    private SuccessData<T> success;

    public String getMessage() {
        return success != null ? success.getMessage() : "";
    }

    public T getData() {
        return success != null && !Utils.empty(success.getData()) ? success.getData().get(0) : null;
    }

    public boolean isSuccess() {
        return success != null;
    }

}
