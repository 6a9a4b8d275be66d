/*
 * Requests a route between two points from YoloProxyRepository and returns its Observable
 * unchanged.
 */
package com.bribeza.driver.model.interactors;

import com.bribeza.driver.model.repositories.YoloProxyRepository;
import com.bribeza.driver.model.source.local.data.direction.DirectionResponse;

import io.reactivex.Observable;

public class TripRequestInteractor {
    private YoloProxyRepository yoloProxyRepository;

    public TripRequestInteractor(YoloProxyRepository yoloProxyRepository) {
        this.yoloProxyRepository = yoloProxyRepository;
    }

    public Observable<DirectionResponse> getDirection(double fromLat, double fromLng, double toLat, double toLng) {
        // Coordinates go in latitude-then-longitude order, whereas the socket and cancellation
        // models in this package take longitude first.
        return yoloProxyRepository.getDirection(fromLat, fromLng, toLat, toLng);
    }
}
