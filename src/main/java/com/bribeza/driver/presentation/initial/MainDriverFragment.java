/*
 * Hosts the driver's main screen. It holds a map, a bottom navigation bar that swaps child screens
 * through the driver router, and an availability switch whose changes go to the presenter. Ride
 * events arrive as broadcasts and are turned into presenter calls. The presenter answers through
 * the MainDriverView methods here: these show or hide the trip request screen, wake and unlock the
 * device, or play a looping alert under a blocking bottom-sheet dialog. Trip-request shows and
 * hides that arrive while the fragment is paused are stored in flags and replayed in onResume, and
 * each registration change of the receiver is reported to SocketService.
 */
package com.bribeza.driver.presentation.initial;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.location.Location;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;

import com.bribeza.driver.App;
import com.bribeza.driver.R;
import com.bribeza.driver.di.map.MainDriverComponent;
import com.bribeza.driver.di.map.MainDriverModule;
import com.bribeza.driver.model.source.local.data.RideInfo;
import com.bribeza.driver.presentation.base.BaseLocationFragment;
import com.bribeza.driver.presentation.base.OnBackPressedListener;
import com.bribeza.driver.presentation.custom.BottomNavigationViewHelper;
import com.bribeza.driver.presentation.initial.presenters.MainDriverPresenter;
import com.bribeza.driver.presentation.initial.views.MainDriverView;
import com.bribeza.driver.presentation.request.TripRequestFragment;
import com.bribeza.driver.presentation.service.LocationService;
import com.bribeza.driver.presentation.service.SocketService;
import com.bribeza.driver.utils.Utils;
import com.bribeza.driver.utils.routers.MainDriverRouter;
import com.bribeza.driver.utils.routers.MainRouter;

import javax.inject.Inject;

import mobi.torrinex.yolosocketworker.models.YoloEtaModel;
import mobi.torrinex.yolosocketworker.models.YoloRiderRequestSuccessDataModel;
import mobi.torrinex.yolosocketworker.models.emit.YoloChangeDestinationEmitModel;

