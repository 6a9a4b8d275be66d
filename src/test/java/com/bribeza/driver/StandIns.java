package com.bribeza.driver;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;

import com.bribeza.driver.presentation.initial.DriverMapFragment;
import com.bribeza.driver.presentation.request.TripRequestFragment;
import com.bribeza.driver.presentation.service.BeepService;
import com.google.android.gms.maps.GoogleMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import mobi.torrinex.yolosocketworker.YoloSocketWorker;
import mobi.torrinex.yolosocketworker.models.events.YoloDriverStatusEventSuccessDataModel;
import standin.BackendServer;
import standin.DirectionsServer;
import standin.RideSocketServer;
import standin.Rider;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support shared by the job tests: starts the server stand-ins of stubs/standin on loopback, points the app at
 * them through the driver.* properties, logs a driver in through the app's interactors, and runs the services the
 * app starts (Robolectric only records startService) while the main looper is idled.
 * Make it in @Before (the app's component reads driver.api and driver.proxy on first use) and stop it in @After.
 */
public class StandIns {

    public static final String PHONE = "+905550001122";
    public static final String PASSWORD = "secret11";
    public static final String SEEDED_PHONE = "+905321234567";
    public static final String SEEDED_PASSWORD = "yolo1234";

    public final BackendServer backend = new BackendServer();
    public final DirectionsServer directions = new DirectionsServer();
    public final RideSocketServer socket = new RideSocketServer(backend);
    /** Set by login(): the socket's userId and the stored USER_ID. */
    public String driverId;
    private final Map<ComponentName, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;
    /** Set by requestRide(). */
    public Rider rider;
    /** Set by openApp(): pauses, stops, recreates or destroys the app's activity. */
    public ActivityController<MainActivity> app;

    public StandIns() throws IOException {
        System.setProperty("driver.api", backend.start());
        System.setProperty("driver.proxy", directions.start());
        System.setProperty("driver.socket", socket.start());
        // App.onCreate ran before the test set driver.socket: this is what it does with it.
        YoloSocketWorker.getSharedInstance().setAddress(socket.url());
        // Robolectric's MediaPlayer plays only sources it knows: the app's sounds play as 3 s clips.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /**
     * Registers the driver, activates it as the operator does, then logs in and loads the profile as the login
     * screen does: the preferences hold TOKEN and USER_ID, so MainActivity opens the main screen.
     */
    public StandIns login() {
        App.getComponent().loginInteractor()
                .register("emre.demir@example.com", "Emre", "Demir", PHONE, PASSWORD, "Istanbul", null).blockingFirst();
        backend.activateDriver(PHONE, "Fiat", "Egea");
        return login(PHONE, PASSWORD);
    }

    /** Logs in an existing driver, e.g. the seeded one with trips and reservations (stubs/standin/seed.json). */
    public StandIns login(String phone, String password) {
        App.getComponent().loginInteractor().login(phone, password, true).blockingFirst();
        driverId = App.getComponent().profileInteractor().getProfile().blockingFirst().getData().getId();
        return this;
    }

    /** Opens the app as the logged-in driver does (MainActivity shows the main screen); waits for its socket on /yolo. */
    public MainActivity openApp() {
        app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = app.get();
        await(() -> "/yolo".equals(socket.namespaceOf(driverId)));
        return activity;
    }

    /** Flips the main screen's availability switch; waits until the app has stored the status the server answered. */
    public void setOnline(MainActivity activity, boolean online) {
        activity.findViewById(R.id.availabilitySwitch).performClick();
        int code = online ? 300 : 305;
        await(() -> {
            YoloDriverStatusEventSuccessDataModel status = App.getComponent().preferencesRepository().getDriverStatusModel();
            return status != null && status.getStatusCode() == code;
        });
    }

    /** A rider asks for a ride from Taksim to Kadikoy; returns its id once the app's BeepService shows the request. */
    public String requestRide() throws Exception {
        if (rider == null) {
            socket.addRider("rider-1", "Ayse", "Yilmaz", "+905550009988");
            rider = new Rider(socket.url(), "rider-1");
        }
        String rideId = rider.requestRide("Taksim", 41.037, 28.985, "Kadikoy", 40.991, 29.027);
        await(() -> service(BeepService.class) != null);
        return rideId;
    }

    /** The ride request overlay that BeepService put on the window manager, or null. */
    public View overlay() {
        WindowManager windowManager = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            if (view.findViewById(R.id.pickupLocationTextView) != null) {
                return view;
            }
        }
        return null;
    }

    /**
     * Goes online, takes a ride request and accepts it on the overlay as the driver does; returns the trip screen once
     * it is on top with the route to the pickup drawn.
     */
    public TripRequestFragment acceptRide(MainActivity activity) throws Exception {
        setOnline(activity, true);
        requestRide();
        overlay().findViewById(R.id.mainLayout).performClick();
        await(() -> tripMap(activity) != null && !tripMap(activity).getPolylines().isEmpty());
        return (TripRequestFragment) top(activity);
    }

    /** The screen on top of MainActivity's fragment container. */
    public static Fragment top(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** The trip screen's map, or null. */
    public static GoogleMap tripMap(MainActivity activity) {
        Fragment map = activity.getSupportFragmentManager().findFragmentById(R.id.tripMapContainer);
        return map instanceof DriverMapFragment ? ((DriverMapFragment) map).getMap() : null;
    }

    public void stop() {
        if (rider != null) {
            rider.worker.disconnect();
        }
        for (ServiceController<? extends Service> service : services.values()) {
            service.destroy();
        }
        YoloSocketWorker.getSharedInstance().disconnect();
        socket.stop();
        directions.stop();
        backend.stop();
        System.clearProperty("driver.api");
        System.clearProperty("driver.proxy");
        System.clearProperty("driver.socket");
    }

    /** Runs due main-looper work, then the services started since: created once, then onStartCommand, as Android does. */
    @SuppressWarnings("unchecked")
    public void pump() {
        shadowOf(getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            ServiceController<? extends Service> service = services.get(intent.getComponent());
            if (service == null) {
                try {
                    service = Robolectric.buildService((Class<? extends Service>)
                            Class.forName(intent.getComponent().getClassName()), intent).create();
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
                services.put(intent.getComponent(), service);
            }
            service.withIntent(intent).startCommand(0, ++startId);
        }
        services.values().removeIf(service -> {
            if (shadowOf(service.get()).isStoppedBySelf()) {
                service.destroy();
                return true;
            }
            return false;
        });
        shadowOf(getMainLooper()).idle();
    }

    /** The running service of that class, or null. */
    public <T extends Service> T service(Class<T> type) {
        ServiceController<? extends Service> service =
                services.get(new ComponentName(RuntimeEnvironment.getApplication(), type));
        return service == null ? null : type.cast(service.get());
    }

    /** Pumps until the condition holds (socket replies come on other threads); fails after ten seconds. */
    public void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            pump();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
