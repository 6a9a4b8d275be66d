/*
 * Receives Firebase Cloud Messaging messages and, when one targets the current user, acts on its
 * event code. The constructor injects profileInteractor before any message arrives.
 * onMessageReceived logs the payloads and hands the message to handlePushNotification, which
 * parses the data map, checks userId through isForCurrentUser and passes eventTypeCode to
 * handleEventType. sendNotification separately builds a tappable system notification that opens
 * MainActivity.
 */
package com.bribeza.driver.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.bribeza.driver.App;
import com.bribeza.driver.MainActivity;
import com.bribeza.driver.R;
import com.bribeza.driver.di.map.MainDriverModule;
import com.bribeza.driver.model.interactors.ProfileInteractor;


import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    private static final int NOTIFICATION_ID = 342;
    private static final int EVENT_FUTURE_RIDE = 415;

    @Inject
    ProfileInteractor profileInteractor;

    private static final String FIELD_BODY = "body";
    private static final String FIELD_TITLE = "title";
    private static final String FIELD_RIDE_ID = "rideId";
    private static final String FIELD_USER_ID = "userId";
    private static final String FIELD_EVENT_TYPE_CODE = "eventTypeCode";

    public MyFirebaseMessagingService() {
        // Builds a subcomponent with a fresh MainDriverModule for each service instance and
        // injects profileInteractor, which isForCurrentUser needs before the first message.
        App.getComponent().plus(new MainDriverModule()).inject(this);
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // Handling reads only the data map, so a message with just a notification payload has
        // empty data and fails parsing in handlePushNotification.
        handlePushNotification(remoteMessage);
    }

    /**
     * Reads the data payload and handles its event type when it is addressed to the current user.
     */
    private void handlePushNotification(RemoteMessage remoteMessage) {
        try {
            JSONObject json = new JSONObject(remoteMessage.getData());
            // A payload without rideId throws JSONException here, so the message is dropped before
            // the user check.
            json.getString(FIELD_RIDE_ID);
            String userId = json.getString(FIELD_USER_ID);
            // The data map holds only strings, so getInt parses the text; for example, "415" gives
            // 415, while text that is not a number throws JSONException.
            int eventTypeCode = json.getInt(FIELD_EVENT_TYPE_CODE);

            if (isForCurrentUser(userId)) {
                handleEventType(eventTypeCode);
            }
        } catch (JSONException e) {
            // Any missing or malformed field ends handling silently, apart from this stack trace.
            e.printStackTrace();
        }
    }

    private boolean isForCurrentUser(String userId) {
        // The match ignores case, so "AB12" and "ab12" count as the same user.
        return profileInteractor.getCurrentUserId().equalsIgnoreCase(userId);
    }

    private void handleEventType(int eventType) {
        switch (eventType) {
            case EVENT_FUTURE_RIDE:
                openApp();
                break;
        }
    }

    private void openApp() {
        Intent i = new Intent(this, MainActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // context such as this service.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageBody) {
        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, CLEAR_TOP closes the activities above it instead
        // of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        // NotificationCompat.Builder takes a channel id, which newer Android releases require
        // before a notification can be posted.
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_notification_logo_white)
                        .setContentTitle("FCM Message")
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Reusing NOTIFICATION_ID means each new notification replaces the one still shown instead
        // of adding another.
        notificationManager.notify(NOTIFICATION_ID /* ID of notification */, notificationBuilder.build());
    }
}
