/*
 * Declares one directions call with origin and destination query strings, mapping the reply onto
 * DirectionResponse rather than GoogleDirection.
 */
package com.bribeza.driver.model.source.remote;

import com.bribeza.driver.model.source.local.data.direction.DirectionResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface YoloProxyApiInterface {

    @GET("directions/json")
    Observable<DirectionResponse> getDirection(@Query("origin") String origin, @Query("destination") String destination);

}
