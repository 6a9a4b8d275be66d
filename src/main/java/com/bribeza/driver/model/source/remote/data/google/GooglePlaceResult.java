/*
 * Wraps a single place under the field name result, which stays null when that key is absent.
 */
package com.bribeza.driver.model.source.remote.data.google;

public class GooglePlaceResult {
    private GooglePlace result;

    public GooglePlace getResult() {
        return result;
    }

    public void setResult(GooglePlace result) {
        this.result = result;
    }

}
