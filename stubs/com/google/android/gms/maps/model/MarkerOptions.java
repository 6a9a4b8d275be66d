// Stand-in for the Google Maps SDK's MarkerOptions (play-services-maps).
package com.google.android.gms.maps.model;

/**
 * Setters store package fields and return this; the default anchor is the icon's bottom centre.
 */
public final class MarkerOptions {

    LatLng position;
    float rotation;
    float zIndex;
    boolean flat;
    float anchorU = 0.5f;
    float anchorV = 1f;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions rotation(float rotation) {
        this.rotation = rotation;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
