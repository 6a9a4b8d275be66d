/*
 * Wraps the place predictions list; the field has no annotation, so a reflective JSON mapper binds
 * it by its field name and leaves it null if the key is absent.
 */
package com.bribeza.driver.model.source.remote.data.google;

import java.util.List;

public class GooglePlacePredictionResult {

    private List<GooglePlacePrediction> predictions;

    public List<GooglePlacePrediction> getPredictions() {
        return predictions;
    }

    public void setPredictions(List<GooglePlacePrediction> predictions) {
        this.predictions = predictions;
    }
}
