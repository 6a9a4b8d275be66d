/*
 * Exposes the message of a nested error object, or an empty string when absent.
 */
package com.bribeza.driver.model.source.remote.data;

public class ErrorData {

    private Error error;

    public String getMessage() {
        return error != null ? error.message : "";
    }

    private class Error {

        String message;

    }
}
