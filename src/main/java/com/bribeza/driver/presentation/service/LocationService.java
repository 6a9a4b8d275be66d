/*
 * Runs a foreground service that requests high-accuracy fused location updates through a
 * GoogleApiClient and passes each fix on to the rest of the app. onCreate starts the foreground
 * notification and, with fine location permission, connects the client. When the client connects,
 * connectionCallback builds the request from the stored driver status and registers this service
 * as the listener. Each fix is then saved to preferences, sent through the socket interactor and
 * broadcast inside the app package. createLocationRequest must run before startLocationUpdates,
 * because locationRequest stays null until it does. onDestroy removes the updates, disconnects the
 * client and releases the wake lock.
 */
package com.bribeza.driver.presentation.service;

import android.Manifest;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.bribeza.driver.App;
import com.bribeza.driver.MainActivity;
import com.bribeza.driver.R;
import com.bribeza.driver.di.location.LocationModule;
import com.bribeza.driver.model.interactors.YoloSocketInteractor;
import com.bribeza.driver.model.repositories.PreferencesRepository;
import com.bribeza.driver.utils.LocationUtils;
import com.bribeza.driver.utils.PermissionsHelper;

import javax.inject.Inject;

import mobi.torrinex.yolosocketworker.models.events.YoloDriverStatusEventSuccessDataModel;

/**
 * Implements the fused LocationListener so that requestLocationUpdates can register this service
 * itself, and fixes arrive in onLocationChanged.
 */
public class LocationService extends Service implements LocationListener {

    private static final String LOG_TAG = "locationuopdatee";

    /**
     * Action of the broadcast sent for every fix; receivers must be in this app's package.
     */
    public static final String ACTION_LOCATION_CHANGED = "location_changed";
    /**
     * Start-command action that rebuilds the request from the currently stored driver frequency.
     */
    public static final String ACTION_UPDATE_LOCATION_INTERVAL = "update_location_interval";
    /**
     * Start-command action that stops the service, which removes updates in onDestroy.
     */
    public static final String ACTION_STOP_LOCATION_UPDATES = "stop_location_updates";

    /**
     * Extra key under which the Location is put into the ACTION_LOCATION_CHANGED broadcast.
     */
    public static final String BUNDLE_LOCATION = "location";

    /**
     * Filled in by LocationService_MembersInjector during the constructor, so it is set before any
     * lifecycle callback runs.
     */
    @Inject
    PreferencesRepository preferencesRepository;

    @Inject
    YoloSocketInteractor yoloSocketInteractor;

    /**
     * Null until connectApiClient first runs; every connect replaces it with a new instance.
     */
    private GoogleApiClient googleApiClient;
    /**
     * Null until createLocationRequest runs; it is rebuilt on every connection and every interval
     * update.
     */
    private LocationRequest locationRequest;

    private NotificationCompat.Builder mNotificationBuilder;
    private NotificationManager mNotificationManager;

    /**
     * Used by startForeground and by the cancel in onDestroy, so both refer to the same
     * notification.
     */
    private static final int NOTIFICATION_ID = 1002;
    private static final int FOREGROUND_SERVICE_ID = 1002;

    /**
     * Acquired once, on the first successful connection, and held until onDestroy.
     */
    private PowerManager.WakeLock mWakelock;

    /**
     * Injection happens here rather than in onCreate, so the repository and interactor are ready
     * before onCreate connects the client.
     */
    public LocationService() {
        App.getComponent().plus(new LocationModule())
                .inject(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only driven through start intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(LOG_TAG, "LocationService onCreate");
        // The service enters the foreground before any location work starts.
        buildNotification();
        // Without fine location permission no client is built here; the first start after the
        // grant builds it in onStartCommand.
        if (PermissionsHelper.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            connectApiClient();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(LOG_TAG, "LocationService onStartCommand");
        // A START_STICKY restart can deliver a null intent; it and intents without an action only
        // build the client when onCreate could not for want of the permission.
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            Log.d(LOG_TAG, "LocationService onStartCommand:" + action);
            // Actions not listed here are ignored.
            switch (action) {
                case ACTION_UPDATE_LOCATION_INTERVAL:
                    // Used after the stored driver frequency changes, so the new interval takes
                    // effect without restarting the service.
                    updateLocationInterval();
                    break;

                case ACTION_STOP_LOCATION_UPDATES:
                    stopSelf();
                    break;
            }
        } else if (googleApiClient == null && PermissionsHelper.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            connectApiClient();
        }

        // START_STICKY lets the system recreate the service after it is killed; that restart is
        // the null-intent case handled above.
        return START_STICKY;
    }

    /**
     * Removes the current updates, rebuilds the request and registers again. If the client is not
     * connected, startLocationUpdates reconnects instead, and onConnected then rebuilds the
     * request a second time.
     */
    private void updateLocationInterval() {
        Log.d(LOG_TAG, "LocationService updateLocationInterval");
        stopLocationUpdates();
        createLocationRequest();
        startLocationUpdates();

    }

    private void startLocationUpdates() {
        Log.d(LOG_TAG, "LocationService startLocationUpdates");
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Updates can only be requested on a connected client; otherwise a fresh connect ends
            // in onConnected, which calls this method again.
            if (googleApiClient != null && googleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.requestLocationUpdates(
                        googleApiClient, locationRequest, this);
            } else {
                connectApiClient();
            }
        }
    }

