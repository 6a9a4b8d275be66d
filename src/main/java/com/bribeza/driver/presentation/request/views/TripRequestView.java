/*
 * Callbacks that TripRequestPresenter makes on the trip request screen: route drawing, confirm,
 * trip start and end, calling the rider, and storing the route response.
 */
package com.bribeza.driver.presentation.request.views;

import com.google.android.gms.maps.model.LatLng;
import com.bribeza.driver.model.source.local.data.direction.DirectionResponse;
import com.bribeza.driver.presentation.base.LocationAwareView;

import java.util.List;

public interface TripRequestView extends LocationAwareView {

    void drawRoute(List<LatLng> points);

    void onConfirmed();

    /**
     * TripRequestPresenter fills riderLat and riderLng with the same values as lat and lng.
     */
    void onTripStarted(double lat, double lng, double riderLat, double riderLng);

    void onTripEnded(double lat, double lng, double riderLat, double riderLng);

    void onCallRider(String number);

    void setDirectionResponse(DirectionResponse directionResponse);
}
