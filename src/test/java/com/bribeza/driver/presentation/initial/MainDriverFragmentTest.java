/*
 * Exercises the main driver screen after a login: the socket and its foreground service, the
 * location permission and the GPS request interval, the car marker and camera on the map, and the
 * online/offline switch. setUp logs in through StandIns, opens MainActivity and keeps its
 * LocationManager, so tests can read the shadow's location requests and inject fixes.
 * grantLocation comes before fix and interval in every test that uses them, and the first location
 * test shows that no GPS request exists before the grant.
 */
package com.bribeza.driver.presentation.initial;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.widget.TextView;

import com.bribeza.driver.App;
import com.bribeza.driver.MainActivity;
import com.bribeza.driver.R;
import com.bribeza.driver.StandIns;
import com.bribeza.driver.presentation.service.LocationService;
import com.bribeza.driver.presentation.service.SocketService;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen against the stand-ins: socket, services, location stream, map and availability (J5-J8, J38).
 */
@RunWith(RobolectricTestRunner.class)
public class MainDriverFragmentTest {

    private StandIns standIns;
    private MainActivity activity;
    private LocationManager locationManager;

    @Before
    public void setUp() throws Exception {
        standIns = new StandIns().login();
        activity = standIns.openApp();
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    @After
    public void tearDown() {
        standIns.stop();
    }

    @Test
    public void mainScreenConnectsTheSocketAndRunsSocketService() {
        // openApp saw the server take a /yolo socket whose userId is the driver's id
        Notification notification = shadowOf(standIns.service(SocketService.class)).getLastForegroundNotification();
        // The socket service runs in the foreground with the app's own title, and the driver
        // starts offline.
        assertEquals(activity.getString(R.string.foreground_service_title), shadowOf(notification).getContentTitle());
        assertEquals(activity.getString(R.string.offline), availabilityText());
    }

    @Test
    public void mainScreenWithoutTheDriverIdSaysTheSocketCouldNotStart() {
        // A login whose profile never came: the token is kept, the driver's id is not
        standIns.app.pause().stop().destroy();
        // The id is cleared only after the first activity is gone, so only the new activity below
        // sees it missing.
        App.getComponent().preferencesRepository().setUserId(null);
        // A fresh activity over the same preferences, so the main screen starts with a token but
        // no driver id.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The message dialog, under the home sheet's loading overlay
        standIns.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing()
                && dialog.findViewById(R.id.messageTextView) != null && "Something went wrong, try again please"
                .equals(((TextView) dialog.findViewById(R.id.messageTextView)).getText().toString())));
    }

    @Test
    public void grantedLocationStreamsFixesAtTheServerSetInterval() {
        assertTrue(shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        grantLocation();
        assertNotNull(shadowOf(standIns.service(LocationService.class)).getLastForegroundNotification());
        // Offline, the server asks for a fix every 30 s; online, every 5 s
        assertEquals(30000, interval());
        standIns.setOnline(activity, true);
        assertEquals(5000, interval());

        fix(41.01, 28.97);
        // Waits on index 1 because the socket keeps longitude first and latitude second, as the
        // next assertion shows.
        standIns.await(() -> standIns.socket.driverLocation(standIns.driverId)[1] == 41.01);
        assertArrayEquals(new double[]{28.97, 41.01}, standIns.socket.driverLocation(standIns.driverId), 1e-9);
    }

    @Test
    public void carMarkerFollowsTheFixesAndRecentres() {
        grantLocation();
        standIns.setOnline(activity, true);
        GoogleMap map = ((DriverMapFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(DriverMapFragment.TAG)).getMap();
        // The car glides in place over one update interval (30 s if still offline then) after the map got
        // its padding; a fix during a glide is dropped
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(31));
        fix(41.01, 28.97);
        assertEquals(new LatLng(41.01, 28.97), map.getCameraPosition().target);
        // The camera recentres on the fix at zoom level 14.
        assertEquals(14, map.getCameraPosition().zoom, 0);
        // It glides to the fix over one update interval (5 s online)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(1, map.getMarkers().size());
        assertEquals(new LatLng(41.01, 28.97), map.getMarkers().get(0).getPosition());

        // Moves the camera away, so the button's click must bring it back.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40.9, 29.1), 10));
        activity.findViewById(R.id.myLocationImageView).performClick();
        // Back on the last fix, which the preferences keep as floats
        assertEquals(41.01, map.getCameraPosition().target.latitude, 1e-5);
        assertEquals(28.97, map.getCameraPosition().target.longitude, 1e-5);
    }

    @Test
    public void availabilitySwitchGoesOnlineAndOfflineAtTheServer() {
        standIns.setOnline(activity, true);
        // The socket server records status 300 after going online.
        assertEquals(300, standIns.socket.driverStatus(standIns.driverId));
        assertEquals(activity.getString(R.string.online), availabilityText());

        standIns.setOnline(activity, false);
        // It records 305 after going offline.
        assertEquals(305, standIns.socket.driverStatus(standIns.driverId));
        assertEquals(activity.getString(R.string.offline), availabilityText());
    }

    /** Answers the map's location permission request with a grant, as the system dialog does. */
    private void grantLocation() {
        // Reads the request the map made, so the answer can carry its request code.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);
        // Granting on the shadow as well as calling the callback makes later permission checks
        // pass too.
        shadowOf(activity).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        standIns.pump();
    }

    private void fix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Stamps both the wall clock and the elapsed-realtime clock with now, so the fix carries
        // current times.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The shadow delivers the fix to registered listeners, and pump then runs what they post
        // to the main thread.
        shadowOf(locationManager).simulateLocation(fix);
        standIns.pump();
    }

    private long interval() {
        // Interval of the first GPS request; the test expects it to change from 30000 to 5000
        // after going online.
        return shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).get(0).getIntervalMillis();
    }

    private String availabilityText() {
        return ((TextView) activity.findViewById(R.id.availabilityTextView)).getText().toString();
    }
}
