/*
 * Tests the incoming-ride overlay shown to a driver who is logged in and online. setUp records the
 * last MediaPlayer created, so a test can check that the request sound is playing and looping.
 * Requests come from standIns.requestRide, and results are read from standIns.socket as ride
 * status codes and the driver's namespace. closeOverlay moves the main looper forward one second
 * so the closing animation finishes before it checks that BeepService and the overlay are gone.
 */
package com.bribeza.driver.presentation.service;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.bribeza.driver.MainActivity;
import com.bribeza.driver.R;
import com.bribeza.driver.StandIns;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A rider's request reaches the online driver as BeepService's overlay: accept (J9, J11), reject and time-out (J10).
 */
@RunWith(RobolectricTestRunner.class)
public class BeepServiceTest {

    private StandIns standIns;
    private MainActivity activity;
    private MediaPlayer player;

    @Before
    public void setUp() throws Exception {
        // The listener is set before login and openApp, so every player created afterwards is
        // recorded; each new one replaces player.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = mediaPlayer);
        standIns = new StandIns().login();
        activity = standIns.openApp();
        standIns.setOnline(activity, true);
    }

    @After
    public void tearDown() {
        standIns.stop();
    }

    @Test
    public void acceptedRequestOpensTheTripScreenWithTheRoute() throws Exception {
        String rideId = standIns.requestRide();
        View overlay = standIns.overlay();
        assertEquals("Taksim", ((TextView) overlay.findViewById(R.id.pickupLocationTextView)).getText().toString());
        assertTrue(player.isPlaying() && player.isLooping());

        overlay.findViewById(R.id.mainLayout).performClick();
        // Waiting for a polyline as well as the map means the route has been drawn, not just the
        // trip screen opened.
        standIns.await(() -> StandIns.tripMap(activity) != null && !StandIns.tripMap(activity).getPolylines().isEmpty());
        // 256 is the code after the accept click; the same code appears on the driver's accept
        // push in YoloSocketWorkerRiderTest.
        assertEquals(256, standIns.socket.rideStatus(rideId));
        // After accepting, the driver's socket is on /ride.
        assertEquals("/ride", standIns.socket.namespaceOf(standIns.driverId));
        View trip = StandIns.top(activity).getView();
        assertEquals("Ayse Yilmaz", ((TextView) trip.findViewById(R.id.riderNameTextView)).getText().toString());
        assertEquals("Taksim", ((TextView) trip.findViewById(R.id.place_name_textview)).getText().toString());
        LatLng pickup = new LatLng(41.037, 28.985);
        GoogleMap map = StandIns.tripMap(activity);
        assertTrue(map.getMarkers().stream().anyMatch(marker -> marker.getPosition().equals(pickup)));
        List<LatLng> route = map.getPolylines().get(0).getPoints();
        // The route ends at the pickup, to within 1e-5 degrees of latitude.
        assertEquals(pickup.latitude, route.get(route.size() - 1).latitude, 1e-5);

        closeOverlay();
    }

    @Test
    public void rejectedAndTimedOutRequestsCloseTheOverlay() throws Exception {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        String rejected = standIns.requestRide();
        // The volume is raised to the maximum while the request rings; the second part checks that
        // it returns to the saved level.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        standIns.overlay().findViewById(R.id.rejectButton).performClick();
        // No other driver is online, so the server finds none for the rider
        standIns.await(() -> standIns.socket.rideStatus(rejected) == 404);
        closeOverlay();

        String ignored = standIns.requestRide();
        // Ten seconds of main-looper time let the request time out with no click.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        standIns.pump();
        assertNull(standIns.service(BeepService.class));
        assertNull(standIns.overlay());
        // Nothing was sent: the ride still waits for this driver's answer
        assertEquals(102, standIns.socket.rideStatus(ignored));
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        assertFalse(audio.isSpeakerphoneOn());
    }

    /** The overlay's closing animation ends BeepService, which takes the overlay down. */
    private void closeOverlay() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        standIns.pump();
        assertNull(standIns.service(BeepService.class));
        assertNull(standIns.overlay());
    }
}
