// Stand-in for the Google Maps SDK's Projection (play-services-maps): Web Mercator between LatLng and the map view's
// pixels, for the camera, view size and padding at the time it was taken (256 dp world at zoom 0).
package com.google.android.gms.maps;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {

    private final double worldSize;
    private final double originX;
    private final double originY;

    Projection(CameraPosition camera, int width, int height, Rect padding, float density) {
        worldSize = worldSize(camera.zoom, density);
        // The camera target sits at the centre of the view less its padding.
        double centreX = padding.left + (width - padding.left - padding.right) / 2.0;
        double centreY = padding.top + (height - padding.top - padding.bottom) / 2.0;
        originX = x(camera.target.longitude, worldSize) - centreX;
        originY = y(camera.target.latitude, worldSize) - centreY;
    }

    public Point toScreenLocation(LatLng location) {
        return new Point((int) Math.round(x(location.longitude, worldSize) - originX),
                (int) Math.round(y(location.latitude, worldSize) - originY));
    }

    public LatLng fromScreenLocation(Point point) {
        return new LatLng(latitude(point.y + originY, worldSize), longitude(point.x + originX, worldSize));
    }

    static double worldSize(float zoom, float density) {
        return 256 * density * Math.pow(2, zoom);
    }

    static double x(double longitude, double worldSize) {
        return (longitude / 360 + 0.5) * worldSize;
    }

    static double y(double latitude, double worldSize) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }

    static double longitude(double x, double worldSize) {
        return (x / worldSize - 0.5) * 360;
    }

    static double latitude(double y, double worldSize) {
        return Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y / worldSize) * 2 * Math.PI)) - Math.PI / 2);
    }
}
