/*
 * Shows the driver's position as a car marker on a styled Google map, keeps the screen on while
 * shown, and offers a button that re-centers the camera. onViewCreated reads the centering flag,
 * loads the map style and requests the map asynchronously. onMapReady then configures the map and
 * places the marker from the presenter's last location. Later fixes arrive through
 * onCurrentLocation and either create the marker or animate it to the new point. onStart starts
 * location updates, onResume and onPause start and stop the rotation manager, and other fragments
 * can read the map, set its padding or register a callback that onMapReady forwards to.
 */
package com.bribeza.driver.presentation.initial;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.bribeza.driver.App;
import com.bribeza.driver.R;
import com.bribeza.driver.di.map.MainDriverComponent;
import com.bribeza.driver.di.map.MainDriverModule;
import com.bribeza.driver.presentation.base.BaseLocationFragment;
import com.bribeza.driver.presentation.base.LocationAwarePresenter;
import com.bribeza.driver.presentation.initial.presenters.DriverMapPresenter;
import com.bribeza.driver.presentation.initial.views.DriverMapView;
import com.bribeza.driver.utils.AnimationUtils;
import com.bribeza.driver.utils.MapHelper;
import com.bribeza.driver.utils.RotationManager;

public class DriverMapFragment
        extends BaseLocationFragment<DriverMapView, DriverMapPresenter>
        implements OnMapReadyCallback, DriverMapView {

    public static final String TAG = DriverMapFragment.class.getSimpleName();
    /**
     * Argument key for the flag read in onViewCreated; newInstance writes it.
     */
    private static final String CENTER_MAP_ON_START = "CENTER_MAP_ON_START";

    @BindView(R.id.mapTopLayout) ViewGroup mapTopLayout;
    @BindView(R.id.myLocationImageView) ImageView myLocationImageView;

    private GoogleMap map;
    private RotationManager rotationManager;

    private OnMapReadyCallback onMapReadyCallback;
    private MainDriverComponent mainDriverComponent;
    /**
     * Null until the first usable fix; onCurrentLocation adds it once and moves the same marker
     * afterwards.
     */
    private Marker myLocationMarker;

    private MapStyleOptions mapStyleOptions;
    /**
     * Stays true when the fragment has no arguments; when false, fixes move only the marker and
     * the camera moves only on the button click.
     */
    private boolean centerMapOnStart = true;

    public DriverMapFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_map;
    }

    @Override
    protected void injectDependencies() {
        // The component is kept because createPresenter draws the presenter from it, so injection
        // must run before createPresenter.
        mainDriverComponent = App.getComponent().plus(new MainDriverModule());
        mainDriverComponent.inject(this);
    }

    @Override public DriverMapPresenter createPresenter() {
        return mainDriverComponent.driverMapPresenter();
    }

    public static DriverMapFragment newInstance(boolean centerMapOnStart) {
        Bundle args = new Bundle();
        args.putBoolean(CENTER_MAP_ON_START, centerMapOnStart);
        DriverMapFragment fragment = new DriverMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            centerMapOnStart = getArguments().getBoolean(CENTER_MAP_ON_START);
        }
        // Set here and again in onResume; onStop clears it, so the screen stays on only while the
        // fragment is started.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mapStyleOptions = MapHelper.getMapStyleOptions(getContext());

        // onMapReady runs on this fragment once the child map fragment has its map; until then map
        // is null.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapFragment);
        mapFragment.getMapAsync(this);
        initRotationManager();
    }

    private void initRotationManager() {
        rotationManager = new RotationManager(getContext());
        rotationManager.setOnRotationChangedListener(angle -> {
            if (myLocationMarker != null) {
            }
        });
    }

    /**
     * Re-centers on the last known fix, also when the start flag keeps fixes from moving the camera,
     * and hides the button. onMapReady shows it again when the camera starts moving.
     */
    @OnClick(R.id.myLocationImageView)
    public void myLocationImageViewOnClick() {
        Location location = presenter.getLastLocation();
        onCurrentLocation(location, true);
        // onCurrentLocation moves the camera itself when centerMapOnStart is true, so this
        // animation, with the same zoom 14 and 400 ms, covers only the other case.
        if (!centerMapOnStart && map != null) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 14),
                    400, null);
        }
        AnimationUtils.animateAppearance(myLocationImageView, false);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // The built-in location button, toolbar and compass are turned off; myLocationImageView
        // takes over re-centering.
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setCompassEnabled(false);
        map.setIndoorEnabled(false);
        map.setMapStyle(mapStyleOptions);
        // Returning true consumes marker taps, so the Maps default of opening an info window and
        // centering on the marker does not happen.
        map.setOnMarkerClickListener(marker -> true);
        // Any start of camera movement brings the re-center button back after a click hid it.
        map.setOnCameraMoveStartedListener(i -> {
            AnimationUtils.animateAppearance(myLocationImageView, true);
        });

        // Places the marker at once from the last known fix instead of waiting for the next
        // update.
        onCurrentLocation(presenter.getLastLocation(), true);

        // The callback is forwarded only if setOnMapReadyCallback was called before the map became
        // ready.
        if (onMapReadyCallback != null) {
            onMapReadyCallback.onMapReady(googleMap);
        }
    }

    @Override public void onResume() {
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onResume();
        rotationManager.start();
    }

    @Override public void onStart() {
        super.onStart();
        // Updates start on every onStart; the presenter decides what happens on repeated starts.
        presenter.startLocationUpdates();
    }

    @Override public void onPause() {
        super.onPause();
        rotationManager.stop();
    }

    @Override public void onStop() {
        super.onStop();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onCurrentLocation(Location location, boolean isCenterMapNeeded) {
        // A missing fix or a map that is not ready yet only shows a short toast and changes
        // nothing.
        if (location != null) {
            if (map != null) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                // The camera follows only when both the fragment flag and the caller ask for it,
                // at zoom 14 over 400 ms.
                if (centerMapOnStart && isCenterMapNeeded) {
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14),
                            400, null);
                }
                // The marker is flat so it turns with the map, drawn above other markers at
                // z-index 1, anchored horizontally centered and 70% down its icon, and rotated to
                // the fix's bearing.
                if (myLocationMarker == null) {
                    myLocationMarker = map.addMarker(new MarkerOptions().position(latLng).rotation(location.getBearing())
                            .zIndex(1.0F)
                            .flat(true)
                            .anchor(0.5F, 0.7F).icon(
                                    MapHelper.getMarkerIconFromDrawable(getContext()
                                            .getDrawable(R.drawable.marker_car))));
                } else {
                    // Later fixes glide the existing marker instead of replacing it.
                    animateMarker(latLng, location.getBearing());
                }
            } else {
                Toast.makeText(getActivity(), "onCurrentLocation no map", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), "onCurrentLocation no location", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to the presenter with only the request code and grant results.
        presenter.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The intent data is dropped; the presenter sees only the codes, including the location
        // settings request started below.
        presenter.onActivityResult(requestCode, resultCode);
    }

    @Override
    public void onLocationSettingsUnsuccessful(ResolvableApiException exception) throws IntentSender.SendIntentException {
        // The outcome comes back through onActivityResult to the presenter.
        exception.startResolutionForResult(getActivity(), LocationAwarePresenter.REQUEST_CHECK_SETTINGS);
    }

    /**
     * Must be set before onMapReady runs, because only that call forwards it.
     */
    public void setOnMapReadyCallback(OnMapReadyCallback onMapReadyCallback) {
        this.onMapReadyCallback = onMapReadyCallback;
    }

    public GoogleMap getMap() {
        return map;
    }

    /**
     * The same value pads the map and the overlay layout, so the camera center and the re-center
     * button stay inside the uncovered area; map must already be set by onMapReady.
     */
    public void setPadding(int top, int bottom) {
        map.setPadding(0, top, 0, bottom);
        mapTopLayout.setPadding(mapTopLayout.getPaddingStart(), top, mapTopLayout.getPaddingEnd(), bottom);
        // Re-centers with the new padding so the driver stays in the visible part of the map.
        onCurrentLocation(presenter.getLastLocation(), true);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * True while an animation is running; fixes that arrive then are ignored by animateMarker, so
     * the marker jumps to nothing and waits for the next fix after the current one finishes.
     */
    private boolean isMarkerAnimating;


    /**
     * Moves the marker from its current place to toPosition in steps of 16 ms on a Handler bound
     * to the calling thread's looper, which is the UI thread when called from onCurrentLocation.
     */
    public void animateMarker(final LatLng toPosition, float newRotation) {
        if (!isMarkerAnimating) {
            isMarkerAnimating = true;
            Log.d("RPTATION", "old:" + myLocationMarker.getRotation() + " new:" + newRotation);
            final Handler handler = new Handler();
            final long start = SystemClock.uptimeMillis();
            Projection proj = map.getProjection();
            Point startPoint = proj.toScreenLocation(myLocationMarker.getPosition());
            // The start point goes through the screen projection and back, so it is the marker
            // position as the current map projection resolves it.
            final LatLng startLatLng = proj.fromScreenLocation(startPoint);
            // The animation lasts one location update interval, so the marker reaches a fix about
            // when the next one is due.
            final long duration = presenter.getCurrentLocationUpdateInterval();

            final Interpolator interpolator = new LinearInterpolator();

            handler.post(new Runnable() {
                @Override
                public void run() {
                    long elapsed = SystemClock.uptimeMillis() - start;
                    // Linear progress capped at 1; with a 1000 ms interval and 250 ms elapsed, t
                    // is 0.25.
                    float t = Math.min(1, interpolator.getInterpolation((float) elapsed
                            / duration));
                    // Blends start and target by t; at t 0.25 the marker sits a quarter of the way
                    // from startLatLng to toPosition in both latitude and longitude.
                    double lng = t * toPosition.longitude + (1 - t)
                            * startLatLng.longitude;
                    double lat = t * toPosition.latitude + (1 - t)
                            * startLatLng.latitude;
                    myLocationMarker.setPosition(new LatLng(lat, lng));
                    if (myLocationMarker.getRotation() >= 0) {
                        float rotation = newRotation * t + (1 - t) * myLocationMarker.getRotation();
                        if (-rotation > 180) {
                            rotation /= 2;
                        }
                        myLocationMarker.setRotation(rotation);
                    }

                    if (t < 1.0) {
                        // Post again 16ms later.
                        handler.postDelayed(this, 16);
                    } else {
                        // Cleared only after the last step at t 1, which lets the next fix start a
                        // new animation.
                        isMarkerAnimating = false;
                    }
                }
            });

        }


    }
}