    @Override
    public void onDestroy() {
        Log.d(LOG_TAG, "LocationService onDestroy");
        mNotificationManager.cancel(NOTIFICATION_ID);
        // Must run before disconnect, because stopLocationUpdates does nothing once the client is
        // no longer connected.
        stopLocationUpdates();
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        if (mWakelock != null)
            mWakelock.release();
        super.onDestroy();
    }

    /**
     * With a stored driver model, the frequency is multiplied by 1000 and used as both the
     * interval and the fastest interval in milliseconds. A frequency of 5 gives 5000 ms for both.
     * Without a model, the LocationUtils defaults are used for each.
     */
    private void createLocationRequest() {
        Log.d(LOG_TAG, "LocationService createLocationRequest");
        locationRequest = new LocationRequest();
        long interval;
        YoloDriverStatusEventSuccessDataModel yoloDriverModel = preferencesRepository.getDriverStatusModel();
        if (yoloDriverModel != null) {
            Log.d(LOG_TAG, "LocationService set interval driver model:" + yoloDriverModel.getFrequency() * 1000);
            interval = yoloDriverModel.getFrequency() * 1000;
            locationRequest.setFastestInterval(yoloDriverModel.getFrequency() * 1000);
        } else {
            interval = LocationUtils.DEFAULT_UPDATE_INTERVAL_IN_MILLISECONDS;
            Log.d(LOG_TAG, "LocationService set interval:" + interval);
            locationRequest.setFastestInterval(LocationUtils.DEFAULT_FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        }
        // Stores the interval actually in effect, so it can be read back from preferences.
        preferencesRepository.setCurrentLocationUpdateInterval(interval);
        locationRequest.setInterval(interval);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Does nothing when the client is null or not yet connected.
     */
    public void stopLocationUpdates() {
        Log.d(LOG_TAG, "LocationService stopLocationUpdates");
        if (googleApiClient != null && googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        }
    }

    /**
     * Each call builds a new client and replaces the field; the old one is disconnected first.
     */
    private void connectApiClient() {
        Log.d(LOG_TAG, "LocationService connectApiClient");
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(connectionCallback)
                .addApi(LocationServices.API)
                .build();
        // connect is asynchronous; the request is only made later, in
        // connectionCallback.onConnected.
        googleApiClient.connect();
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.d(LOG_TAG, "LocationService onLocationChanged");
        // Saves the fix, sends it over the socket and then broadcasts it, all in this order for
        // each fix.
        preferencesRepository.updateLastLocation(location);
        yoloSocketInteractor.updateLocation(location);
        sendLocationChangedIntent(location);
    }

    private void sendLocationChangedIntent(Location location) {
        Intent intent = new Intent(ACTION_LOCATION_CHANGED);
        // Setting the package limits delivery to receivers in this app.
        intent.setPackage(getPackageName());
        intent.putExtra(BUNDLE_LOCATION, location);
        sendBroadcast(intent);
    }

    private GoogleApiClient.ConnectionCallbacks connectionCallback = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(@Nullable Bundle bundle) {
            Log.d(LOG_TAG, "LocationService onConnected");
            // Runs on every connection, including the reconnect from startLocationUpdates, so each
            // new client gets a freshly built request.
            createLocationRequest();
            startLocationUpdates();

            // Keep CPU awake
            PowerManager mgr = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // A partial wake lock keeps the CPU running with the screen off so fixes keep being
            // delivered; the first connection takes it for the service's life, and onDestroy
            // releases it.
            if (mWakelock == null) {
                mWakelock = mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyWakelockTag");
                mWakelock.acquire();
            }
        }

        @Override
        public void onConnectionSuspended(int i) {
            // A suspension is only logged; updates are not requested again here.
            Log.d(LOG_TAG, "LocationService onConnectionSuspended");

        }
    };


    private void buildNotification() {
        mNotificationManager =
                (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent resultIntent = new Intent(this, MainActivity.class);
        // Tapping the ongoing notification opens MainActivity; FLAG_UPDATE_CURRENT reuses any
        // existing PendingIntent and updates its extras.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        mNotificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(getNotificationIcon())
                .setColor(ContextCompat.getColor(this, android.R.color.black))
                .setContentTitle(getString(R.string.foreground_service_title))
                .setOngoing(true)
                .setContentIntent(resultPendingIntent);

        startForeground(FOREGROUND_SERVICE_ID, mNotificationBuilder.build());
    }

    private int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_notification_logo_white : R.drawable.ic_notification_logo_white;
    }
}
