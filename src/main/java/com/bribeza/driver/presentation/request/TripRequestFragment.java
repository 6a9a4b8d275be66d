/*
 * Drives the driver's screen for one accepted ride through three steps held in the int field
 * state: request accepted, confirmed and trip started. The step comes from the fragment arguments
 * and is saved when the fragment is recreated. It decides which point, pickup or destination, is
 * used for map routes, for outside navigation and for the place label. A swipe on swipeLayout asks
 * the presenter to confirm, start or end the trip, and the presenter answers through the
 * TripRequestView callbacks, which restyle the bottom sheet and swipe button or send broadcasts.
 * Map drawing waits for the embedded DriverMapFragment's ready callback, which also registers the
 * receiver that moves the screen to the trip-started step.
 */
package com.bribeza.driver.presentation.request;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.bribeza.driver.App;
import com.bribeza.driver.R;
import com.bribeza.driver.di.map.MainDriverComponent;
import com.bribeza.driver.di.map.MainDriverModule;
import com.bribeza.driver.model.source.local.data.RideInfo;
import com.bribeza.driver.model.source.local.data.direction.DirectionResponse;
import com.bribeza.driver.model.source.local.data.direction.Leg;
import com.bribeza.driver.presentation.base.BaseLocationFragment;
import com.bribeza.driver.presentation.base.LocationAwarePresenter;
import com.bribeza.driver.presentation.base.OnBackPressedListener;
import com.bribeza.driver.presentation.custom.SwipeDismissTouchListener;
import com.bribeza.driver.presentation.initial.DriverMapFragment;
import com.bribeza.driver.presentation.initial.MainDriverFragment;
import com.bribeza.driver.presentation.request.presenters.TripRequestPresenter;
import com.bribeza.driver.presentation.request.views.TripRequestView;
import com.bribeza.driver.utils.DateUtils;
import com.bribeza.driver.utils.GeocoderUtils;
import com.bribeza.driver.utils.InternetUtils;
import com.bribeza.driver.utils.MapHelper;
import com.bribeza.driver.utils.Utils;
import com.bribeza.driver.utils.routers.MainRouter;

import java.util.List;

import javax.inject.Inject;

import mobi.torrinex.yolosocketworker.models.YoloEtaModel;
import mobi.torrinex.yolosocketworker.models.emit.YoloChangeDestinationEmitModel;

public class TripRequestFragment extends BaseLocationFragment<TripRequestView, TripRequestPresenter> implements TripRequestView, OnBackPressedListener {

    //region Statics
    public static final String BUNDLE_ETA = "eta";
    /**
     * Argument and saved-state keys read back in onViewCreated and onViewStateRestored.
     */
    private static final String BUNDLE_RIDE_INFO = "ride_info";
    private static final String BUNDLE_STATE = "state";
    /**
     * Delay in milliseconds (3000, three seconds) before the postDelayed re-enable helpers restore
     * the swipe button.
     */
    private static final long EVENT_TIMEOUT = 3000;

    /**
     * The swipe handler advances through these values in ascending order, 0 to 1 to 2, and the
     * view callbacks compare state against them to pick pickup or destination.
     */
    public static final int STATE_REQUEST_ACCEPTED = 0;
    public static final int STATE_CONFIRMED = 1;
    public static final int STATE_TRIP_STARTED = 2;
    //endregion

    //region UI Elements
    @BindView(R.id.bottomLayout)
    ViewGroup bottomLayout;

    @BindView(R.id.riderBottomSheetLayout)
    ViewGroup riderBottomSheetLayout;

    @BindView(R.id.riderNotifiedLayout)
    ViewGroup riderNotifiedLayout;

    @BindView(R.id.swipeLayout)
    ViewGroup swipeLayout;

    @BindView(R.id.swipeTextView)
    TextView swipeTextView;

    @BindView(R.id.swipeBackTextView)
    TextView swipeBackTextView;

    @BindView(R.id.riderNameTextView)
    TextView riderNameTextView;

    @BindView(R.id.place_name_textview)
    TextView placeNameTextView;

    @BindView(R.id.plusTextView)
    TextView plusTextView;

    @BindView(R.id.topLayoutTextView)
    TextView topLayoutTextView;

    @BindView(R.id.riderStatusTextView)
    TextView riderStatusTextView;

    @BindView(R.id.cancelTextView)
    TextView cancelTextView;
    //endregion

