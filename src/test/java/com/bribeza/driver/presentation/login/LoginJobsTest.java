/*
 * Runs the session flows through the real fragments of MainActivity, starting from a fresh
 * StandIns with no login: register, login, wrong password, inactive account and password reset.
 * startApp builds and resumes the activity and idles the main looper. click, type and top act on
 * the fragment the container currently holds, and click idles afterwards so the next step sees the
 * new screen. Server answers arrive off the main thread, so waitForDialog polls through
 * StandIns.await instead of idling once.
 */
package com.bribeza.driver.presentation.login;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.widget.EditText;
import android.widget.TextView;

import com.bribeza.driver.App;
import com.bribeza.driver.MainActivity;
import com.bribeza.driver.R;
import com.bribeza.driver.StandIns;
import com.bribeza.driver.presentation.custom.UserNotActivatedDialog;
import com.bribeza.driver.presentation.initial.MainDriverFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The session jobs through the app's screens, against the backend and socket stand-ins. The start
 * screen's login and register buttons open the forms here; MainActivityTest clicks its rider-app one.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private StandIns standIns;
    /**
     * Kept so a test can tear the activity down and then start a new one with startApp.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        standIns = new StandIns();
        startApp();
    }

    @After
    public void tearDown() {
        standIns.stop();
    }

    private void startApp() {
        // setup runs create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Drains the posted start-screen work before a test clicks anything.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void registerMarksBadEmailThenShowsSuccessAndLogin() throws Exception {
        click(R.id.registerButton);
        assertTrue(top() instanceof RegisterFragment);
        // An address with nothing after the @ must be rejected before any request.
        type(R.id.emailEditText, "ali.veli@");
        type(R.id.firstNameEditText, "Ali");
        type(R.id.lastNameEditText, "Veli");
        type(R.id.phoneEditText, "+905551112233");
        type(R.id.passwordEditText, "secret");
        type(R.id.cityEditText, "Ankara");
        click(R.id.nextButton);
        GradientDrawable border = (GradientDrawable) top().getView().findViewById(R.id.emailEditText).getBackground();
        // The rejected field's border turns red.
        assertEquals(ContextCompat.getColor(activity, R.color.red), shadowOf(border).getStrokeColor());
        // No driver exists for the phone, so the form was never sent.
        assertNull(standIns.backend.driverId("+905551112233"));

        type(R.id.emailEditText, "ali.veli@example.com");
        click(R.id.nextButton);
        Dialog dialog = waitForDialog();
        assertEquals(activity.getString(R.string.thanks_for_registration), message(dialog));
        // Only the valid address creates the driver on the backend.
        assertNotNull(standIns.backend.driverId("+905551112233"));
        dialog.findViewById(R.id.okTextView).performClick();
        shadowOf(getMainLooper()).idle();
        // OK on the success dialog leads to the login form.
        assertTrue(top() instanceof LoginFragment);
    }

    @Test
    public void loginOpensMainScreenAndRemembersCredentials() throws Exception {
        logIn(StandIns.SEEDED_PHONE, StandIns.SEEDED_PASSWORD);
        // Waits because the main screen appears only after the server answers the login.
        standIns.await(() -> top() instanceof MainDriverFragment);

        // Without the session, the next login screen is filled from the remembered phone and password.
        // The main screen goes first, so that none of its calls, failing without the token, logs in again.
        controller.pause().stop().destroy();
        App.getComponent().preferencesRepository().updateToken(null);
        startApp();
        click(R.id.loginButton);
        assertEquals(StandIns.SEEDED_PHONE, ((EditText) top().getView().findViewById(R.id.phoneEditText)).getText().toString());
        assertEquals(StandIns.SEEDED_PASSWORD, ((EditText) top().getView().findViewById(R.id.passwordEditText)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        logIn(StandIns.SEEDED_PHONE, "wrong");
        // The dialog shows the server's own error text.
        assertEquals("Wrong phone number or password", message(waitForDialog()));
    }

    @Test
    public void inactiveDriverGetsCallSupportDialog() throws Exception {
        // A different phone, with the seeded password.
        logIn("+905329876543", StandIns.SEEDED_PASSWORD);
        Dialog dialog = waitForDialog();
        assertTrue(dialog instanceof UserNotActivatedDialog);
        assertEquals(activity.getString(R.string.error_not_active), message(dialog));

        // With the permission already granted, the call button starts the call intent directly.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        dialog.findViewById(R.id.callTextView).performClick();
        // The next intent the activity started is the phone call.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + activity.getString(R.string.support_phone_number), call.getDataString());
    }

    @Test
    public void resetPasswordAnswersKnownAndUnknownEmail() throws Exception {
        click(R.id.loginButton);
        click(R.id.resetPasswordTextView);
        type(R.id.emailEditText, "deniz.kaya@example.com");
        click(R.id.nextButton);
        Dialog dialog = waitForDialog();
        // A known address gets the check-your-inbox message.
        assertEquals(activity.getString(R.string.check_your_inbox_for_the_reset_password_instruction), message(dialog));
        // Closes the first dialog so the second answer opens a new one.
        dialog.findViewById(R.id.okTextView).performClick();

        type(R.id.emailEditText, "nobody@example.com");
        click(R.id.nextButton);
        // An unknown address gets the does-not-exist message instead.
        assertEquals(activity.getString(R.string.email_not_exist), message(waitForDialog()));
    }

    private void logIn(String phone, String password) {
        // The start screen's login button opens the form, whose own send button has the same id.
        click(R.id.loginButton);
        assertTrue(top() instanceof LoginFragment);
        type(R.id.phoneEditText, phone);
        type(R.id.passwordEditText, password);
        click(R.id.loginButton);
    }

    private Fragment top() {
        // Whatever fragment the container holds now, so the helpers follow screen changes.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private void click(int id) {
        top().getView().findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) top().getView().findViewById(id)).setText(text);
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.messageTextView)).getText().toString();
    }

    /** The message dialog that the server's answer opens (not the loading overlay). */
    private Dialog waitForDialog() {
        standIns.await(() -> {
            // The latest dialog can be the loading overlay, which has no message view; only a
            // showing dialog with one counts.
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.messageTextView) != null;
        });
        // Read again after the wait, which returns only whether the condition held.
        return ShadowDialog.getLatestDialog();
    }
}
