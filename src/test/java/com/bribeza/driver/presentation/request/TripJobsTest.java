/*
 * Runs the trip screen from an accepted ride: arrival, start, end and rating, the driver's cancel
 * with its tags, the rider's cancel and destination change, sound and wake-lock cleanup, a ride
 * accepted in the background, and leaving for navigation or a call. setUp logs in, grants
 * location, opens the app and has StandIns accept a ride. Tests act with synthetic touches and
 * clicks, drive the rider through standIns.rider.worker, and wait with standIns.await for answers
 * from other threads. The swipe, sheet and tags helpers read the current screen each time, since
 * fragments change under them.
 */
package com.bribeza.driver.presentation.request;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bribeza.driver.App;
import com.bribeza.driver.MainActivity;
import com.bribeza.driver.R;
import com.bribeza.driver.StandIns;
import com.bribeza.driver.presentation.canceltags.CancelTagsFragment;
import com.bribeza.driver.presentation.initial.MainDriverFragment;
import com.bribeza.driver.presentation.rate.RateRiderFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import mobi.torrinex.yolosocketworker.models.YoloEtaModel;

import standin.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The trip screen's jobs (J12-J20) from an accepted ride, against the stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class TripJobsTest {

    private StandIns standIns;
    private MainActivity activity;
    /**
     * Id of the accepted ride, used to read its status from the socket server and its record from
     * the backend.
     */
    private String rideId;

    @Before
    public void setUp() throws Exception {
        standIns = new StandIns().login();
        // Location was allowed before: a prompt left open would answer every later one with a denial
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity = standIns.openApp();
        standIns.acceptRide(activity);
        // Read after acceptRide, which leaves the current ride in the preferences.
        rideId = App.getComponent().preferencesRepository().getRideId();
    }

    @After
    public void tearDown() {
        standIns.stop();
    }

    @Test
    public void confirmArrivalThenStartTrip() {
        // The first swipe confirms arrival and shows that the rider was notified.
        swipe();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.riderNotifiedLayout).getVisibility());
        assertEquals(activity.getString(R.string.start_trip), text(R.id.swipeTextView));

        swipe();
        // After the second swipe the socket server records status 105 for the ride.
        assertEquals(105, standIns.socket.rideStatus(rideId));
        assertEquals(activity.getString(R.string.on_trip), text(R.id.topLayoutTextView));
        assertEquals(activity.getString(R.string.to_be_dropped_off), text(R.id.riderStatusTextView));
        assertEquals(activity.getString(R.string.end_trip), text(R.id.swipeTextView));
        assertEquals("Kadikoy", text(R.id.place_name_textview));
        // Cancelling is disabled once the trip has started.
        assertFalse(activity.findViewById(R.id.cancelTextView).isEnabled());
        // The end marker is moved to the drop-off point.
        assertEquals(new LatLng(40.991, 29.027), endMarker().getPosition());
    }

    @Test
    public void endTripOpensRatingThatReachesTheBackend() {
        // Three swipes in a row: arrive, start, end.
        swipe();
        swipe();
        swipe();
        // Waits for both the rating screen and its six tags, which arrive after the screen
        // appears.
        standIns.await(() -> StandIns.top(activity) instanceof RateRiderFragment && tags() == 6);
        // The ride's status after the end swipe is 106.
        assertEquals(106, standIns.socket.rideStatus(rideId));

        ((RatingBar) activity.findViewById(R.id.rb_driver)).setRating(5);
        // Five stars show the very-good label.
        assertEquals(activity.getString(R.string.very_good), text(R.id.tv_rating));
        ((RecyclerView) activity.findViewById(R.id.rv_tags)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tv_tag).performClick();
        ((EditText) activity.findViewById(R.id.et_comment)).setText("On time at the door");
        // Sending returns to the main screen, and only then is the backend record checked.
        activity.findViewById(R.id.btn_send).performClick();
        standIns.await(() -> StandIns.top(activity) instanceof MainDriverFragment);

        BackendServer.Trip trip = standIns.backend.trip(standIns.driverId, rideId);
        assertEquals(5f, trip.riderRating, 0);
        // Only the tag picked at position 0 is stored.
        assertEquals(Collections.singletonList("Polite"), trip.riderTags);
        assertEquals("On time at the door", trip.comments);
        // The driver's socket is back on the "/yolo" namespace after the trip.
        assertEquals("/yolo", standIns.socket.namespaceOf(standIns.driverId));
    }

    @Test
    public void cancelSendsAbortThenOneTag() throws Exception {
        activity.findViewById(R.id.cancelTextView).performClick();
        sheet().findViewById(R.id.btn_yes).performClick();
        // The four cancel tags, the fragment and the socket's return to "/yolo" can come in any
        // order, so all three are awaited together.
        standIns.await(() -> StandIns.top(activity) instanceof CancelTagsFragment && tags() == 4
                && "/yolo".equals(standIns.socket.namespaceOf(standIns.driverId)));
        // The ride's status after the driver's cancel is 103.
        assertEquals(103, standIns.socket.rideStatus(rideId));
        // The eta is the pickup route's distance in km and time in minutes, fractions kept
        JSONObject eta = ((YoloEtaModel) StandIns.top(activity).getArguments().getSerializable("eta")).toJSONObject();
        JsonObject leg = pickupRouteLeg();
        // For example, a leg of 4700 m and 840 s must give 4.7 km and 14.0 min; the 1e-9 tolerance
        // shows no rounding took place.
        assertEquals(leg.getAsJsonObject("distance").get("value").getAsLong() / 1000.0, eta.getDouble("distance"), 1e-9);
        assertEquals(leg.getAsJsonObject("duration").get("value").getAsLong() / 60.0, eta.getDouble("time"), 1e-9);

        // Submit before a tag is picked does nothing
        View submit = activity.findViewById(R.id.btn_submit);
        assertFalse(submit.isEnabled());
        // tap goes through dispatchTouchEvent, so the disabled button takes it without calling its
        // listener.
        tap(submit);
        assertTrue(StandIns.top(activity) instanceof CancelTagsFragment);

        ((RecyclerView) activity.findViewById(R.id.rv_tags)).findViewHolderForAdapterPosition(0)
                .itemView.performClick();
        // After a tag is chosen, the same tap submits.
        tap(submit);
        standIns.await(() -> StandIns.top(activity) instanceof MainDriverFragment);
        // Exactly one cancel reached the backend.
        assertEquals(1, standIns.backend.cancels(standIns.driverId));
    }

    @Test
    public void cancelBeforeAnyRouteCameStillAsksForATag() throws Exception {
        // Ride 1 ends with the rider's cancel; ride 2 is accepted while the directions server is down
        standIns.rider.worker.abortRideRequest(rideId, standIns.driverId, false, null, null);
        standIns.await(() -> sheet() != null && StandIns.top(activity) instanceof MainDriverFragment);
        // Confirms the rider-cancel sheet before the next ride comes.
        sheet().findViewById(R.id.btn_yes).performClick();
        // Stopped after the first ride, so the second ride's screen never gets a route.
        standIns.directions.stop();
        String next = standIns.requestRide();
        // Clicking the request overlay accepts the new ride.
        standIns.overlay().findViewById(R.id.mainLayout).performClick();
        standIns.await(() -> StandIns.top(activity) instanceof TripRequestFragment);

        activity.findViewById(R.id.cancelTextView).performClick();
        sheet().findViewById(R.id.btn_yes).performClick();
        // Even without any route, the cancel still reaches the tags screen and the server's status
        // 103.
        standIns.await(() -> StandIns.top(activity) instanceof CancelTagsFragment && standIns.socket.rideStatus(next) == 103);
    }

    @Test
    public void riderCancelShowsDialogWithSound() {
        MediaPlayer[] player = new MediaPlayer[1];
        // Captures each MediaPlayer created from here on, so the alert's player can be checked.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = mediaPlayer);
        standIns.rider.worker.abortRideRequest(rideId, standIns.driverId, false, null, null);
        standIns.await(() -> sheet() != null && StandIns.top(activity) instanceof MainDriverFragment);
        // The ride's status after the rider's cancel is 104.
        assertEquals(104, standIns.socket.rideStatus(rideId));
        // The alert sound loops while the sheet is up.
        assertTrue(player[0].isPlaying() && player[0].isLooping());

        sheet().findViewById(R.id.btn_yes).performClick();
        assertNull(sheet());
        // The END state shows the player was released, not just stopped.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());
        standIns.await(() -> "/yolo".equals(standIns.socket.namespaceOf(standIns.driverId)));
    }

    @Test
    public void riderChangesDestinationOfStartedTrip() {
        swipe();
        swipe();
        // The arguments are ride, place name, then longitude 29.005 before latitude 41.043.
        standIns.rider.worker.changeDestination(rideId, "Besiktas", 29.005, 41.043);
        standIns.await(() -> sheet() != null);
        // Started activities queue on the shadow, so the loop below empties it and only the intent
        // from the Yes click is left to read.
        ShadowActivity shadowActivity = shadowOf(activity);
        while (shadowActivity.getNextStartedActivity() != null) ;

        sheet().findViewById(R.id.btn_yes).performClick();
        assertEquals(new LatLng(41.043, 29.005), endMarker().getPosition());
        assertEquals("Besiktas", text(R.id.place_name_textview));
        // The navigation URI puts latitude first: 41.043, then 29.005.
        assertEquals("google.navigation:q=41.043,29.005", shadowActivity.getNextStartedActivity().getDataString());
    }

    @Test
    public void destinationChangeAfterTheTripScreenWasRecreated() {
        swipe();
        swipe();
        // recreate builds a new MainActivity instance, so the field must follow it.
        activity = standIns.app.recreate().get();
        // Lets the recreated screen restore before the rider's change is sent.
        standIns.pump();
        standIns.rider.worker.changeDestination(rideId, "Besiktas", 29.005, 41.043);
        standIns.await(() -> sheet() != null);
        sheet().findViewById(R.id.btn_yes).performClick();
        assertEquals("Besiktas", text(R.id.place_name_textview));
    }

    @Test
    public void alertsGiveBackTheAudioAndWakeLocksWhenTheScreenGoes() {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The wake lock taken when the ride was accepted.
        PowerManager.WakeLock accepted = ShadowPowerManager.getLatestWakeLock();
        assertTrue(accepted.isHeld());
        // The rider changes the destination, then cancels while the first alert still loops
        standIns.rider.worker.changeDestination(rideId, "Besiktas", 29.005, 41.043);
        standIns.await(() -> sheet() != null);
        // The change alert released the earlier wake lock.
        assertFalse(accepted.isHeld());
        Dialog change = sheet();
        standIns.rider.worker.abortRideRequest(rideId, standIns.driverId, false, null, null);
        // The second sheet must be a different dialog from the change one.
        standIns.await(() -> sheet() != null && sheet() != change);
        // The still-looping alert keeps the audio in communication mode.
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());

        // Destroying the activity must undo the audio and power changes.
        standIns.app.pause().stop().destroy();
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        assertFalse(audio.isSpeakerphoneOn());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void rideAcceptedInTheBackgroundAfterARiderCancelShowsOnReturn() throws Exception {
        // Paused and stopped, as with the app in the background.
        standIns.app.pause().stop();
        standIns.rider.worker.abortRideRequest(rideId, standIns.driverId, false, null, null);
        standIns.await(() -> "/yolo".equals(standIns.socket.namespaceOf(standIns.driverId)));
        // Baseline count, so the wait below sees only newer RideStatus logs.
        long statuses = rideStatusLogs();
        String next = standIns.requestRide();
        standIns.overlay().findViewById(R.id.mainLayout).performClick();
        // The new ride's status reached the paused main screen
        standIns.await(() -> rideStatusLogs() > statuses);

        // Back to the foreground, where the trip screen must then appear.
        standIns.app.restart().resume();
        standIns.await(() -> StandIns.top(activity) instanceof TripRequestFragment);
        // The new ride's status after acceptance is 256.
        assertEquals(256, standIns.socket.rideStatus(next));
    }

    @Test
    public void invalidRideClosesTripScreen() {
        // An end for the ride that has not begun: the server answers 404
        activity.sendBroadcast(MainDriverFragment.getEndRideIntent("Taksim", 41.037, 28.985));
        // Waits for the trip screen to close after the failed end.
        standIns.await(() -> StandIns.top(activity) instanceof MainDriverFragment);
        // The server still keeps status 256 for the ride.
        assertEquals(256, standIns.socket.rideStatus(rideId));
    }

    @Test
    public void navigateAndCallRiderLeaveTheApp() {
        // Drains earlier started activities so the next read is the navigation intent.
        ShadowActivity shadowActivity = shadowOf(activity);
        while (shadowActivity.getNextStartedActivity() != null) ;
        activity.findViewById(R.id.openNavigatorLayout).performClick();
        Intent navigation = shadowActivity.getNextStartedActivity();
        assertEquals("google.navigation:q=41.037,28.985", navigation.getDataString());
        // The navigation intent targets the maps app's package.
        assertEquals("com.google.android.apps.maps", navigation.getPackage());
        shadowOf(getMainLooper()).idle(); // ButterKnife takes one click per frame

        activity.findViewById(R.id.callTextView).performClick();
        // The call button asks for CALL_PHONE first; the grant below answers that request.
        ShadowActivity.PermissionsRequest request = shadowActivity.getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        shadowActivity.grantPermissions(Manifest.permission.CALL_PHONE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // After the grant, the call intent is started.
        Intent call = shadowActivity.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+905550009988", call.getDataString());
    }

    /** The directions stand-in's leg from the stored location to the pickup, as the trip screen asked for it. */
    private static JsonObject pickupRouteLeg() throws Exception {
        // The origin is the last location the app stored.
        Location from = App.getComponent().preferencesRepository().getLastLocation();
        // Locale.US keeps dots as decimal separators, and %f prints six decimals, so 41.037
        // becomes 41.037000. The base URL comes from the driver.proxy system property.
        URL url = new URL(String.format(Locale.US, "%sdirections/json?origin=%f,%f&destination=%f,%f",
                System.getProperty("driver.proxy"), from.getLatitude(), from.getLongitude(), 41.037, 28.985));
        try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            // Returns the first leg of the first route.
            return new JsonParser().parse(in).getAsJsonObject().getAsJsonArray("routes").get(0).getAsJsonObject()
                    .getAsJsonArray("legs").get(0).getAsJsonObject();
        }
    }

    private static long rideStatusLogs() {
        // Counts log lines under the RECONNECT_ISSUE tag whose message starts with "RideStatus:".
        return ShadowLog.getLogsForTag("RECONNECT_ISSUE").stream().filter(log -> log.msg.startsWith("RideStatus:")).count();
    }

    /** Swipes the trip screen's button to the right, then waits until the next step shows it again. */
    private void swipe() {
        View view = activity.findViewById(R.id.swipeLayout);
        long now = SystemClock.uptimeMillis();
        // Touches at half the view's height.
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Halfway across at 500 ms, then the release at 90% of the width at 1000 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_MOVE, view.getWidth() / 2f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, view.getWidth() * 0.9f, y, 0));
        // Task by task to the dismissal: what it sets off answers from other threads (200 ms on), so it cannot
        // show the button again before the check
        for (int i = 0; i < 1000 && view.getVisibility() != View.GONE; i++) {
            // Runs one task at a time, at most 1000, and stops as soon as the view hides.
            shadowOf(getMainLooper()).runOneTask();
        }
        // Fails if 1000 tasks pass without the dismissal.
        assertEquals(View.GONE, view.getVisibility());
        // Done once the button is back for the next step or the screen has left the window.
        standIns.await(() -> view.getVisibility() == View.VISIBLE || !view.isAttachedToWindow());
    }

    /** A tap as the finger does it: a disabled view takes it without a click. */
    private void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Both events land at (5, 5) inside the view, 50 ms apart.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(getMainLooper()).idle();
    }

    /** The showing bottom sheet with a Yes button, or null. */
    private Dialog sheet() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Also null when the latest dialog is hidden or has no Yes button, so awaits can poll it.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btn_yes) != null ? dialog : null;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int tags() {
        RecyclerView tags = activity.findViewById(R.id.rv_tags);
        // 0 while the list or its adapter is missing, so polling does not throw.
        return tags == null || tags.getAdapter() == null ? 0 : tags.getAdapter().getItemCount();
    }

    private Marker endMarker() {
        List<Marker> markers = StandIns.tripMap(activity).getMarkers();
        // The last marker added, which the tests check as the drop-off.
        return markers.get(markers.size() - 1);
    }
}
