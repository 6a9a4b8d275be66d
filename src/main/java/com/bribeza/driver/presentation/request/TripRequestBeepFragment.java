/*
 * Runs the full-screen alert for an incoming trip request: it shows the pickup text, counts a
 * progress bar down over the presenter's beep time, plays a looping sound, vibrates, pulses the
 * overlay and, with camera permission, flashes the torch. A tap on the main layout broadcasts an
 * accept action and the reject button a reject action; both start the overlay's hole animation,
 * whose start hides the content and stops the countdown and whose end pops the back stack. If the
 * countdown runs out first, it pops the back stack itself. onStop releases the player and flash
 * and restores the saved audio settings; onDestroyView stops the countdown and vibration.
 */
package com.bribeza.driver.presentation.request;

import android.Manifest;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.hardware.camera2.CameraAccessException;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.noob.noobcameraflash.managers.NoobCameraManager;
import com.bribeza.driver.App;
import com.bribeza.driver.R;
import com.bribeza.driver.di.map.MainDriverComponent;
import com.bribeza.driver.di.map.MainDriverModule;
import com.bribeza.driver.presentation.base.BaseMvpFragment;
import com.bribeza.driver.presentation.base.OnBackPressedListener;
import com.bribeza.driver.presentation.request.presenters.TripRequestBeepPresenter;
import com.bribeza.driver.presentation.request.views.TripRequestBeepView;
import com.bribeza.driver.utils.PermissionsHelper;
import com.bribeza.driver.utils.routers.MainRouter;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class TripRequestBeepFragment extends BaseMvpFragment<TripRequestBeepView, TripRequestBeepPresenter>
        implements OnBackPressedListener {

    private static final String BUNDLE_PICKUP_LOCATION = "pickup_location";
    private static final float VOLUME = 10;
    /**
     * A single five-second vibration, started in prepareMediaPlayer and cut short by
     * onDestroyView.
     */
    private static final long VIBRATE_TIME = 5000;
    /**
     * Tick interval in milliseconds, so the bar is updated as often as CountDownTimer can deliver
     * ticks.
     */
    private static final long COUNTDOWN_INTERVAL = 1;
    private static final long FLASHLIGHT_DELAY = 0;
    /**
     * Each tick toggles the flash, so it is lit for 100 ms and dark for 100 ms, five blinks a
     * second.
     */
    private static final long FLASHLIGHT_PERIOD = 100;

    @BindView(R.id.mainLayout)
    ViewGroup mainLayout;
    @BindView(R.id.circleOverlayLayout)
    CircleOverlayLayout circleOverlayLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.pickupLocationTextView)
    TextView pickupLocationTextView;
    @Inject
    MainRouter mainRouter;

    /**
     * Kept from injectDependencies because createPresenter gets the presenter from it;
     * createPresenter depends on this field being set first.
     */
    private MainDriverComponent mainDriverComponent;
    private MediaPlayer mediaPlayer;
    private AudioManager audioManager;
    /**
     * The audio mode and speakerphone state are captured before the alert changes them, and onStop
     * writes them back.
     */
    private int originalMode;
    private boolean originalSpeakerphoneOn;
    private CountDownTimer countDownTimer;
    private Vibrator vibrator;
    private Timer flashLightTimer;
    /**
     * True only after the flash manager has been initialised; it gates toggling and releasing, and
     * toggleFlash reads it on the timer thread.
     */
    private boolean isCameraManagerInited;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trip_request_beep;
    }

    @Override
    protected void injectDependencies() {
        mainDriverComponent = App.getComponent().plus(new MainDriverModule());
        mainDriverComponent.inject(this);
    }

    public static TripRequestBeepFragment newInstance(String pickupLocation) {
        TripRequestBeepFragment fragment = new TripRequestBeepFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_PICKUP_LOCATION, pickupLocation);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public TripRequestBeepPresenter createPresenter() {
        return mainDriverComponent.tripRequestBeepPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pickup text comes from the bundle written by newInstance, so the fragment must be
        // created through newInstance or getArguments has nothing to read.
        pickupLocationTextView.setText(getArguments().getString(BUNDLE_PICKUP_LOCATION));
        // Order matters: the bar is set up before the timer starts ticking it down, and
        // initListeners comes last because it starts the pulse, whose start calls playBeep on the
        // player prepared just before.
        initProgressBar();
        startTimer();
        prepareMediaPlayer();
        initListeners();
    }

    private void initProgressBar() {
        // Max and progress both equal the beep time in milliseconds, so the bar starts full; with
        // a beep time of 30000 it holds 30000, and each tick sets the milliseconds left.
        progressBar.setMax((int) presenter.getBeepTime());
        progressBar.setProgress((int) presenter.getBeepTime());
    }

    private void startTimer() {
        countDownTimer = new CountDownTimer(presenter.getBeepTime(), COUNTDOWN_INTERVAL) {

            public void onTick(long leftTimeInMilliseconds) {
                progressBar.setProgress((int) leftTimeInMilliseconds);
            }

            // Timing out pops this fragment without sending any accept or reject broadcast.
            public void onFinish() {
                progressBar.setProgress(0);
                getFragmentManager().popBackStackImmediate();
            }
        };

        countDownTimer.start();
    }

    private void prepareMediaPlayer() {
        try {
            // All of these steps share one try block, so a failure at any step is logged and the
            // rest are skipped; a missing sound asset, for example, leaves audioManager null and
            // onStop then restores nothing.
            vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_TIME);
            mediaPlayer = new MediaPlayer();
            AssetFileDescriptor afd = getContext().getAssets().openFd("notification_sound.mp3");
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            // Restored with the player's release in onStop.
            originalMode = audioManager.getMode();
            originalSpeakerphoneOn = audioManager.isSpeakerphoneOn();
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setSpeakerphoneOn(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepare blocks until the player can start; looping keeps the sound going until
            // onStop releases the player.
            mediaPlayer.prepare();
            mediaPlayer.setVolume(VOLUME, VOLUME);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();

        } catch (Exception e) {
            Log.e("YOLO_ERROR", e.getMessage(), e);
        }

    }

    private void initListeners() {
        circleOverlayLayout.setOnHoleScaleAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mainLayout.setVisibility(View.INVISIBLE);
                // Cancelling the countdown here keeps onFinish from popping the back stack a
                // second time after the hole animation ends.
                countDownTimer.cancel();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Pops this fragment once the hole has fully opened, for both accept and reject.
                getFragmentManager().popBackStackImmediate();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Registering this listener also starts the pulse animation, so playBeep runs as the pulse
        // begins.
        circleOverlayLayout.setOnBeepAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                playBeep();
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // A tap anywhere on the main layout accepts; only the reject button declines.
        mainLayout.setOnClickListener(v -> {
            acceptRideRequest();
        });
    }

    private void playBeep() {
        mediaPlayer.start();
        // CAMERA_PERMISSION_REQUEST is the code matched in onRequestPermissionsResult. Without the
        // permission now, the flash can start only from there.
        if (PermissionsHelper.checkPermissions(this, PermissionsHelper.CAMERA_PERMISSION_REQUEST, Manifest.permission.CAMERA)) {
            // initCameraManager does nothing once the manager is initialised, so calling it on
            // every beep costs nothing.
            initCameraManager();
            enableFlashLight();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionsHelper.CAMERA_PERMISSION_REQUEST) {
            // Only the first result is checked because the camera is the only permission
            // requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initCameraManager();
                enableFlashLight();
            }
        }
    }

    private void initCameraManager() {
        // The flag is set only after init succeeds, so a failed attempt leaves toggling disabled
        // and lets a later call try again.
        if (!isCameraManagerInited) {
            try {
                NoobCameraManager.getInstance().init(getActivity());
                isCameraManagerInited = true;
            } catch (CameraAccessException ex) {
                ex.printStackTrace();
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
        }
    }

    private void enableFlashLight() {
        // On API 21 and 22 the flash is toggled once instead of blinking; on every other version
        // it blinks on a timer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            toggleFlash();
        } else {
            blinkFlashLight();
        }
    }

    private void blinkFlashLight() {
        // Any earlier timer is cancelled, so a second call, such as a permission grant after
        // playBeep, does not leave two timers toggling the same flash.
        if (flashLightTimer != null) {
            flashLightTimer.cancel();
        }
        flashLightTimer = new Timer();
        // Timer tasks run on the timer's own thread, which is why toggleFlash and releaseFlash are
        // synchronized on the fragment.
        flashLightTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                toggleFlash();
            }
        }, FLASHLIGHT_DELAY, FLASHLIGHT_PERIOD);
    }

    /**
     * The flag check sits inside the lock, so once releaseFlash has cleared the flag, a late timer
     * tick does nothing rather than reach the released manager.
     */
    private synchronized void toggleFlash() {
        try {
            if (isCameraManagerInited) {
                NoobCameraManager.getInstance().toggleFlash();
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the countdown here keeps onTick and onFinish from touching views after the view
        // is destroyed.
        countDownTimer.cancel();
        vibrator.cancel();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The timer is cancelled before the flash is released; a tick already waiting on the lock
        // still sees the cleared flag and does nothing.
        if (flashLightTimer != null) {
            flashLightTimer.cancel();
        }
        releaseMediaPlayer();
        releaseFlash();
        if (audioManager != null) {
            // Restores the values captured in prepareMediaPlayer; audioManager is null if that
            // setup failed before reaching it.
            audioManager.setSpeakerphoneOn(originalSpeakerphoneOn);
            audioManager.setMode(originalMode);
        }
    }

    private synchronized void releaseFlash() {
        if (isCameraManagerInited) {
            // Cleared first, under the same lock as toggleFlash, so no tick reaches the manager
            // while it shuts down.
            isCameraManagerInited = false;
            try {
                NoobCameraManager.getInstance().turnOffFlash();
            } catch (CameraAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            // The manager is released after the flash has been turned off, even if turning it off
            // threw.
            NoobCameraManager.getInstance().release();
        }
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
                // Nulling the field makes a second onStop skip the release.
                mediaPlayer = null;
            } catch (Exception e) {
                Log.e("YOLO_ERROR", e.getMessage(), e);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private void acceptRideRequest() {
        // Whatever acts on the acceptance must listen for this broadcast action; the fragment
        // itself only plays the closing animation.
        getActivity().sendBroadcast(new Intent("accept_ride_request_action"));
        circleOverlayLayout.animateHoleScale();
    }

    @OnClick(R.id.rejectButton)
    public void rejectClick() {
        getActivity().sendBroadcast(new Intent("reject_ride_request_action"));
        circleOverlayLayout.animateHoleScale();
    }
}
