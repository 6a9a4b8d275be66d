/*
 * Robolectric test of MyFirebaseMessagingService. With a user id stored in the preferences, a data
 * message for that user must start MainActivity in a new task, and a message for another user must
 * start nothing. The matching id in the first message differs from the stored one only in letter
 * case, so the test expects ids to be compared without regard to case.
 */
package com.bribeza.driver.fcm;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.bribeza.driver.App;
import com.bribeza.driver.MainActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * J41: a Firebase data message about a future ride opens the app for its driver only.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void futureRideMessageOpensTheAppForItsDriverOnly() {
        Application app = RuntimeEnvironment.getApplication();
        App.getComponent().preferencesRepository().setUserId("d-1002");
        // setupService creates the service the way Android would, so onMessageReceived can be
        // called on it directly.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        service.onMessageReceived(futureRide("D-1002"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // Masking keeps only the new-task bit, so other flags may be set as well.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        service.onMessageReceived(futureRide("d-1003"));
        // Null means no activity was recorded after the first one was taken off the queue.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The data payload as Firebase hands it over (every value a string). */
    private static RemoteMessage futureRide(String userId) {
        // Builds the payload as string values: a ride id, the target user id and the event type
        // code that futureRide always uses.
        Bundle data = new Bundle();
        data.putString("rideId", "r-77");
        data.putString("userId", userId);
        data.putString("eventTypeCode", "415");
        return new RemoteMessage(data);
    }
}
