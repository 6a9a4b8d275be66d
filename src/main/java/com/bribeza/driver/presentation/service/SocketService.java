/*
 * Runs a foreground service that listens for ride events from the socket interactor and turns each
 * success code into an app-package broadcast. On a new ride request it stores the ride model,
 * passes its id to the interactor and starts BeepService. Start intents tell the service whether
 * the main driver fragment's receiver is registered. With no registered receiver, an accepted ride
 * brings MainActivity forward instead of being broadcast. The subscription is made in onCreate,
 * renewed after a stream error and disposed of in onDestroy.
 */
package com.bribeza.driver.presentation.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.bribeza.driver.App;
import com.bribeza.driver.MainActivity;
import com.bribeza.driver.R;
import com.bribeza.driver.di.map.MainDriverModule;
import com.bribeza.driver.model.interactors.YoloSocketInteractor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import mobi.torrinex.yolosocketworker.models.YoloRiderRequestSuccessDataModel;
import mobi.torrinex.yolosocketworker.utils.YoloSocketConstants;

public class SocketService extends Service {

    /**
     * Broadcast action for a ride request; the ride model goes under BUNDLE_RIDE_MODEL.
     */
    public static final String SERVICE_ACTION_RIDE_REQUEST_REQUESTED = "ride_request_requested";
    public static final String BUNDLE_RIDE_MODEL = "ride_model";

    /**
     * Broadcast actions sent for the matching socket codes, each restricted to this app's package.
     */
    public static final String SERVICE_ACTION_RIDE_REQUEST_ACCEPTED = "ride_request_accepted";
    public static final String SERVICE_ACTION_RIDE_REQUEST_INVALIDRIDE = "ride_request_invalidride";
    public static final String SERVICE_ACTION_RIDE_REQUEST_ABORTED_DRIVER = "ride_request_aborted_driver";
    public static final String SERVICE_ACTION_RIDE_REQUEST_ABORTED_RIDER = "ride_request_aborted_rider";
    public static final String SERVICE_ACTION_RIDE_REQUEST_ABORT_FAILED = "ride_request_abort_failed";
    public static final String SERVICE_ACTION_RIDE_END = "ride_end";
    public static final String SERVICE_ACTION_RIDE_BEGAN = "ride_began";

    /**
     * Start-command actions with which the main driver fragment reports when its receiver is added
     * or removed.
     */
    public static final String SERVICE_ACTION_MAIN_DRIVER_FRAGMENT_RECEIVER_REGISTERED = "main_driver_fragment_receiver_registered";
    public static final String SERVICE_ACTION_MAIN_DRIVER_FRAGMENT_RECEIVER_UNREGISTERED = "main_driver_fragment_receiver_unregistered";

    /**
     * Start-command actions that stop the service or bring MainActivity to the front.
     */
    public static final String SERVICE_ACTION_STOP_SOCKET_SERVICE = "stop_service";
    public static final String SERVICE_ACTION_RESUME_APP_FROM_BACKGROUND = "resume_app";

    private static final String LOG_TAG = "YOLO_SOCKET_SERVICE";

    /**
     * Used by startForeground and by the cancel in onDestroy, so both refer to the same
     * notification.
     */
    private static final int NOTIFICATION_ID = 1002;
    private static final int FOREGROUND_SERVICE_ID = 1002;

    @Inject
    YoloSocketInteractor yoloSocketInteractor;

    private NotificationCompat.Builder mNotificationBuilder;
    private NotificationManager mNotificationManager;

    /**
     * Chooses, for an accepted ride, between sending a broadcast and opening the app.
     */
    private boolean isMainFragmentReceiverRegistered;
    /**
     * Together with rideModel, decides whether registering the receiver replays the request
     * broadcast; every send method clears it.
     */
    private boolean rideRequested;
    /**
     * Last ride model received with RIDE_REQUEST_REQUESTED; it is the payload of
     * sendRequestedIntent.
     */
    private YoloRiderRequestSuccessDataModel.RideModel rideModel;
    private Disposable rideRequestSubscription;

    /**
     * Injection runs before onCreate, so yoloSocketInteractor is set when subscribeRideRequest
     * uses it.
     */
    public SocketService() {
        App.getComponent().plus(new MainDriverModule())
                .inject(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        log("onCreate");
        // The service enters the foreground before it subscribes to socket events.
        buildNotification();
        subscribeRideRequest();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        log("onStartCommand");
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            log("onStartCommand action:" + action);
            switch (action) {
                case SERVICE_ACTION_MAIN_DRIVER_FRAGMENT_RECEIVER_REGISTERED:
                    isMainFragmentReceiverRegistered = true;
                    // A pending request is replayed once to the newly registered receiver, and the
                    // flag is cleared so it is not sent again.
                    if (rideRequested && rideModel != null) {
                        rideRequested = false;
                        sendRequestedIntent();
                    }
                    break;

                case SERVICE_ACTION_MAIN_DRIVER_FRAGMENT_RECEIVER_UNREGISTERED:
                    isMainFragmentReceiverRegistered = false;
                    break;

                case SERVICE_ACTION_STOP_SOCKET_SERVICE:
                    // stopSelf leads to onDestroy, which disposes of the ride subscription.
                    stopSelf();
                    break;

                case SERVICE_ACTION_RESUME_APP_FROM_BACKGROUND:
                    openApp();
                    break;
            }
        }

        // START_STICKY restarts deliver a null intent, which changes nothing here; onCreate
        // subscribes again on recreation.
        return START_STICKY;
    }