    private int state = STATE_REQUEST_ACCEPTED;
    /**
     * Built in initBottomSheet during onViewCreated, before any state method reads it.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private RideInfo rideInfo;
    /**
     * Null until DriverMapFragment calls back; addEndMarker and drawRoute check it, while
     * addBeginMarker is only reached from inside that callback or from the receiver registered
     * there.
     */
    private GoogleMap map;
    /**
     * Set by addBeginMarker and included in addEndMarker's camera bounds, so the begin marker must
     * be placed first, as both branches of the map callback do.
     */
    private LatLng beginLatLng;
    private LatLng endLatLng;
    private Marker beginMarker;
    private Marker endMarker;

    @Inject
    MainRouter mainRouter;

    private MainDriverComponent mainDriverComponent;

    /**
     * Latest route from setDirectionResponse; read only to build the ETA sent when the ride is
     * aborted.
     */
    private DirectionResponse directionResponse;

    /**
     * Kept so drawRoute can remove the previous line before adding the new one.
     */
    private Polyline routeLine;

    /**
     * Both values travel in the arguments bundle so they survive recreation; RideInfo must be
     * Serializable for putSerializable.
     */
    public static TripRequestFragment newInstance(int state, RideInfo rideInfo) {
        TripRequestFragment tripRequestFragment = new TripRequestFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_STATE, state);
        bundle.putSerializable(BUNDLE_RIDE_INFO, rideInfo);
        tripRequestFragment.setArguments(bundle);
        return tripRequestFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trip_request;
    }

    @Override
    protected void injectDependencies() {
        // createPresenter reads this component, so it depends on this method having run first.
        mainDriverComponent = App.getComponent().plus(new MainDriverModule());
        mainDriverComponent.inject(this);
    }

    @Override
    public TripRequestPresenter createPresenter() {
        return mainDriverComponent.tripRequestPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Arguments give the starting step; on recreation onViewStateRestored runs later and
        // overwrites state with the saved value.
        rideInfo = (RideInfo) getArguments().getSerializable(BUNDLE_RIDE_INFO);
        state = getArguments().getInt(BUNDLE_STATE);
        initBottomSheet();
        initSwipeLayout();
        setRideInfo();
        // The map fragment and its callback are set up only on first creation; on a recreated
        // screen the callback is not set again, so map, markers and the receiver stay unset.
        if (savedInstanceState == null) {
            DriverMapFragment driverMapFragment = DriverMapFragment.newInstance(true);
            driverMapFragment.setOnMapReadyCallback(googleMap -> {
                map = googleMap;

                // Registered only once the map exists, because the receiver's rideBegan places
                // markers on it.
                registerReceiver();

                // Pads the map by the top layout height and the rider sheet peek height so the
                // markers and route are not hidden under those overlays.
                driverMapFragment.setPadding((int) getResources().getDimension(R.dimen.height_top_layout), (int) getResources().getDimension(R.dimen.peek_height_rider_layout));
                // A trip already under way shows the pickup without zooming and lets rideBegan
                // frame both points; otherwise the camera zooms to the pickup and a route to it is
                // requested.
                if (state == STATE_TRIP_STARTED) {
                    addBeginMarker(false);
                    rideBegan();
                } else {
                    addBeginMarker(true);
                    presenter.getDirectionToPickUp(rideInfo.getBeginLatitude(), rideInfo.getBeginLongitude());
                }
            });
            getFragmentManager().beginTransaction().replace(R.id.tripMapContainer, driverMapFragment).commit();
        }
    }

    private void initBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(riderBottomSheetLayout);
        // Keeps the plus/minus label in step when the user drags the sheet instead of tapping it.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        plusTextView.setText(R.string.minus);
                        break;

                    case BottomSheetBehavior.STATE_COLLAPSED:
                        plusTextView.setText(R.string.plus);
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    private void initSwipeLayout() {
        // Null token and an always-true canDismiss make every completed swipe count.
        swipeLayout.setOnTouchListener(new SwipeDismissTouchListener(swipeLayout, null, new SwipeDismissTouchListener.DismissCallbacks() {
            @Override
            public boolean canDismiss(Object token) {
                return true;
            }

            @Override
            public void onDismiss(View view, Object token) {
                // The layout stays hidden until initBeginRideState or initEndRideState makes it
                // visible again.
                view.setVisibility(View.GONE);
                // The swipe advances the trip to its next step
                switch (state) {
                    case STATE_REQUEST_ACCEPTED:
                        // The swipe does not change state itself; state moves to confirmed in
                        // onConfirmed and to trip started when the receiver gets
                        // ride_began_action.
                        presenter.confirm();
                        break;

                    case STATE_CONFIRMED:
                        presenter.startTrip();
                        break;

                    case STATE_TRIP_STARTED:
                        presenter.endTrip();
                        break;

                    default:
                        break;
                }
            }
        }));
    }

    /**
     * Restores the end-trip layout after EVENT_TIMEOUT; the isAdded check skips the views if the
     * fragment has been detached by then.
     */
    private void reenableEndRideButton() {
        swipeTextView.postDelayed(() -> {
            if (isAdded()) {
                initEndRideState();
            }
        }, EVENT_TIMEOUT);
    }

    private void reenableBeginRideButton() {
        swipeTextView.postDelayed(() -> {
            if (isAdded()) {
                initBeginRideState();
            }
        }, EVENT_TIMEOUT);

    }

    /**
     * Shows the pickup place before the trip starts and the destination after; with null rideInfo
     * both labels keep their layout text.
     */
    private void setRideInfo() {
        if (rideInfo != null) {
            riderNameTextView.setText(rideInfo.getRiderName());
            switch (state) {
                case STATE_REQUEST_ACCEPTED:
                case STATE_CONFIRMED:
                    placeNameTextView.setText(rideInfo.getBeginPlace());
                    break;

                case STATE_TRIP_STARTED:
                    placeNameTextView.setText(rideInfo.getEndPlace());
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Any sheet state other than collapsed, such as expanded or settling, collapses the sheet;
     * either way the rider-notified banner is hidden, which also shrinks the peek height.
     */
    @OnClick(R.id.riderBottomSheetLayout)
    public void riderBottomSheetLayoutClick() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            plusTextView.setText(R.string.minus);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            plusTextView.setText(R.string.plus);
        }
        hideRiderNotifiedLayout();
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a recreated screen resumes at the same step rather than the one in the
        // arguments.
        outState.putInt(BUNDLE_STATE, state);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            state = savedInstanceState.getInt(BUNDLE_STATE);
        }
    }

    /**
     * Zoom 17 frames the pickup closely when animate is true.
     */
    private void addBeginMarker(boolean animate) {
        beginLatLng = new LatLng(rideInfo.getBeginLatitude(), rideInfo.getBeginLongitude());

        beginMarker = addMarker(beginLatLng, R.drawable.marker_rider_location);

        if (animate) {
            CameraPosition cameraPosition = new CameraPosition.Builder().target(beginLatLng).zoom(17).build();
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    private void addEndMarker(boolean animate) {
        if (map != null) {
            endLatLng = new LatLng(rideInfo.getEndLatitude(), rideInfo.getEndLongitude());

            endMarker = addMarker(endLatLng, R.drawable.marker_end_rider_location);

            if (animate) {
                LatLngBounds bounds = LatLngBounds.builder().include(beginLatLng).include(endLatLng).build();
                // Frames pickup and destination together with 20 px of padding inside the map
                // view.
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 20));
            }
        }
    }

    private Marker addMarker(LatLng latLng, @DrawableRes int resId) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        // MapHelper turns the drawable into the marker's bitmap icon.
        markerOptions.icon(MapHelper.getMarkerIconFromDrawable(getContext().getDrawable(resId)));

        return map.addMarker(markerOptions);

    }

    @OnClick(R.id.openNavigatorLayout)
    public void openNavigatorLayoutOnClick() {
        // The navigator targets the pickup before the trip starts and the destination after.
        Location lastLocation = presenter.getLastLocation();
        switch (state) {
            case STATE_REQUEST_ACCEPTED:
            case STATE_CONFIRMED:
                MapHelper.openRoute(getActivity(), lastLocation.getLatitude(), lastLocation.getLongitude(), rideInfo.getBeginLatitude(), rideInfo.getBeginLongitude());
                break;

            case STATE_TRIP_STARTED:
                MapHelper.openRoute(getActivity(), lastLocation.getLatitude(), lastLocation.getLongitude(), rideInfo.getEndLatitude(), rideInfo.getEndLongitude());
                break;

            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onConfirmed() {
        initBeginRideState();
    }

    /**
     * Refuses to fall back once the trip has started. The peek grows by the banner height so the
     * banner shows in the collapsed sheet: if the peek is 100 px and the banner 48 px, it peeks at
     * 148 px until hideRiderNotifiedLayout sets it back to 100.
     */
    private void initBeginRideState() {
        if (state != STATE_TRIP_STARTED) {
            state = STATE_CONFIRMED;
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            bottomSheetBehavior.setPeekHeight((int) (bottomSheetBehavior.getPeekHeight() + getResources().getDimension(R.dimen.height_rider_notified_layout)));
            riderNotifiedLayout.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.VISIBLE);
            swipeTextView.setText(R.string.start_trip);
        }
    }

    @Override
    public void onTripStarted(double driverLat, double driverLon, double riderLat, double riderLon) {
        if (state != STATE_TRIP_STARTED) {
            getActivity().sendBroadcast(MainDriverFragment.getBeginRideIntent(GeocoderUtils.getLocationName(getActivity(), driverLat, driverLon)
                    , driverLat, driverLon));
        }

    }

    /**
     * Unlike onTripStarted, this sends its broadcast whatever the current state.
     */
    @Override
    public void onTripEnded(double driverLat, double driverLon, double riderLat, double riderLon) {
        getActivity().sendBroadcast(MainDriverFragment.getEndRideIntent(GeocoderUtils.getLocationName(getActivity(), driverLat, driverLon)
                , driverLat, driverLon));
    }

    private void initEndRideState() {
        // Run first so the place label switches to the destination, since state is already trip
        // started when rideBegan gets here.
        setRideInfo();
        topLayoutTextView.setText(R.string.on_trip);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        hideRiderNotifiedLayout();
        riderStatusTextView.setText(R.string.to_be_dropped_off);
        riderStatusTextView.setTextColor(getResources().getColor(R.color.red));
        swipeLayout.setVisibility(View.VISIBLE);
        swipeTextView.setText(R.string.end_trip);
        swipeTextView.setBackground(getContext().getDrawable(R.drawable.button_red_shape));
        swipeBackTextView.setBackground(getContext().getDrawable(R.drawable.button_red_shape));
        // Cancelling is turned off and greyed out once the rider is on board.
        cancelTextView.setEnabled(false);
        cancelTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_line));
    }

    @Override
    public void drawRoute(List<LatLng> points) {
        // A null list keeps the current line; with no map the old line is still removed and
        // nothing replaces it.
        if (points != null) {
            if (routeLine != null) {
                routeLine.remove();
            }

            if (map != null) {
                routeLine = map.addPolyline(new PolylineOptions()
                        .addAll(points)
                        .width(12)
                        .color(ContextCompat.getColor(getActivity(), R.color.colorAccent))
                        .geodesic(true));
            }
        }
    }

    @Override
    public void setDirectionResponse(DirectionResponse directionResponse) {
        this.directionResponse = directionResponse;
    }

    private void hideRiderNotifiedLayout() {
        // The visibility check keeps a second call from resetting the peek height again.
        if (riderNotifiedLayout.getVisibility() == View.VISIBLE) {
            bottomSheetBehavior.setPeekHeight((int) getResources().getDimension(R.dimen.peek_height_rider_layout));
            riderNotifiedLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCallRider(String phoneNumber) {
        // ACTION_CALL dials at once and needs the CALL_PHONE permission; permission results reach
        // the presenter through onRequestPermissionsResult.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNumber));

        startActivity(intent);
    }

    @OnClick(R.id.callTextView)
    public void callTextViewOnClick() {
        presenter.callRider(rideInfo.getRiderPhone());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the codes are passed on; this is where the REQUEST_CHECK_SETTINGS result from the
        // settings dialog below returns.
        presenter.onActivityResult(requestCode, resultCode);
    }

    @Override
    public void onLocationSettingsUnsuccessful(ResolvableApiException e) throws IntentSender.SendIntentException {
        // Opens the system dialog that lets the user fix location settings, started from the
        // activity with REQUEST_CHECK_SETTINGS.
        e.startResolutionForResult(getActivity(), LocationAwarePresenter.REQUEST_CHECK_SETTINGS);
    }

    @Override
    public void onCurrentLocation(Location lastLocation, boolean isCenterMapNeeded) {
        // Each delivered location re-requests a route to the current target, pickup before the
        // trip and destination after, only when the network is available.
        switch (state) {
            case STATE_REQUEST_ACCEPTED:
            case STATE_CONFIRMED:
                if(InternetUtils.isInternetAvailable(getActivity()))
                presenter.getDirection(lastLocation.getLatitude(), lastLocation.getLongitude(), rideInfo.getBeginLatitude(), rideInfo.getBeginLongitude());
                break;

            case STATE_TRIP_STARTED:
                if(InternetUtils.isInternetAvailable(getActivity()))
                presenter.getDirection(lastLocation.getLatitude(), lastLocation.getLongitude(), rideInfo.getEndLatitude(), rideInfo.getEndLongitude());
                break;

            default:
                break;
        }
    }

    @OnClick(R.id.cancelTextView)
    public void cancelTextViewOnClick() {
        showAbortRideDialog();
    }

    /**
     * Null before the first route has arrived.
     */
    private YoloEtaModel getEtaModelFromDirection() {
        if (directionResponse == null) {
            return null;
        }
        // Uses the first leg of the first route, converting its distance with
        // Utils.getDistanceInKM and its duration with DateUtils.getTimeInMins.
        Leg leg = directionResponse.getRoutes().get(0).getLegs().get(0);
        return new YoloEtaModel(Utils.getDistanceInKM(leg.getDistance().getValue()), DateUtils.getTimeInMins(leg.getDuration().getValue()));
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location updates feed onCurrentLocation, which refreshes the route.
        presenter.startLocationUpdates();
    }

    /**
     * Frames pickup and destination, asks for a route from the last known location to the
     * destination, then restyles the sheet for ending the trip.
     */
    private void rideBegan() {
        addEndMarker(true);
        Location lastLocation = presenter.getLastLocation();
        if(InternetUtils.isInternetAvailable(getActivity()))
        presenter.getDirection(lastLocation.getLatitude(), lastLocation.getLongitude(), rideInfo.getEndLatitude(), rideInfo.getEndLongitude());
        initEndRideState();
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ride_began_action");
        // From Android 13 the receiver is registered as not exported, so only broadcasts from this
        // app reach it; older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(rideBeganBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(rideBeganBroadcastReceiver, filter);
        }
    }

    private BroadcastReceiver rideBeganBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "ride_began_action":
                    // State is set before rideBegan so that setRideInfo shows the destination.
                    state = STATE_TRIP_STARTED;
                    rideBegan();
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        // The receiver is registered only after the map callback runs, so unregistering a receiver
        // that was never registered throws IllegalArgumentException, which is caught here.
        try {
            getActivity().unregisterReceiver(rideBeganBroadcastReceiver);
        } catch (IllegalArgumentException ignored) {

        }
        super.onDestroy();
    }

    private void showAbortRideDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(R.layout.dialog_bottom_abort_ride);

        Button btnYes = (Button) bottomSheetDialog.findViewById(R.id.btn_yes);
        // The abort broadcast carries the ETA from the last route, or null if no route has
        // arrived, before this screen is popped from the back stack.
        btnYes.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
            Intent intent = new Intent("abort_ride_request_action");
            intent.putExtra(BUNDLE_ETA, getEtaModelFromDirection());
            getActivity().sendBroadcast(intent);
            getFragmentManager().popBackStackImmediate();
        });
        Button btnNo = (Button) bottomSheetDialog.findViewById(R.id.btn_no);
        btnNo.setOnClickListener(view -> bottomSheetDialog.dismiss());
        bottomSheetDialog.show();
    }

    public void destinationChanged(YoloChangeDestinationEmitModel changedDestination) {
        // The array holds longitude at index 0 and latitude at index 1.
        double[] location = changedDestination.getActualLocation().getLocation();
        // rideInfo is updated in every step, so a later start uses the new destination even if the
        // change came before the trip began.
        rideInfo.setEndLatitude(location[1]);
        rideInfo.setEndLongitude(location[0]);
        rideInfo.setEndPlace(changedDestination.getActualLocation().getPlace());
        if (state == STATE_TRIP_STARTED) {
            // No marker when the map of a recreated screen never called back
            if (endMarker != null) {
                endMarker.remove();
            }
            // Placed without animation; addEndMarker does nothing while map is null.
            addEndMarker(false);
            placeNameTextView.setText(rideInfo.getEndPlace());
            if(InternetUtils.isInternetAvailable(getActivity())) {
                Location lastLocation = presenter.getLastLocation();

                presenter.getDirection(lastLocation.getLatitude(), lastLocation.getLongitude(), rideInfo.getEndLatitude(), rideInfo.getEndLongitude());
            }
            openNavigationDialog();
        }
    }

    /**
     * Opens outside navigation from the last known location to the current destination.
     */
    private void openNavigationDialog() {
        Location lastLocation = presenter.getLastLocation();
        MapHelper.openRoute(getActivity(), lastLocation.getLatitude(), lastLocation.getLongitude(),
                rideInfo.getEndLatitude(), rideInfo.getEndLongitude());
    }
}
