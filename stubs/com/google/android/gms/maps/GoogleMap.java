// Stand-in for the Google Maps SDK's GoogleMap (play-services-maps), whose renderer needs the Google Play services
// app: it draws nothing, but keeps the markers, polylines, camera and padding that the app sets, for a run to read
// (getMarkers, getPolylines, getCameraPosition). Camera moves take effect at once.
package com.google.android.gms.maps;

import android.graphics.Rect;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnCameraMoveStartedListener {
        void onCameraMoveStarted(int reason);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private static final float MAX_ZOOM = 21;

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final Rect padding = new Rect();
    private CameraPosition camera = new CameraPosition.Builder().target(new LatLng(0, 0)).zoom(2).build();
    private boolean indoorEnabled = true;
    private MapStyleOptions mapStyle;
    private OnCameraMoveStartedListener onCameraMoveStartedListener;
    private OnMarkerClickListener onMarkerClickListener;

    /** Made by SupportMapFragment for its view. */
    GoogleMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean setIndoorEnabled(boolean enabled) {
        indoorEnabled = enabled;
        return true;
    }

    /** Like the SDK, answers false when the style's JSON can't be parsed; null clears the style. */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style != null) {
            try {
                new JSONArray(style.getJson());
            } catch (JSONException e) {
                return false;
            }
        }
        mapStyle = style;
        return true;
    }

    /**
     * Kept but never called, since this stub takes no taps, while the SDK calls it when a marker
     * is tapped.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        onCameraMoveStartedListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options, markers);
    }

    public Polyline addPolyline(PolylineOptions options) {
        return new Polyline(options, polylines);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding.set(left, top, right, bottom);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, 0, null);
    }

    /**
     * Ignores durationMs and calls onFinish before returning, while the SDK calls it when the
     * animation ends, or calls onCancel if the animation is interrupted; the camera-move-started
     * listener is never told of the move here.
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        camera = update.position != null ? update.position : fit(update.bounds, update.padding);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight(), padding, density());
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /**
     * Not part of the SDK's GoogleMap, which offers no list of its markers or polylines.
     */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    /** The camera that shows the bounds, with the given padding in pixels, in the map's view less its padding. */
    private CameraPosition fit(LatLngBounds bounds, int boundsPadding) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new IllegalStateException("Map size can't be 0: layout has not yet occurred for the map view.");
        }
        int width = view.getWidth() - padding.left - padding.right - 2 * boundsPadding;
        int height = view.getHeight() - padding.top - padding.bottom - 2 * boundsPadding;
        double world = Projection.worldSize(0, density());
        double west = Projection.x(bounds.southwest.longitude, world);
        double east = Projection.x(bounds.northeast.longitude, world);
        double south = Projection.y(bounds.southwest.latitude, world);
        double north = Projection.y(bounds.northeast.latitude, world);
        double zoom = Math.min(log2(Math.max(width, 1) / (east - west)), log2(Math.max(height, 1) / (south - north)));
        LatLng centre = new LatLng(Projection.latitude((south + north) / 2, world),
                Projection.longitude((west + east) / 2, world));
        return new CameraPosition.Builder().target(centre).zoom((float) Math.max(0, Math.min(MAX_ZOOM, zoom))).build();
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }
}