    @Override
    public void onDestroy() {
        log("onDestroy");
        mNotificationManager.cancel(NOTIFICATION_ID);
        // Assigned in onCreate, so it is set by the time onDestroy runs.
        rideRequestSubscription.dispose();
        super.onDestroy();
    }

    private void buildNotification() {
        mNotificationManager =
                (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent resultIntent = new Intent(this, MainActivity.class);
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


    /**
     * Codes not listed below are ignored. An error in the stream ends the subscription under RxJava,
     * so it is logged and the service subscribes again; onDestroy disposes of it.
     */
    private void subscribeRideRequest() {
        rideRequestSubscription = yoloSocketInteractor.subscribeRideRequests()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getSuccess() != null) {
                        switch (response.getSuccess().getCode()) {
                            case YoloSocketConstants.RIDE_REQUEST_REQUESTED: {
                                log("RIDE_REQUEST_REQUESTED");
                                // The model is kept for a later replay in sendRequestedIntent, and
                                // its id is passed on to the interactor.
                                rideModel = response.getSuccess().getData().getRideObj();
                                yoloSocketInteractor.setRideId(rideModel.getId());
                                // From API 26, a service started in the background must use
                                // startForegroundService, and BeepService then has to call
                                // startForeground itself.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    startForegroundService(BeepService.getLaunchIntent(this, rideModel));
                                } else {
                                    startService(BeepService.getLaunchIntent(this, rideModel));
                                }
                                break;
                            }
                            case YoloSocketConstants.RIDE_REQUEST_ACCEPTED: {
                                log("RIDE_REQUEST_ACCEPTED");
                                // With no registered receiver the broadcast would go unheard, so
                                // the app is brought forward instead.
                                if (isMainFragmentReceiverRegistered) {
                                    sendAcceptedIntent();
                                } else
                                    openApp();
                                break;
                            }
                            case YoloSocketConstants.RIDE_REQUEST_INVALIDRIDE: {
                                log("RIDE_REQUEST_INVALIDRIDE");
                                sendInvalidRideIntent();
                                break;
                            }
                            case YoloSocketConstants.RIDE_REQUEST_ABORTED_DRIVER: {
                                log("RIDE_REQUEST_ABORTED_DRIVER");
                                sendAbortedDriverIntent();
                                break;
                            }
                            case YoloSocketConstants.RIDE_REQUEST_ABORTED_RIDER: {
                                log("RIDE_REQUEST_ABORTED_RIDER");
                                sendAbortedRiderIntent();
                                break;
                            }
                            case YoloSocketConstants.RIDE_REQUEST_ABORT_FAILED: {
                                log("RIDE_REQUEST_ABORT_FAILED");
                                sendAbortFailedIntent();
                                break;
                            }
                            case YoloSocketConstants.RIDE_END: {
                                log("RIDE_END");
                                sendRideEndIntent();
                                break;
                            }
                            case YoloSocketConstants.RIDE_BEGAN: {
                                log("RIDE_BEGAN");
                                sendRideBeganIntent();
                                break;
                            }
                        }
                    } else if (response.getError() != null) {
                        // A response carrying an error object is only logged; the subscription
                        // stays active.
                        log("RideRequest error:" + response.getError().getMessage());
                    }
                }, throwable -> {
                    log("RideRequest throwable:" + throwable.getMessage());
                    // Subscribing again replaces rideRequestSubscription, so onDestroy disposes of
                    // the newest subscription.
                    subscribeRideRequest();
                });
    }

    private void openApp() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK is required to start an activity from a service context; REORDER_TO_FRONT
        // brings an existing MainActivity forward rather than stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    private void sendRequestedIntent() {

        Intent intent = new Intent(SERVICE_ACTION_RIDE_REQUEST_REQUESTED);
        intent.setPackage(getPackageName());
        // putExtra needs RideModel to be Parcelable or Serializable, and receivers read it back
        // under BUNDLE_RIDE_MODEL.
        intent.putExtra(BUNDLE_RIDE_MODEL, rideModel);
        sendBroadcast(intent);
    }

    private void sendAcceptedIntent() {
        // Each later ride event clears rideRequested, so a receiver that registers afterwards is
        // not sent the old request.
        rideRequested = false;
        sendBroadcast(new Intent(SERVICE_ACTION_RIDE_REQUEST_ACCEPTED).setPackage(getPackageName()));

    }

    private void sendInvalidRideIntent() {
        rideRequested = false;
        sendBroadcast(new Intent(SERVICE_ACTION_RIDE_REQUEST_INVALIDRIDE).setPackage(getPackageName()));

    }

    private void sendAbortedDriverIntent() {
        rideRequested = false;
        sendBroadcast(new Intent(SERVICE_ACTION_RIDE_REQUEST_ABORTED_DRIVER).setPackage(getPackageName()));

    }

    private void sendAbortedRiderIntent() {
        rideRequested = false;
        sendBroadcast(new Intent(SERVICE_ACTION_RIDE_REQUEST_ABORTED_RIDER).setPackage(getPackageName()));

    }

    private void sendAbortFailedIntent() {
        rideRequested = false;
        sendBroadcast(new Intent(SERVICE_ACTION_RIDE_REQUEST_ABORT_FAILED).setPackage(getPackageName()));

    }

    private void sendRideEndIntent() {
        rideRequested = false;
        sendBroadcast(new Intent(SERVICE_ACTION_RIDE_END).setPackage(getPackageName()));

    }

    private void sendRideBeganIntent() {
        rideRequested = false;
        sendBroadcast(new Intent(SERVICE_ACTION_RIDE_BEGAN).setPackage(getPackageName()));
    }

    private void log(String message) {
        Log.d(LOG_TAG, message);
    }
}
