/*
 * Shows a full-screen ride-request alert from a started service. The first start reads the ride
 * model from the intent, adds an overlay with the pickup place and a draining progress bar, loops
 * a sound at full music volume on the speakerphone, vibrates and starts a ten-second countdown.
 * Tapping the main layout accepts and the reject button rejects through YoloSocketInteractor;
 * either click runs a hole-scale animation that cancels the countdown and stops the service, as
 * the countdown's end does too. Each beep animation replays the sound and, with camera permission,
 * flashes the torch. onDestroy undoes all of it.
 */
package com.bribeza.driver.presentation.service;

import android.Manifest;
import android.animation.Animator;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.PixelFormat;
import android.hardware.camera2.CameraAccessException;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.noob.noobcameraflash.managers.NoobCameraManager;
import com.bribeza.driver.App;
import com.bribeza.driver.R;
import com.bribeza.driver.di.map.MainDriverModule;
import com.bribeza.driver.model.interactors.YoloSocketInteractor;
import com.bribeza.driver.presentation.request.CircleOverlayLayout;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import mobi.torrinex.yolosocketworker.models.YoloRiderRequestSuccessDataModel;

public class BeepService extends Service implements View.OnKeyListener, View.OnClickListener {
    /**
     * Intent extra key holding the serialized RideModel; getLaunchIntent writes it and
     * onStartCommand reads it.
     */
    private static final String BUNDLE_RIDE_MODEL = "ride_model";
    /**
     * Countdown tick interval in milliseconds; each tick redraws the progress bar.
     */
    private static final long COUNTDOWN_INTERVAL = 1;
    /**
     * Countdown length in milliseconds (10 * 1000 = 10 s), also the progress bar maximum, so
     * progress equals milliseconds left.
     */
    private static final int COUNTDOWN_TIME = 10 * 1000;
    /**
     * Length of the single vibration in milliseconds.
     */
    private static final long VIBRATE_TIME = 5000;
    /**
     * Passed to MediaPlayer.setVolume for both the left and right channels.
     */
    private static final float VOLUME = 10.0f;

    /**
     * Intent action that makes onStartCommand stop the service instead of starting the alert.
     */
    public static final String ACTION_STOP_SERVICE = "stop_service";
    /**
     * Milliseconds between torch toggles while blinking, so one on-off cycle takes 200 ms;
     * FLASHLIGHT_DELAY of 0 makes the first toggle immediate.
     */
    private static final long FLASHLIGHT_PERIOD = 100;
    private static final long FLASHLIGHT_DELAY = 0;

    @Inject
    YoloSocketInteractor yoloSocketInteractor;

    private WindowManager windowManager;
    private View view;


    private ViewGroup mainLayout;
    private TextView pickupLocationTextView;
    private ProgressBar progressBar;

    private CircleOverlayLayout circleOverlayLayout;

    private Vibrator vibrator;
    private Button btnReject;

    private MediaPlayer mediaPlayer;
    private CountDownTimer countDownTimer;
    private AudioManager audioManager;
    /**
     * Audio state saved before the alert changes it and put back by setPreviousVolume.
     */
    private int originalVolume;
    private int originalMode;
    private boolean originalSpeakerphoneOn;

    /**
     * True until the first onStartCommand that isn't a stop action; later starts skip the setup,
     * so one instance builds one overlay and one player.
     */
    private boolean isFirstStart;

    private YoloRiderRequestSuccessDataModel.RideModel rideModel;
    /**
     * Set only after NoobCameraManager initialises; read by toggleFlash and cleared by
     * releaseFlash, both synchronized.
     */
    private boolean isCameraManagerInited;
    /**
     * Blink timer whose task runs toggleFlash on the timer's own thread, not the main thread.
     */
    private Timer flashLightTimer;

    /**
     * Builds the start intent carrying the ride model as a Serializable extra under
     * BUNDLE_RIDE_MODEL.
     */
    public static Intent getLaunchIntent(Context context, YoloRiderRequestSuccessDataModel.RideModel rideModel) {
        Intent intent = new Intent(context, BeepService.class);
        intent.putExtra(BUNDLE_RIDE_MODEL, rideModel);
        return intent;
    }