public class MainDriverFragment extends BaseLocationFragment<MainDriverView, MainDriverPresenter>
        implements MainDriverView, OnBackPressedListener {

    /**
     * Passed as both channel gains to MediaPlayer.setVolume when the alert sound starts.
     */
    private static final float VOLUME = 10;
    /**
     * Request code that ties the result of the overlay-permission settings screen back to
     * onActivityResult.
     */
    private static int ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 5469;
    @BindView(R.id.bottomNavigationView) BottomNavigationView bottomNavigationView;
    @BindView(R.id.availabilityView) AvailabilityView availabilityView;
    /**
     * Broadcast action names. The receiver's filter lists all but RIDE_BEGAN_ACTION, which
     * rideBegan sends out to other receivers.
     */
    public static final String ACCEPT_RIDE_REQUEST_ACTION = "accept_ride_request_action";
    public static final String REJECT_RIDE_REQUEST_ACTION = "reject_ride_request_action";
    public static final String BEGIN_RIDE_ACTION = "begin_ride_action";
    public static final String END_RIDE_ACTION = "end_ride_action";
    public static final String ABORT_RIDE_REQUEST_ACTION = "abort_ride_request_action";
    public static final String RIDE_BEGAN_ACTION = "ride_began_action";

    /**
     * Extra keys written by getRideIntent and read back by beginRide and endRide.
     */
    public static final String BUNDLE_PICK_UP_PLACE_NAME = "pick_up_place_name";
    public static final String BUNDLE_PICK_UP_LATITUDE = "pick_up_latitude";
    public static final String BUNDLE_PICK_UP_LONGITUDE = "pick_up_longitude";

    @Inject MainRouter mainRouter;
    @Inject MainDriverRouter mainDriverRouter;
    private MainDriverComponent mainDriverComponent;
    /**
     * Kept in a field so enableDriver can detach and reattach this same listener around a
     * programmatic change.
     */
    private AvailabilityView.AvailabilityListener availabilityListener = available -> presenter.setDriverMode(available);
    private MediaPlayer mediaPlayer;
    /**
     * These three audio settings are captured by playNotificationSound and written back by
     * setPreviousVolume when the alert is released.
     */
    private int originalVolume;
    private int originalMode;
    private boolean originalSpeakerphoneOn;
    private AudioManager audioManager;
    private PowerManager.WakeLock wakeLock;
    /**
     * Status and ride stored by showTripRequest while paused and replayed by onResume; -1 is the
     * value before any such store.
     */
    private int currentStatus = -1;
    /**
     * Set in onResume and cleared in onPause; decides whether trip-request changes run at once or
     * are deferred.
     */
    private boolean isResumed;
    /**
     * Deferred flags consumed by onResume, which handles the hide before the show.
     */
    private boolean needToHideTripRequest;
    private boolean needToShowTripRequest;
    private RideInfo currentRideInfo;

    public static MainDriverFragment newInstance() {
        return new MainDriverFragment();
    }

    /**
     * Maps each received action to one handler or presenter call. Begin, end, abort and
     * ride_request_requested read extras; the other socket events carry no payload, and an action
     * with no case does nothing.
     */
    private BroadcastReceiver rideRequestEventBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("YOLO_SOCKET_SERVICE", "MainDriverFragment rideRequestEventBroadcastReceiver onReceive");
            switch (intent.getAction()) {
                case BEGIN_RIDE_ACTION:
                    beginRide(intent);
                    break;
                case END_RIDE_ACTION:
                    endRide(intent);
                    break;
                case ABORT_RIDE_REQUEST_ACTION:
                    // The ETA travels as a Serializable extra; if it is missing, null is passed on
                    // unchanged.
                    YoloEtaModel eta = (YoloEtaModel) intent.getSerializableExtra("eta");
                    abortRideRequest(eta);
                    break;
                case "ride_request_requested": {
                    YoloRiderRequestSuccessDataModel.RideModel rideModel = (YoloRiderRequestSuccessDataModel.RideModel) intent.getSerializableExtra("ride_model");
                    presenter.requestRequested(rideModel);
                }
                break;
                case "ride_request_accepted":
                    presenter.requestAccepted();
                    break;
                case "ride_request_invalidride":
                    presenter.requestInvalidRide();
                    break;
                case "ride_request_aborted_driver":
                    presenter.requestAbortedDriver();
                    break;
                case "ride_request_aborted_rider":
                    presenter.requestAbortedRider();
                    break;
                case "ride_request_abort_failed":
                    presenter.requestAbortFailed();
                    break;
                case "ride_end":
                    presenter.requestRideEnd();
                    break;
                case "ride_began":
                    presenter.requestRideBegan();
                    break;
            }
        }
    };

    /**
     * Builds a broadcast that this fragment's receiver turns into presenter.beginRide with the
     * same place and coordinates.
     */
    public static Intent getBeginRideIntent(String pickUpPlaceName, double pickUpLatitude, double pickUpLongitude) {
        Intent intent = new Intent(BEGIN_RIDE_ACTION);
        return getRideIntent(intent, pickUpPlaceName, pickUpLatitude, pickUpLongitude);
    }

    /**
     * Same as the begin intent, but the receiver routes it to presenter.endRide.
     */
    public static Intent getEndRideIntent(String pickUpPlaceName, double pickUpLatitude, double pickUpLongitude) {
        Intent intent = new Intent(END_RIDE_ACTION);
        return getRideIntent(intent, pickUpPlaceName, pickUpLatitude, pickUpLongitude);
    }

    @NonNull
    private static Intent getRideIntent(Intent intent, String pickUpPlaceName, double pickUpLatitude, double pickUpLongitude) {
        intent.putExtra(BUNDLE_PICK_UP_PLACE_NAME, pickUpPlaceName);
        intent.putExtra(BUNDLE_PICK_UP_LATITUDE, pickUpLatitude);
        intent.putExtra(BUNDLE_PICK_UP_LONGITUDE, pickUpLongitude);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_driver;
    }

    @Override
    protected void injectDependencies() {
        // The component is a child of the app component with MainDriverModule added.
        // createPresenter reads this field, so it fails unless this method has run first.
        mainDriverComponent = App.getComponent().plus(new MainDriverModule());
        mainDriverComponent.inject(this);
    }

    @Override
    @NonNull
    public MainDriverPresenter createPresenter() {
        return mainDriverComponent.mainDriverPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both routers are given this fragment's manager, and the views and callbacks below rely
        // on that. mainRouter drives the outer fragmentContainer and mainDriverRouter the tab
        // container.
        mainRouter.setup(R.id.fragmentContainer, getFragmentManager());
        mainDriverRouter.setup(R.id.mainDriverFragmentContainer, getFragmentManager());
    }

    public void checkOverlayPermission() {
        // Below Android M nothing happens. On M and later, the system settings screen for drawing
        // over other apps opens only while that permission is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getActivity())) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getActivity().getPackageName()));
            startActivityForResult(intent, ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE);
        }

    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE) {
            // Returning from that screen without the permission opens it again.
            if (!Settings.canDrawOverlays(getActivity())) {
                checkOverlayPermission();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Utils.setupLightStatusBar(getActivity().getWindow(), false);
        checkOverlayPermission();
        BottomNavigationViewHelper.removeShiftMode(bottomNavigationView);
        // Each known tab swaps the child screen in mainDriverFragmentContainer. An unknown item
        // returns false, and BottomNavigationView then leaves that item unselected.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            boolean result = true;
            switch (item.getItemId()) {
                case R.id.homeItem:
                    mainDriverRouter.showInitialDriverFragment();
                    break;
                case R.id.reservationItem:
                    mainDriverRouter.showReservationFragment();
                    break;
                case R.id.earningItem:
                    mainDriverRouter.showEarningFragment();
                    break;
                case R.id.helpItem:
                    mainDriverRouter.showHelpFragment();
                    break;
                case R.id.accountItem:
                    mainDriverRouter.showAccountFragment();
                    break;
                default:
                    result = false;
                    break;
            }
            return result;
        });

        // The map is created only on a first start; after a restore the fragment manager brings
        // back the existing map. The home screen is shown once the new map reports ready.
        if (savedInstanceState == null) {
            DriverMapFragment driverMapFragment = new DriverMapFragment();
            driverMapFragment.setOnMapReadyCallback(googleMap -> mainDriverRouter.showInitialDriverFragment());

            getFragmentManager().
                    beginTransaction().
                    replace(R.id.mapContainer, driverMapFragment, DriverMapFragment.TAG).
                    commit();
        }

        // The switch listener is attached after the views are bound, then the presenter starts its
        // socket worker and connects.
        availabilityView.setAvailabilityListener(availabilityListener);
        presenter.initSocketWorkerAndConnect();
    }

    @Override
    public void enableDriver(boolean enable) {
        // The listener is removed while the state is set, so this programmatic change has no
        // listener to reach the presenter; it is then put back.
        availabilityView.setAvailabilityListener(null);
        availabilityView.setAvailable(enable);
        availabilityView.setAvailabilityListener(availabilityListener);
    }

    @Override
    public void showLoading() {
        showOverlay();
    }

    @Override
    public void hideLoading() {
        hideOverlay();
    }

    @Override
    public boolean onBackPressed() {
        boolean result;
        // Back presses go to the current tab screen when it implements OnBackPressedListener, and
        // its answer is returned. With no screen, or one that doesn't implement it, the result is
        // true.
        Fragment fragment = mainDriverRouter.getFragmentManager().findFragmentById(R.id.mainDriverFragmentContainer);
        if (fragment != null && fragment instanceof OnBackPressedListener) {
            OnBackPressedListener onBackPressedListenerFragment = (OnBackPressedListener) fragment;
            result = onBackPressedListenerFragment.onBackPressed();
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public void showTripRequest(int status, RideInfo rideInfo) {
        // While paused, the request is stored instead of shown. A later call overwrites the stored
        // status and ride, so only the latest one is replayed.
        if (isResumed) {
            mainRouter.showTripRequestFragment(status, rideInfo);
        } else {
            needToShowTripRequest = true;
            this.currentStatus = status;
            currentRideInfo = rideInfo;
        }
    }

    @Override
    public void rideRequestAccepted() {
        // Dismisses the lock screen and turns the screen on so the request is visible. If the
        // fragment is not resumed, it asks Utils to resume the app.
        removeKeyguard();
        wakeLock();
        if (!isResumed) {
            Utils.resumeAppFromBackground(getActivity());
        }
    }

    private void removeKeyguard() {
        // The keyguard lock object is not kept, so nothing in this class re-enables the lock
        // screen.
        KeyguardManager keyguardManager = (KeyguardManager) getActivity().getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock keyguardLock = keyguardManager.newKeyguardLock("MyKeyguardLock");
        keyguardLock.disableKeyguard();
    }

    /**
     * One lock at a time: the previous one is released before a new one wakes the screen, and the last at onDestroy.
     */
    private void wakeLock() {
        PowerManager pm = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        releaseWakeLock();
        // FULL_WAKE_LOCK combined with ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire. It is
        // acquired without a timeout, so it stays held until releaseWakeLock.
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "TAG");
        wakeLock.acquire();
    }

    private void releaseWakeLock() {
        // Does nothing when there is no lock or it is no longer held, so wakeLock and onDestroy
        // can both call it.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public void hideTripRequestFragment() {
        if (isResumed) {
            mainRouter.hideTripRequestFragment();
        } else {
            // A hide after a pending show cancels it; a show that comes later still runs after the hide.
            needToHideTripRequest = true;
            needToShowTripRequest = false;
        }
    }

    @Override
    public void toastMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;

        // Each flag is cleared before its action, so a later resume does not replay it.
        if (needToHideTripRequest) {
            needToHideTripRequest = false;
            mainRouter.hideTripRequestFragment();
        }

        if (needToShowTripRequest) {
            needToShowTripRequest = false;
            // Posted: a hide above pops the old trip screen only once the resume is done, and until
            // then the router takes the new request for one already showing.
            bottomNavigationView.post(() -> mainRouter.showTripRequestFragment(currentStatus, currentRideInfo));
        }
    }

    @Override
    public void onPause() {
        // The flag is cleared before super.onPause, so from here on trip-request changes wait for
        // the next onResume.
        isResumed = false;
        super.onPause();
    }

    private void beginRide(Intent intent) {
        String pickUpPlaceName = intent.getStringExtra(BUNDLE_PICK_UP_PLACE_NAME);
        // A missing coordinate reads as 0 and a missing name as null; both go to the presenter
        // unchanged.
        double pickUpLatitude = intent.getDoubleExtra(BUNDLE_PICK_UP_LATITUDE, 0);
        double pickUpLongitude = intent.getDoubleExtra(BUNDLE_PICK_UP_LONGITUDE, 0);
        presenter.beginRide(pickUpPlaceName, pickUpLatitude, pickUpLongitude);
    }

    private void endRide(Intent intent) {
        String pickUpPlaceName = intent.getStringExtra(BUNDLE_PICK_UP_PLACE_NAME);
        double pickUpLatitude = intent.getDoubleExtra(BUNDLE_PICK_UP_LATITUDE, 0);
        double pickUpLongitude = intent.getDoubleExtra(BUNDLE_PICK_UP_LONGITUDE, 0);

        presenter.endRide(pickUpPlaceName, pickUpLatitude, pickUpLongitude);
    }

    private void abortRideRequest(YoloEtaModel eta) {
        presenter.abortRideRequest(eta);
        // The ride id is read from the presenter after abortRideRequest, so the cancel-tags screen
        // gets whatever id the presenter holds at that point.
        mainRouter.showCancelTagsFragment(presenter.getRideId(), eta);
    }

    @Override
    public void rideBegan() {
        // The receiver's filter lacks RIDE_BEGAN_ACTION, so this broadcast goes to other
        // receivers, not back to this fragment.
        getActivity().sendBroadcast(new Intent(RIDE_BEGAN_ACTION));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The receiver is registered on the activity, not tied to resume, so events still arrive
        // while paused and are deferred by showTripRequest and hideTripRequestFragment.
        registerReceiver();
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACCEPT_RIDE_REQUEST_ACTION);
        filter.addAction(REJECT_RIDE_REQUEST_ACTION);
        filter.addAction(BEGIN_RIDE_ACTION);
        filter.addAction(END_RIDE_ACTION);
        filter.addAction(ABORT_RIDE_REQUEST_ACTION);
        filter.addAction("ride_request_requested");
        filter.addAction("ride_request_accepted");
        filter.addAction("ride_request_invalidride");
        filter.addAction("ride_request_aborted_driver");
        filter.addAction("ride_request_aborted_rider");
        filter.addAction("ride_request_abort_failed");
        filter.addAction("ride_end");
        filter.addAction("ride_began");
        // Not exported where the system allows it: only this app's own broadcasts reach the ride actions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(rideRequestEventBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(rideRequestEventBroadcastReceiver, filter);
        }
        // Tells SocketService the receiver is live; onDestroy sends the matching unregistered
        // action.
        notifySocketServiceAboutReceiver(true);
        Log.d("YOLO_SOCKET_SERVICE", "MainDriverFragment registerReceiver");
    }

    @Override
    protected void onCurrentLocation(Location lastLocation, boolean isCenterMapNeeded) {

    }

    @Override
    public void onDestroy() {
        // The receiver is removed and the service told, then any alert is stopped with audio
        // settings restored, then the screen lock is released.
        getActivity().unregisterReceiver(rideRequestEventBroadcastReceiver);
        notifySocketServiceAboutReceiver(false);
        releaseMediaPlayer();
        releaseWakeLock();
        super.onDestroy();
    }

    private void notifySocketServiceAboutReceiver(boolean registered) {
        // Uses startService with an action as a command to SocketService; the service is started
        // if it is not already running.
        Intent intent = new Intent(getActivity(), SocketService.class);
        if (registered) {
            intent.setAction("main_driver_fragment_receiver_registered");
        } else {
            intent.setAction("main_driver_fragment_receiver_unregistered");
        }
        getActivity().startService(intent);
    }

    @Override
    public void updateLocationInterval() {
        // Sends the update_location_interval command to LocationService through startService.
        Intent intent = new Intent(getActivity(), LocationService.class);
        intent.setAction("update_location_interval");
        getActivity().startService(intent);
    }

    @Override
    public void showRateRiderScreen(String rideId) {
        mainRouter.showRateRiderFragment(rideId);
    }

    @Override
    public void destinationChanged(YoloChangeDestinationEmitModel changedDestination) {
        // The new destination reaches the trip request screen only while it is the fragment in
        // fragmentContainer; otherwise the change is dropped.
        TripRequestFragment tripRequestFragment = getTripRequestFragment();
        if (tripRequestFragment != null) {
            tripRequestFragment.destinationChanged(changedDestination);
        }
    }

    @Override
    public void startSocketService() {
        getActivity().startService(new Intent(getActivity(), SocketService.class));
    }

    @Override
    public void showRideAbortTripDialog() {
        // The sheet cannot be cancelled by touch or back. It closes through the yes button, which
        // also stops the looping alert and restores audio.
        BottomSheetDialog sheetDialog = new BottomSheetDialog(getContext());
        sheetDialog.setContentView(R.layout.dialog_bottom_abort_trip);

        Button btnYes = sheetDialog.findViewById(R.id.btn_yes);

        sheetDialog.setCanceledOnTouchOutside(false);
        sheetDialog.setCancelable(false);

        btnYes.setOnClickListener(v -> {
            releaseMediaPlayer();
            sheetDialog.dismiss();
        });

        sheetDialog.show();

        // Started after the sheet is shown; it loops until releaseMediaPlayer runs in the button
        // handler, a later alert or onDestroy.
        playNotificationSound();
    }

    @Override
    public void showChangingTripDialog(YoloChangeDestinationEmitModel changedDestination) {
        // Unlocks and wakes the device first, exactly as for an accepted request.
        rideRequestAccepted();

        BottomSheetDialog sheetDialog = new BottomSheetDialog(getContext());
        sheetDialog.setContentView(R.layout.dialog_bottom_changing_trip);

        Button btnYes = sheetDialog.findViewById(R.id.btn_yes);

        sheetDialog.setCanceledOnTouchOutside(false);
        sheetDialog.setCancelable(false);

        btnYes.setOnClickListener(v -> {
            releaseMediaPlayer();
            // The destination change is forwarded only when the driver confirms.
            destinationChanged(changedDestination);
            sheetDialog.dismiss();
        });

        sheetDialog.show();

        playNotificationSound();
    }


    private void playNotificationSound() {
        // A sound still looping from an earlier dialog is stopped and its volume and mode restored first.
        releaseMediaPlayer();
        // Any exception during loading or starting ends the attempt with no sound and nothing
        // logged.
        try {
            mediaPlayer = new MediaPlayer();
            // The mp3 is read from the app assets as a descriptor range; the descriptor is closed
            // once the player has taken it.
            AssetFileDescriptor assetFileDescriptor = getContext().getAssets().openFd("notification_trip.mp3");

            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(),
                    assetFileDescriptor.getLength());
            assetFileDescriptor.close();

            audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

            // Mode and speaker state are saved before switching to communication mode on the
            // loudspeaker, so setPreviousVolume can put them back.
            originalMode = audioManager.getMode();
            originalSpeakerphoneOn = audioManager.isSpeakerphoneOn();
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setSpeakerphoneOn(true);

            setMaxVolume();

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepare();
            mediaPlayer.setVolume(VOLUME, VOLUME);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        } catch (Exception ignored) {

        }
    }

    private void setMaxVolume() {
        if (audioManager != null) {
            // Saves the current music volume, then sets the stream to its maximum; flags 0 means
            // no volume UI is shown.
            originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                    0);
        }
    }

    private void releaseMediaPlayer() {
        // Audio is restored only when a player existed, so a second call does nothing.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
                mediaPlayer = null;
                setPreviousVolume();
            } catch (Exception e) {
                Log.e("YOLO_ERROR", e.getMessage(), e);
            }
        }
    }

    private void setPreviousVolume() {
        if (audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    originalVolume,
                    0);
            audioManager.setSpeakerphoneOn(originalSpeakerphoneOn);
            audioManager.setMode(originalMode);
        }
    }

    private TripRequestFragment getTripRequestFragment(){
        // Looks in the outer fragmentContainer through mainDriverRouter's manager, which is the
        // same manager both routers were given in onCreate.
        Fragment fragment = mainDriverRouter.getFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (fragment instanceof TripRequestFragment) {
            return (TripRequestFragment) fragment;
        }
        return null;
    }
}
