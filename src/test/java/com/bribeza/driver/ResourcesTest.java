/*
 * Robolectric checks that the app's layouts and resources fit the code that uses them. One test
 * inflates each layout in a table and binds it to a fresh instance of its fragment with
 * ButterKnife, so a view that is missing or of the wrong class fails the test. The same test also
 * checks the map fragment tag, the bottom sheet of the trip request layout and the weekly report
 * rows. The other tests inflate the beep overlay under a platform theme, compare the chat
 * library's R numbers with the app's R, and open the sound assets and the progress animation.
 */
package com.bribeza.driver;

import android.content.res.AssetFileDescriptor;
import android.support.design.widget.BottomSheetBehavior;
import android.support.graphics.drawable.AnimatedVectorDrawableCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.bribeza.driver.presentation.account.AccountFragment;
import com.bribeza.driver.presentation.earning.EarningChartFragment;
import com.bribeza.driver.presentation.earning.EarningSummaryFragment;
import com.bribeza.driver.presentation.earning.TodaySummaryFragment;
import com.bribeza.driver.presentation.earning.WeeklyReportDetailsFragment;
import com.bribeza.driver.presentation.earning.adapters.WeeklyReportsAdapter;
import com.bribeza.driver.presentation.initial.DriverMapFragment;
import com.bribeza.driver.presentation.login.LoginFragment;
import com.bribeza.driver.presentation.login.RegisterFragment;
import com.bribeza.driver.presentation.login.ResetPasswordFragment;
import com.bribeza.driver.presentation.request.CircleOverlayLayout;
import com.bribeza.driver.presentation.request.TripRequestBeepFragment;
import com.bribeza.driver.presentation.request.TripRequestFragment;
import com.bribeza.driver.presentation.trips.TripDetailsHelpFragment;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/**
 * The layouts hold the views that the checked-in ButterKnife bindings and the code look up, of the
 * classes they cast them to.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /**
     * Each row pairs a layout id with the fragment class whose bindings must find their views in
     * it. The loop casts entry 0 to int and entry 1 to Class, so every row has to keep that order
     * and those types.
     */
    private static final Object[][] FRAGMENT_LAYOUTS = {
            {R.layout.fragment_login, LoginFragment.class},
            {R.layout.fragment_register, RegisterFragment.class},
            {R.layout.fragment_reset_password, ResetPasswordFragment.class},
            {R.layout.fragment_account, AccountFragment.class},
            {R.layout.fragment_driver_map, DriverMapFragment.class},
            {R.layout.fragment_trip_request, TripRequestFragment.class},
            {R.layout.fragment_trip_request_beep, TripRequestBeepFragment.class},
            {R.layout.fragment_trip_details_help, TripDetailsHelpFragment.class},
            {R.layout.fragment_earning_chart, EarningChartFragment.class},
            {R.layout.fragment_earning_summary, EarningSummaryFragment.class},
            {R.layout.fragment_today_summary, TodaySummaryFragment.class},
            {R.layout.fragment_earning_week_summary, WeeklyReportDetailsFragment.class},
    };

    @Test
    public void checkedInBindingsFindTheirViewsInTheLayouts() throws ReflectiveOperationException {
        // A set-up AppCompatActivity gives the inflater an AppCompat-themed context. Its fragment
        // manager also receives the map that the driver map layout's fragment tag adds during the
        // loop.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        for (Object[] pair : FRAGMENT_LAYOUTS) {
            View view = inflater.inflate((int) pair[0], null);
            // newInstance calls the public no-argument constructor, and the fragment is never
            // attached; it serves only as the target for the binding.
            Object fragment = ((Class<?>) pair[1]).newInstance();
            // A missing view or one of another class makes the binding throw
            Unbinder unbinder = ButterKnife.bind(fragment, view);
            // ButterKnife returns Unbinder.EMPTY when it finds no generated binding for the class,
            // so this also fails a fragment that has no bindings at all. The class name labels the
            // failure.
            assertNotSame(fragment.getClass().getSimpleName(), Unbinder.EMPTY, unbinder);
            // Unbinding clears the fields that were just bound before the next pair is tried.
            unbinder.unbind();
        }
        // the <fragment> tag of the map layout puts the map into the activity's fragment manager
        Fragment map = activity.getSupportFragmentManager().findFragmentById(R.id.mapFragment);
        assertTrue(map instanceof SupportMapFragment);

        // Passing a parent without attaching gives the root real layout params.
        // BottomSheetBehavior.from throws unless the sheet's params are CoordinatorLayout params
        // that carry a BottomSheetBehavior, so the assert is reached only when the layout declares
        // one.
        View tripRequest = inflater.inflate(R.layout.fragment_trip_request, new FrameLayout(activity), false);
        assertNotNull(BottomSheetBehavior.from(tripRequest.findViewById(R.id.riderBottomSheetLayout)));

        // Creates a single row through the adapter with view type 0, then binds its holder to the
        // row view so that a holder class without bindings fails.
        RecyclerView.ViewHolder row = new WeeklyReportsAdapter(activity).onCreateViewHolder(new FrameLayout(activity), 0);
        assertNotSame(Unbinder.EMPTY, ButterKnife.bind(row, row.itemView));
    }

    @Test
    public void beepOverlayInflatesWithoutTheAppCompatTheme() {
        // BeepService inflates it with a service context, which carries the platform's theme
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.R.style.Theme_DeviceDefault);
        // Inflating under Theme.DeviceDefault rather than an AppCompat theme checks that the
        // overlay needs nothing from the app's theme. The three lookups check the classes of the
        // views the overlay is used with.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_trip_request_beep, null);
        assertTrue(view.findViewById(R.id.rejectButton) instanceof Button);
        assertTrue(view.findViewById(R.id.circleOverlayLayout) instanceof CircleOverlayLayout);
        assertTrue(view.findViewById(R.id.progressBar) instanceof ProgressBar);
    }

    @Test
    public void crispResourcesHaveTheNumbersOfItsCheckedInR() {
        // Each id from the library's R must equal the same-named id in the app's R, so that code
        // compiled against either class reaches the same resource.
        assertEquals(im.crisp.sdk.R.layout.crisp_view, R.layout.crisp_view);
        assertEquals(im.crisp.sdk.R.id.crisp_view_webview, R.id.crisp_view_webview);
        assertEquals(im.crisp.sdk.R.anim.slide_up_dialog, R.anim.slide_up_dialog);
        assertEquals(im.crisp.sdk.R.anim.slide_down_dialog, R.anim.slide_down_dialog);
        assertEquals(im.crisp.sdk.R.attr.primary_color, R.attr.primary_color);
        assertEquals(im.crisp.sdk.R.color.crisp_white, R.color.crisp_white);
        // A styleable is an array of attribute ids, so it is compared element by element.
        assertArrayEquals(im.crisp.sdk.R.styleable.Crisp, R.styleable.Crisp);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Inflates the library's own layout id inside an app activity, which only works if that id
        // resolves in the merged resources.
        View view = activity.getLayoutInflater().inflate(im.crisp.sdk.R.layout.crisp_view, null);
        assertTrue(view.findViewById(im.crisp.sdk.R.id.crisp_view_webview) instanceof WebView);
    }

    @Test
    public void soundsOpenAsFileDescriptorsAndTheProgressAnimationLoads() throws IOException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // openFd works only on assets stored uncompressed
        for (String sound : new String[]{"notification_sound.mp3", "notification_trip.mp3"}) {
            // openFd throws if the asset is missing. Try-with-resources closes each descriptor,
            // and a positive length shows the file has content.
            try (AssetFileDescriptor fd = activity.getAssets().openFd(sound)) {
                assertTrue(fd.getLength() > 0);
            }
        }
        // create returns null when the drawable cannot be loaded as an animated vector, so this
        // assert catches a broken animation.
        assertNotNull(AnimatedVectorDrawableCompat.create(activity, R.drawable.toolbar_progress_anim));
    }
}