    public BeepService() {
        // Injection happens in the constructor, so yoloSocketInteractor is set before any
        // lifecycle callback runs.
        App.getComponent().plus(new MainDriverModule()).inject(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set for each new service instance; onStartCommand clears it after the one-time setup.
        isFirstStart = true;

        // On Android O and later the service creates a notification channel and becomes a
        // foreground service with id 1 and an empty notification; earlier versions skip both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "my_channel_01";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);

            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);


            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle("")
                    .setContentText("").build();

            startForeground(1, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The stop action only requests stopSelf; it carries no ride, so it skips the setup below.
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case ACTION_STOP_SERVICE:
                    stopSelf();
                    return START_NOT_STICKY;
                default:
                    break;
            }
        }
        // Setup runs once per instance and its order matters. rideModel must be read before
        // initViews sets the pickup text, and views must exist before initListeners and
        // showBeepView use them. startTimer assigns the countDownTimer that the hole animation
        // cancels, which is fine because clicks only arrive after this method returns.
        if (isFirstStart) {
            isFirstStart = false;


            windowManager = ((WindowManager) getSystemService(WINDOW_SERVICE));
            rideModel = (YoloRiderRequestSuccessDataModel.RideModel) intent.getSerializableExtra(BUNDLE_RIDE_MODEL);

            initViews();

            startMediaPlayer();

            initListeners();

            showBeepView();

            startVibrator();

            startTimer();
        }
        // START_NOT_STICKY: if the system kills the service, it is not recreated until something
        // starts it again.
        return START_NOT_STICKY;
    }

    /**
     * Inflates the alert layout and makes the root focusable so onKey can receive key presses. The
     * progress bar starts full, at 10000 of 10000.
     */
    private void initViews() {
        view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragment_trip_request_beep, null);
        view.setOnKeyListener(this);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        btnReject = ((Button) view.findViewById(R.id.rejectButton));
        circleOverlayLayout = ((CircleOverlayLayout) view.findViewById(R.id.circleOverlayLayout));
        mainLayout = ((ViewGroup) view.findViewById(R.id.mainLayout));
        progressBar = ((ProgressBar) view.findViewById(R.id.progressBar));
        progressBar.setMax(COUNTDOWN_TIME);
        progressBar.setProgress(COUNTDOWN_TIME);
        pickupLocationTextView = ((TextView) view.findViewById(R.id.pickupLocationTextView));
        // Needs rideModel from the launch intent; the ride start's place is the only ride data
        // shown.
        pickupLocationTextView.setText(rideModel.getRideBegin().getPlace());
    }

    /**
     * Registers two animation hooks. The hole-scale animation, run after accept or reject, hides
     * the content and cancels the countdown when it starts and stops the service when it ends. The
     * beep animation calls playBeep each time it starts.
     */
    private void initListeners() {
        mainLayout.setOnClickListener(this);
        btnReject.setOnClickListener(this);
        circleOverlayLayout.setOnHoleScaleAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                mainLayout.setVisibility(View.INVISIBLE);
                // Without this, a countdown ending mid-animation would stop the service and remove
                // the overlay before the animation finishes.
                countDownTimer.cancel();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                stopSelf();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        circleOverlayLayout.setOnBeepAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                playBeep();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }


    /**
     * Adds the overlay. If the window manager refuses it, for example without overlay permission,
     * the error is printed and sound, vibration and countdown still run.
     */
    private void showBeepView() {
        try {
            windowManager.addView(view, createLayoutParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full-screen translucent overlay, using TYPE_SYSTEM_ERROR before Android O and
     * TYPE_APPLICATION_OVERLAY from O on, where the older system window types aren't allowed for
     * apps. The flags show it over the lock screen, turn the screen on, dismiss the keyguard and
     * let outside touches pass to other windows.
     */
    private WindowManager.LayoutParams createLayoutParams() {
        return new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                        ? WindowManager.LayoutParams.TYPE_SYSTEM_ERROR
                        : WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                        | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                PixelFormat.TRANSLUCENT
        );
    }

    /**
     * Loads notification_sound.mp3 from the app assets, switches audio to communication mode with
     * speakerphone, raises music volume to its maximum, then prepares and starts looping playback.
     * Any failure is logged and the rest of the alert goes on without sound.
     */
    private void startMediaPlayer() {
        try {
            mediaPlayer = new MediaPlayer();

            AssetFileDescriptor afd = getAssets().openFd("notification_sound.mp3");
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                    afd.getLength());
            // The descriptor can be closed once setDataSource has returned.
            afd.close();

            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // Communication mode plus speakerphone sends the sound to the loudspeaker; both are
            // restored with the volume.
            originalMode = audioManager.getMode();
            originalSpeakerphoneOn = audioManager.isSpeakerphoneOn();
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setSpeakerphoneOn(true);
            // Saves the current music volume into originalVolume before raising it, so
            // setPreviousVolume can put it back.
            setMaxVolume();

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepare();
            mediaPlayer.setVolume(VOLUME, VOLUME);
            // Looping keeps the sound going until the player is released in onDestroy.
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        } catch (Exception ex) {
            Log.e("YOLO_ERROR", ex.getMessage(), ex);

        }
    }

    /**
     * One vibration of VIBRATE_TIME (5 s); onDestroy cancels it if the alert ends sooner.
     */
    private void startVibrator() {
        try {
            vibrator = ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE));
            vibrator.vibrate(VIBRATE_TIME);
        } catch (Exception ex) {
            Log.e("YOLO_ERROR", ex.getMessage(), ex);
        }
    }

    /**
     * Counts down COUNTDOWN_TIME, requesting a tick every millisecond, and each tick sets the bar
     * to the milliseconds left, so after 4 s it shows about 6000 of 10000. At zero it empties the
     * bar and calls stopSelf, which tears the alert down through onDestroy.
     */
    private void startTimer() {
        countDownTimer = new CountDownTimer(COUNTDOWN_TIME, COUNTDOWN_INTERVAL) {

            @Override
            public void onTick(long leftTimeInMilliseconds) {
                progressBar.setProgress((int) (leftTimeInMilliseconds));
            }

            @Override
            public void onFinish() {
                progressBar.setProgress(0);
                stopSelf();
            }
        };

        countDownTimer.start();
    }

    /**
     * Runs each time a beep animation starts; start() on the looping player keeps or resumes
     * playback. The torch is used only while camera permission is granted, and the camera manager
     * is initialised at most once.
     */
    private void playBeep() {
        mediaPlayer.start();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            initCameraManager();
            enableFlashLight();
        }
    }

    /**
     * A failed init leaves the flag false, so toggleFlash does nothing and the next beep tries
     * again.
     */
    private void initCameraManager() {
        if (!isCameraManagerInited) {
            try {
                NoobCameraManager.getInstance().init(this);
                isCameraManagerInited = true;
            } catch (CameraAccessException ex) {
                ex.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On API 21 and 22 each beep toggles the torch once, so it alternates on and off between
     * beeps; on other versions each beep starts a blink timer.
     */
    private void enableFlashLight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            toggleFlash();
        } else {
            blinkFlashLight();
        }
    }

    /**
     * Toggles every FLASHLIGHT_PERIOD ms from now until cancelled by the next beep or by
     * onDestroy.
     */
    private void blinkFlashLight() {
        // One blinking timer at a time, so onDestroy cancels the only one.
        if (flashLightTimer != null) {
            flashLightTimer.cancel();
        }
        flashLightTimer = new Timer();
        flashLightTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                toggleFlash();
            }
        }, FLASHLIGHT_DELAY, FLASHLIGHT_PERIOD);
    }

    /**
     * Synchronized with releaseFlash: a tick on the timer's thread never toggles during or after the release.
     */
    private synchronized void toggleFlash() {
        // Skips the toggle when init failed or releaseFlash has already cleared the flag; camera
        // errors are printed and the next tick tries again.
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
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Callback sources are stopped first: countdown, vibration, then flash timer. Player,
        // volume, flash and overlay are released afterwards.
        // Both are missing when the service only ever got the stop action.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (flashLightTimer != null) {
            flashLightTimer.cancel();
        }
        // Each release step tolerates a missing resource, so teardown also works when setup never
        // ran or stopped partway.
        releaseMediaPlayer();
        setPreviousVolume();
        releaseFlash();
        removeView();


        super.onDestroy();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                removeView();
                break;
            default:
                break;
        }

        return true;//consume all key events
    }

    /**
     * Errors are caught because the view may already be removed by the back key or never added,
     * and windowManager is still null when the service only got the stop action.
     */
    private void removeView() {
        try {
            windowManager.removeView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mainLayout:
                acceptRideRequest();
                break;
            case R.id.rejectButton:
                rejectClick();
                break;

        }
    }

    /**
     * The accept is sent only while the interactor has a ride id; the animation runs either way,
     * so the alert closes even without one.
     */
    private void acceptRideRequest() {
        if (yoloSocketInteractor.getRideId() != null) {
            yoloSocketInteractor.acceptRideRequest();
        }
        circleOverlayLayout.animateHoleScale();
    }

    /**
     * Mirrors acceptRideRequest but sends a rejection; both end through the hole-scale animation
     * that stops the service.
     */
    private void rejectClick() {
        if (yoloSocketInteractor.getRideId() != null) {
            yoloSocketInteractor.rejectRideRequest();
        }
        circleOverlayLayout.animateHoleScale();
    }

    /**
     * Clears the flag before turning the torch off, so a blink tick that gets the lock afterwards
     * skips its toggle. release() is still called when turning off fails.
     */
    private synchronized void releaseFlash() {
        if (isCameraManagerInited) {
            isCameraManagerInited = false;
            try {
                NoobCameraManager.getInstance().turnOffFlash();
            } catch (CameraAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            NoobCameraManager.getInstance().release();
        }
    }

    /**
     * Setting the field to null makes a second call do nothing.
     */
    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                Log.e("YOLO_ERROR", e.getMessage(), e);
            }
        }
    }

    /**
     * Only the music stream changes, raised to its maximum with flags 0 so no volume UI is shown;
     * the previous level stays in originalVolume.
     */
    private void setMaxVolume() {
        if (audioManager != null) {
            originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        }
    }

    /**
     * Restores volume, speakerphone and mode in reverse order of startMediaPlayer; nothing happens
     * when audioManager was never obtained.
     */
    private void setPreviousVolume() {
        if (audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
            audioManager.setSpeakerphoneOn(originalSpeakerphoneOn);
            audioManager.setMode(originalMode);
        }
    }

}
