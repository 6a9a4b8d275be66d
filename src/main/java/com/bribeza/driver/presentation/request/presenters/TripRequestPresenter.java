/*
 * Drives the trip request screen. Confirm, start and end are delayed briefly before the view is
 * told. A route between two points is fetched and its decoded first route is passed to the view. A
 * phone call to the rider is placed once the call permission is held. Locations come from
 * locationInteractor's last known fix and routes from tripRequestInteractor. riderPhoneNumber
 * links callRider to the permission result, so a call blocked at first goes through when the grant
 * arrives.
 */
package com.bribeza.driver.presentation.request.presenters;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import com.google.maps.android.PolyUtil;
import com.bribeza.driver.model.interactors.LocationInteractor;
import com.bribeza.driver.model.interactors.TripRequestInteractor;
import com.bribeza.driver.model.interactors.YoloSocketInteractor;
import com.bribeza.driver.model.repositories.PreferencesRepository;
import com.bribeza.driver.presentation.base.LocationAwarePresenter;
import com.bribeza.driver.presentation.request.views.TripRequestView;
import com.bribeza.driver.utils.PermissionsHelper;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class TripRequestPresenter extends LocationAwarePresenter<TripRequestView>   {

    /**
     * Request code that ties the call-phone permission request in callRider to its result in
     * onRequestPermissionsResult.
     */
    private static final int RC_CALL_PHONE = 8001;

    private TripRequestInteractor tripRequestInteractor;
    private LocationInteractor locationInteractor;

    /**
     * Overwritten in startTrip and endTrip with the driver's last location. Nothing else in this
     * class reads them.
     */
    private double riderLat;
    private double riderLon;

    /**
     * Kept so onRequestPermissionsResult can retry the call after the user grants permission.
     */
    private String riderPhoneNumber;

    public TripRequestPresenter(Context context,
                                PreferencesRepository preferencesRepository,
                                LocationInteractor locationInteractor,
                                YoloSocketInteractor yoloSocketInteractor,
                                TripRequestInteractor tripRequestInteractor) {
        super(context, preferencesRepository, yoloSocketInteractor);
        this.locationInteractor = locationInteractor;
        this.tripRequestInteractor = tripRequestInteractor;
    }

    public void confirm() {
        // onConfirmed fires after a 200 ms timer rather than at once.
        subscribe(Observable.timer(200, TimeUnit.MILLISECONDS), (n) -> {
            getView().onConfirmed();
        });
    }

    public void startTrip() {
        subscribe(Observable.timer(200, TimeUnit.MILLISECONDS), (n) -> {
            // riderLat and riderLon take the same location as the driver's coordinates, so
            // onTripStarted receives two identical pairs.
            Location location = locationInteractor.getLastLocation();
            riderLat = location.getLatitude();
            riderLon = location.getLongitude();
            getView().onTripStarted(location.getLatitude(),
                    location.getLongitude(),
                    riderLat,
                    riderLon);
        });
    }

    public void endTrip() {
        subscribe(Observable.timer(200, TimeUnit.MILLISECONDS), (n) -> {
            // As in startTrip, both coordinate pairs passed to onTripEnded are the driver's last
            // location.
            Location location = locationInteractor.getLastLocation();
            riderLat = location.getLatitude();
            riderLon = location.getLongitude();
            getView().onTripEnded(location.getLatitude(),
                    location.getLongitude(),
                    riderLat,
                    riderLon);
        });
    }

    public void callRider(String number) {

        riderPhoneNumber = number;

        // With no view attached, the number is still stored but no permission check or call
        // happens.
        if (isViewAttached()) {
            boolean hasPermission = PermissionsHelper.checkPermissions(getView(), RC_CALL_PHONE, Manifest.permission.CALL_PHONE);
            // If permission is missing, nothing is called here. The call is retried from
            // onRequestPermissionsResult if a grant comes back under RC_CALL_PHONE.
            if (hasPermission) {
                getView().onCallRider(riderPhoneNumber);
            }
        }
    }

    public void getDirection(double beginLat, double beginLong, double endLat, double endLong) {
        addSubscription(tripRequestInteractor.getDirection(beginLat, beginLong, endLat, endLong)
                .subscribe(directionResponse -> {
                    // A response is used only when its first route and that route's overview
                    // polyline are non-null. An empty or partial response is dropped without
                    // telling the view.
                    if (isViewAttached() && directionResponse != null && directionResponse.getRoutes() != null && !directionResponse.getRoutes().isEmpty()
                        && directionResponse.getRoutes().get(0) != null && directionResponse.getRoutes().get(0).getOverviewPolyline() != null) {
                        getView().setDirectionResponse(directionResponse);
                        // PolyUtil.decode turns the encoded polyline string into the LatLng list
                        // that drawRoute takes. setDirectionResponse runs first, so the view
                        // already holds the full response when it draws.
                        getView().drawRoute(PolyUtil.decode(directionResponse.getRoutes().get(0).getOverviewPolyline().getPoints()));
                    }
                }, throwable -> {
                    // handleError gets the error first. Only an error it does not handle reaches
                    // showError, and only while a view is attached.
                    if (!handleError(throwable))
                        if (isViewAttached()) {
                            getView().showError(throwable.getMessage());
                        }
                }));
    }

    public void getDirectionToPickUp(double pickUpLat, double pickUpLong) {
        // The origin is the last known location, so the route starts wherever the device last had
        // a fix.
        Location location = locationInteractor.getLastLocation();
        getDirection(location.getLatitude(), location.getLongitude(), pickUpLat, pickUpLong);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, grantResults);
        // Only the first grant result is checked. An empty array, as when the request is
        // cancelled, counts as denied and no call is made.
        if (requestCode == RC_CALL_PHONE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callRider(riderPhoneNumber);
            }
        }
    }
}
