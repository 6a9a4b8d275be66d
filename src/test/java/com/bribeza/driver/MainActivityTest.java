/*
 * Robolectric tests that start MainActivity and check which screen its fragment container holds.
 * With no stored token it must show the start screen with its login, register and rider-app
 * buttons. With a token it must show the main driver screen with the map, the availability view
 * and a labelled five-item bottom navigation. Before the class runs, driver.socket and driver.api
 * point at a loopback port that was opened and then closed, and they are cleared after the class.
 */
package com.bribeza.driver;

import android.content.Intent;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.View;

import com.bribeza.driver.presentation.initial.AvailabilityView;
import com.bribeza.driver.presentation.initial.DriverMapFragment;
import com.bribeza.driver.presentation.initial.MainDriverFragment;
import com.bribeza.driver.presentation.login.StartFragment;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.net.ServerSocket;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * MainActivity started through the real App picks its first screen by the stored token.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void pointAtClosedLoopbackPort() throws IOException {
        // Nothing listens there, so the socket and REST calls of the main screen fail at once
        int port;
        // Port 0 makes the system pick a free port; closing the socket at once leaves that port
        // free with nothing listening.
        try (ServerSocket serverSocket = new ServerSocket(0)) {
            port = serverSocket.getLocalPort();
        }
        System.setProperty("driver.socket", "http://127.0.0.1:" + port);
        System.setProperty("driver.api", "http://127.0.0.1:" + port + "/");
    }

    @AfterClass
    public static void clearProperties() {
        System.clearProperty("driver.socket");
        System.clearProperty("driver.api");
    }

    /**
     * Takes the activity through create, start and resume, then idles the main looper so that
     * posted fragment transactions commit. It returns the fragment in the container and hands the
     * activity back through the one-element array.
     */
    private static Fragment start(MainActivity[] activityOut) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        activityOut[0] = activity;
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    @Test
    public void withoutTokenShowsStartScreen() {
        MainActivity[] activity = new MainActivity[1];
        Fragment fragment = start(activity);

        assertTrue(fragment instanceof StartFragment);
        View view = fragment.getView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.loginButton).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.registerButton).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_open_rider_app).getVisibility());

        // The rider app is not installed, so its store page opens
        ShadowActivity shadowActivity = shadowOf(activity[0]);
        while (shadowActivity.getNextStartedActivity() != null) ;
        // The loop above drained the starts recorded earlier, so the next started activity is the
        // one this click caused.
        view.findViewById(R.id.tv_open_rider_app).performClick();
        Intent intent = shadowActivity.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.bribeza.rider", intent.getDataString());
    }

    @Test
    public void withTokenShowsMainDriverScreen() {
        // The token is stored before the activity is built, because the first screen is chosen
        // from it when the activity starts.
        App.getComponent().preferencesRepository().updateToken("token");
        MainActivity[] activity = new MainActivity[1];
        Fragment fragment = start(activity);

        assertTrue(fragment instanceof MainDriverFragment);
        View view = fragment.getView();
        // The map screen is looked up by tag in the activity's fragment manager, not inside the
        // main fragment, and its own child manager holds the SupportMapFragment.
        DriverMapFragment map = (DriverMapFragment) activity[0].getSupportFragmentManager()
                .findFragmentByTag(DriverMapFragment.TAG);
        assertTrue(map.getChildFragmentManager().findFragmentById(R.id.mapFragment) instanceof SupportMapFragment);
        assertTrue(view.findViewById(R.id.availabilityView) instanceof AvailabilityView);
        BottomNavigationView navigation = view.findViewById(R.id.bottomNavigationView);
        // The menu must hold exactly five items, and every label must be shown, not only the label
        // of the selected item.
        assertEquals(5, navigation.getMenu().size());
        assertEquals(LabelVisibilityMode.LABEL_VISIBILITY_LABELED, navigation.getLabelVisibilityMode());
    }
}
