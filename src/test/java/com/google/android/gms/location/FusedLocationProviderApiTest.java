package com.google.android.gms.location;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.gms.common.api.GoogleApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FusedLocationProviderApiTest {

    @Test
    public void handsPlatformFixesToTheListenerUntilRemoved() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        List<Location> received = new ArrayList<>();
        LocationListener listener = received::add;
        List<Boolean> connected = new ArrayList<>();
        GoogleApiClient client = new GoogleApiClient.Builder(app)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override public void onConnected(Bundle bundle) {
                        connected.add(true);
                    }

                    @Override public void onConnectionSuspended(int cause) {
                    }
                })
                .build();
        client.connect();
        assertTrue(client.isConnected());
        assertEquals(1, connected.size());

        LocationRequest request = new LocationRequest().setInterval(1000).setFastestInterval(1000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationServices.FusedLocationApi.requestLocationUpdates(client, request, listener);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).simulateLocation(fix());
        shadowOf(app.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertEquals(41.0082, received.get(0).getLatitude(), 1e-9);

        LocationServices.FusedLocationApi.removeLocationUpdates(client, listener);
        shadowOf(app.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shadowOf(locationManager).simulateLocation(fix());
        shadowOf(app.getMainLooper()).idle();
        assertEquals(1, received.size());
    }

    private static Location fix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(41.0082);
        fix.setLongitude(28.9784);
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return fix;
    }
}
