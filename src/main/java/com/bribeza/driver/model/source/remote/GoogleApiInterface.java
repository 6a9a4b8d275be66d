/*
 * Declares Retrofit calls for directions, place autocomplete and place details. Each returns an
 * RxJava Observable whose JSON reply is mapped onto the named result type, with paths resolved
 * against the Retrofit base URL.
 */
package com.bribeza.driver.model.source.remote;

import com.bribeza.driver.model.source.remote.data.GoogleDirection;
import com.bribeza.driver.model.source.remote.data.google.GooglePlacePredictionResult;
import com.bribeza.driver.model.source.remote.data.google.GooglePlaceResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GoogleApiInterface {

    @GET("maps/api/directions/json")
    Observable<GoogleDirection> getDirection(@Query("origin") String origin, @Query("destination") String destination);

    /**
     * The radius goes out as an integer query value beside the location string and the typed
     * keywords.
     */
    @GET("maps/api/place/autocomplete/json")
    Observable<GooglePlacePredictionResult> searchPlaces(@Query("location") String location, @Query("input") String keywords,
                                                         @Query("radius") int radius);

    @GET("maps/api/place/details/json")
    Observable<GooglePlaceResult> getPlace(@Query("placeid") String placeId);

}
