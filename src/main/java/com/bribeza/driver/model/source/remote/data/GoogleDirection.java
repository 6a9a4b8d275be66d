/*
 * Holds a directions reply whose routes list comes from JSON, and answers bounds, encoded
 * polyline, duration, end address and endpoints from the first route and its first leg. When
 * Utils.empty reports routes as empty, bounds and endpoints fall back to fields supplied through
 * setters, the polyline and address to empty strings, and duration to null. Decoded points are
 * only stored and returned, never computed here.
 */
package com.bribeza.driver.model.source.remote.data;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.bribeza.driver.utils.Utils;

import java.util.List;

public class GoogleDirection {

    private LatLngBounds bounds;
    private LatLng startLocation;
    private LatLng endLocation;
    private List<LatLng> decodedPoints;
    private List<Route> routes;

    /**
     * These nested types mirror the JSON shape, with snake_case field names matching the keys,
     * since no SerializedName annotations are present.
     */
    class Route {

        Bounds bounds;
        List<Leg> legs;
        OverviewPolyline overview_polyline;

    }


    class Bounds {

        Coordinate northeast;
        Coordinate southwest;

    }


    class Leg {

        Duration duration;
        String end_address;
        Coordinate end_location;
        Coordinate start_location;

    }


    class OverviewPolyline {

        String points;

    }

    public class Coordinate {

        double lat;
        double lng;

    }


    /**
     * Builds LatLngBounds from the first route's southwest and northeast corners; with no routes
     * or no route bounds it returns what setBounds stored, which may be null.
     */
    public LatLngBounds getBounds() {
        if (!Utils.empty(routes)) {
            Bounds bounds = routes.get(0).bounds;
            if (bounds != null) {
                return new LatLngBounds(new LatLng(bounds.southwest.lat, bounds.southwest.lng), new LatLng(bounds.northeast.lat, bounds.northeast.lng));
            }
        }
        return this.bounds;
    }


    /**
     * Returns the first route's encoded overview polyline, or an empty string when there are no
     * routes.
     */
    public String getPoints() {
        return !Utils.empty(routes) ? routes.get(0).overview_polyline.points : "";
    }


    public class Duration {
        String text;
        Long value;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public Long getValue() {
            return value;
        }

        public void setValue(Long value) {
            this.value = value;
        }
    }


    /**
     * Reads the first leg of the first route; null when there are no routes.
     */
    public Duration getDuration() {
        return !Utils.empty(routes) ? routes.get(0).legs.get(0).duration : null;
    }


    public String getEndAddress() {
        return !Utils.empty(routes) ? routes.get(0).legs.get(0).end_address : "";
    }


    /**
     * Converts the first leg's end coordinate to a LatLng, falling back to the setter-supplied
     * field when routes are empty or the coordinate is missing.
     */
    public LatLng getEndLocation() {
        if (!Utils.empty(routes)) {
            Coordinate endLocation = routes.get(0).legs.get(0).end_location;
            if (endLocation != null) {
                return new LatLng(endLocation.lat, endLocation.lng);
            }
        }
        return endLocation;
    }


    /**
     * Same lookup as getEndLocation, for the first leg's start coordinate.
     */
    public LatLng getStartLocation() {
        if (!Utils.empty(routes)) {
            Coordinate startLocation = routes.get(0).legs.get(0).start_location;
            if (startLocation != null) {
                return new LatLng(startLocation.lat, startLocation.lng);
            }
        }
        return startLocation;
    }

    public List<LatLng> getDecodedPoints() {
        return decodedPoints;
    }

    public void setDecodedPoints(List<LatLng> decodedPoints) {
        this.decodedPoints = decodedPoints;
    }

    public void setBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public void setStartLocation(LatLng startLocation) {
        this.startLocation = startLocation;
    }

    public void setEndLocation(LatLng endLocation) {
        this.endLocation = endLocation;
    }



}
