/*
 * Robolectric tests of the account, help and logout screens, run as a seeded driver against the
 * local servers that StandIns starts. For each test, setUp logs in and opens MainActivity, and
 * tearDown stops the servers and services. Tests switch tabs through tab and wait through
 * standIns.await or pump, because socket and network replies arrive on other threads. They cover
 * the profile and its photo upload, a photo sheet that survives recreation of the activity, the
 * data handed to the chat library, the logout confirmation, and how a revoked token is handled
 * with remember-me on and off.
 */
package com.bribeza.driver.presentation.account;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribeza.driver.App;
import com.bribeza.driver.MainActivity;
import com.bribeza.driver.R;
import com.bribeza.driver.StandIns;
import com.bribeza.driver.model.repositories.PreferencesRepository;
import com.bribeza.driver.presentation.help.HelpFragment;
import com.bribeza.driver.presentation.initial.MainDriverFragment;
import com.bribeza.driver.presentation.login.StartFragment;
import com.bribeza.driver.presentation.service.SocketService;
import com.bribeza.driver.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import im.crisp.sdk.Crisp;
import im.crisp.sdk.ui.CrispFragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account, help and logout (J32-J37) as the seeded driver Deniz Kaya, who drives a Fiat Egea.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * A new instance is made in each setUp and stopped in tearDown, so no server or service
     * carries over between tests.
     */
    private StandIns standIns;
    private MainActivity activity;
    private PreferencesRepository preferences;

    @Before
    public void setUp() throws Exception {
        // The login runs before the activity is built, so the stored token and user id make
        // MainActivity open the main driver screen.
        standIns = new StandIns().login(StandIns.SEEDED_PHONE, StandIns.SEEDED_PASSWORD);
        activity = standIns.openApp();
        preferences = App.getComponent().preferencesRepository();
    }

    @After
    public void tearDown() {
        standIns.stop();
    }

    @Test
    public void profileOpensContactDetailsWherePhotoIsChangedFromGalleryOrCamera() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tab(R.id.accountItem);
        // The name stays empty until the profile reply has been applied, so waiting for non-empty
        // text keeps the test from reading it too early.
        standIns.await(() -> text(activity.findViewById(R.id.tv_driver_name)).length() > 0);
        assertEquals("Deniz Kaya", text(activity.findViewById(R.id.tv_driver_name)));
        assertEquals("Fiat Egea", text(activity.findViewById(R.id.tv_vehicle_id)));
        // The call waits until the driver image shows a drawable and fails at the await timeout if
        // none arrives.
        photo(activity.findViewById(R.id.iv_driver));

        // J33: the contact details
        activity.findViewById(R.id.tv_edit_driver).performClick();
        // pump commits the fragment transaction that the click posted, so the edit screen can then
        // be found by its tag.
        standIns.pump();
        View edit = activity.getSupportFragmentManager().findFragmentByTag(EditAccountFragment.TAG).getView();
        assertEquals("Deniz", text(edit.findViewById(R.id.tv_first_name)));
        assertEquals("Kaya", text(edit.findViewById(R.id.tv_last_name)));
        assertEquals("deniz.kaya@example.com", text(edit.findViewById(R.id.tv_email)));
        assertEquals(StandIns.SEEDED_PHONE, text(edit.findViewById(R.id.tv_phone)));

        // J34: a picture picked in the gallery is uploaded; the server serves it as the photo, which shows here
        ImageView photo = edit.findViewById(R.id.iv_driver);
        // The current drawable is kept so that the wait below can spot, by identity, the moment a
        // new one replaces it.
        BitmapDrawable before = photo(photo);
        File picked = new File(activity.getCacheDir(), "picked.png");
        // Downloads an image from the backend and writes it to the file that the gallery result
        // will point to.
        try (InputStream in = new URL(standIns.backend.url() + "images/avatar/d-1002.png").openStream()) {
            Files.write(picked.toPath(), in.readAllBytes());
        }
        ShadowActivity.IntentForResult pick = choose(photo, R.id.choosePhotoButton);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Hands the activity the gallery's result as if the picker had returned this file's Uri.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        standIns.await(() -> photo.getDrawable() != before);
        // Fetches the profile again; its picture URL must serve exactly the bytes of the picked
        // file.
        String url = App.getComponent().profileInteractor().getProfile().blockingFirst().getData().getPicture();
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(picked.toPath()), in.readAllBytes());
        }
        // Comparing one pixel of the decoded file with the shown bitmap checks that the image on
        // screen is the uploaded one, not merely some image.
        assertEquals(BitmapFactory.decodeFile(picked.getPath()).getPixel(2, 2), photo(photo).getBitmap().getPixel(2, 2));

        // With a camera app, Take photo hands it a file of the app's own through the FileProvider
        ComponentName camera = new ComponentName("com.example.camera", "Camera");
        // Registers an activity that handles ACTION_IMAGE_CAPTURE in the default category, so the
        // capture intent has something to resolve to.
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(camera, filter);
        Intent capture = choose(photo, R.id.takePhotoButton).intent;
        // EXTRA_OUTPUT carries the Uri the camera must write the picture to, and its authority
        // must be the app's provider.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertEquals("com.bribeza.driver.imagepicker.provider", output.getAuthority());
        // The write-grant flag lets the camera app write to that provider Uri.
        assertTrue((capture.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
    }

    @Test
    public void photoSheetKeptAcrossARotationOpensTheGalleryOfTheNewScreen() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tab(R.id.accountItem);
        // The contact details open once the profile has come
        standIns.await(() -> text(activity.findViewById(R.id.tv_driver_name)).length() > 0);
        activity.findViewById(R.id.tv_edit_driver).performClick();
        standIns.pump();
        activity.getSupportFragmentManager().findFragmentByTag(EditAccountFragment.TAG).getView()
                .findViewById(R.id.iv_driver).performClick();
        standIns.pump();

        // recreate destroys the activity and builds a new one, as a rotation does. The photo sheet
        // opened before must then be shown again by the new screen.
        MainActivity rotated = standIns.app.recreate().get();
        standIns.pump();
        // Its gallery button must start the pick on the recreated activity, not on the destroyed
        // one.
        ShadowDialog.getLatestDialog().findViewById(R.id.choosePhotoButton).performClick();
        standIns.pump();
        assertEquals(Intent.ACTION_PICK, shadowOf(rotated).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void helpHandsTheDriverToCrispAndShowsTheChat() {
        tab(R.id.helpItem);
        Fragment help = activity.getSupportFragmentManager().findFragmentByTag(HelpFragment.TAG);
        // The chat fragment reaches the help screen's child manager only after work on the looper,
        // so the test awaits it.
        standIns.await(() -> help.getChildFragmentManager().findFragmentById(R.id.fl_crisp_container) instanceof CrispFragment);
        assertNotNull(help.getView().findViewById(R.id.crisp_view_webview));
        // The chat library must hold the app's website id plus the profile's email, full name and
        // phone, and exactly one session segment.
        assertEquals(Constants.CRISP_WEBSITE_ID, Crisp.getWebsiteId());
        assertEquals("deniz.kaya@example.com", Crisp.User.getEmail());
        assertEquals("Deniz Kaya", Crisp.User.getNickname());
        assertEquals(StandIns.SEEDED_PHONE, Crisp.User.getPhone());
        assertEquals(Collections.singletonList("Kaptan"), Crisp.Session.getSegments());
    }

    @Test
    public void logoutAsksFirstThenStopsTheServicesAndShowsTheStartScreen() {
        tab(R.id.accountItem);
        // The first tap only opens the confirmation. The negative button must leave the driver on
        // the main screen with the token kept.
        activity.findViewById(R.id.rl_logout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.logout_confirmation_message), text(dialog.findViewById(android.R.id.message)));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        standIns.pump();
        assertTrue(StandIns.top(activity) instanceof MainDriverFragment);
        assertNotNull(preferences.getToken());

        // The second tap is confirmed. The token must be cleared and the start screen shown, and
        // SocketService must be gone because pump destroys services that stopped themselves.
        activity.findViewById(R.id.rl_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        standIns.await(() -> StandIns.top(activity) instanceof StartFragment);
        assertNull(preferences.getToken());
        assertNull(standIns.service(SocketService.class));
    }

    @Test
    public void revokedTokenLogsInAgainWithRememberMeOtherwiseShowsTheStartScreen() {
        // The current main screen is kept so that the wait below can tell a newly created one
        // apart from it.
        Fragment main = StandIns.top(activity);
        String token = preferences.getToken();
        // Once the backend revokes the driver's tokens, the tab switch leads to a failed request.
        // With remember-me on, the test expects a fresh login and a recreated main screen.
        standIns.backend.revokeTokens(StandIns.SEEDED_PHONE);
        tab(R.id.accountItem);
        // A fresh main screen, with its home sheet
        standIns.await(() -> {
            Fragment top = StandIns.top(activity);
            // The recreated main screen counts as ready when it is a new instance whose view
            // already contains the online-hours view of its home sheet.
            return top != main && top.getView() != null && top.getView().findViewById(R.id.tv_online_hours) != null;
        });
        assertNotNull(preferences.getToken());
        // A token different from the revoked one shows that a new login took place.
        assertNotEquals(token, preferences.getToken());

        // With remember-me off, the same revocation must log the driver out and clear the token
        // instead.
        preferences.setRememberMeEnabled(false);
        standIns.backend.revokeTokens(StandIns.SEEDED_PHONE);
        tab(R.id.helpItem);
        standIns.await(() -> StandIns.top(activity) instanceof StartFragment);
        assertNull(preferences.getToken());
    }

    /**
     * Selects a navigation item as a tap would, then pumps so that the resulting fragment change
     * commits.
     */
    private void tab(int item) {
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(item);
        standIns.pump();
    }

    /** The photo once Picasso has shown it (its dispatcher batches results on the clock). */
    private BitmapDrawable photo(ImageView view) {
        standIns.await(() -> {
            // Each pass moves the main looper clock 100 ms ahead so the delayed result gets
            // delivered, then checks whether a drawable is set.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return view.getDrawable() != null;
        });
        // Casting to BitmapDrawable assumes the image is shown as a bitmap and throws if it is
        // not.
        return (BitmapDrawable) view.getDrawable();
    }

    /** Taps the photo, then a button of the sheet; returns the activity started for a result. */
    private ShadowActivity.IntentForResult choose(View photo, int button) {
        while (shadowOf(activity).getNextStartedActivityForResult() != null) ;
        // The loop above emptied the earlier recorded starts, so the return value is the activity
        // that this button started, or null.
        photo.performClick();
        standIns.pump();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        standIns.pump();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * Casts to TextView, so this throws ClassCastException when given any other kind of view.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
