/*
 * Checks the earnings and trip-history screens for the seeded driver against the numbers the
 * server itself returns. setUp logs in and opens MainActivity through StandIns, and tearDown stops
 * it. Each test first fetches the expected report through RestApi, then walks the screens by
 * clicking and reads their TextViews. top pumps the main looper and asserts which fragment is on
 * top, list waits until a RecyclerView has laid out rows, and money formats expected amounts the
 * way the screens show them.
 */
package com.bribeza.driver.presentation.earning;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bribeza.driver.App;
import com.bribeza.driver.MainActivity;
import com.bribeza.driver.R;
import com.bribeza.driver.StandIns;
import com.bribeza.driver.model.source.remote.RestApi;
import com.bribeza.driver.model.source.remote.data.today_summary.TodaySummaryData;
import com.bribeza.driver.model.source.remote.data.week_summary.WeekSummaryData;
import com.bribeza.driver.presentation.initial.SummaryBottomView;
import com.bribeza.driver.presentation.trips.TripDetailsFragment;
import com.bribeza.driver.presentation.trips.TripDetailsHelpFragment;
import com.bribeza.driver.presentation.trips.TripsFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.IBarDataSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.DecimalFormat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Earnings and history (J21-J28) from the seeded driver's six trips (payouts 48, 80, 301, 32, 111 and 52), which the
 * backend stand-in sums into its reports. Which of them fall in today or this week depends on the clock, so those
 * figures are compared with the server's answer to the app's own client.
 */
@RunWith(RobolectricTestRunner.class)
public class EarningsJobsTest {

    private StandIns standIns;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        standIns = new StandIns().login(StandIns.SEEDED_PHONE, StandIns.SEEDED_PASSWORD);
        activity = standIns.openApp();
    }

    @After
    public void tearDown() {
        standIns.stop();
    }

    @Test
    public void homeCardShowsTodayAndOpensWeeklyReportsThenAWeekAndItsDaysTrips() {
        // Fetched before reading the screen, so the expected figures come from the same server
        // state the home card reads.
        TodaySummaryData today = RestApi.getApiInterface().getTodaySummary().blockingFirst().getSuccess().getData().get(0);
        // Waits because the summary card is filled only once the app's own request is answered.
        standIns.await(() -> activity.findViewById(R.id.tv_online_hours) != null);
        View root = activity.findViewById(R.id.bottomSheetLayout);
        assertEquals(today.getActiveHrs(), text(root, R.id.tv_online_hours));
        assertEquals(String.valueOf(today.getDayReport().getThisDayTripCnt()), text(root, R.id.tv_trips));
        assertEquals(money(today.getDayReport().getThisDayEarning()), text(root, R.id.tv_earning));

        View card = activity.findViewById(R.id.tv_online_hours);
        // Climbs the parent chain from the hours field to the enclosing SummaryBottomView, which
        // is the clickable card.
        while (!(card instanceof SummaryBottomView)) {
            card = (View) card.getParent();
        }
        card.performClick();
        // J24: a row per week from the first trip's week to this one; together they hold all six trips
        RecyclerView weeks = list(top(WeeklyReportsFragment.class), R.id.recyclerView);
        double total = 0;
        View week = null;
        for (int i = 0; i < weeks.getChildCount(); i++) {
            // substring(1) drops the leading currency sign, so "₺80" parses as 80.
            double earning = Double.parseDouble(text(weeks.getChildAt(i), R.id.tv_payment).substring(1));
            total += earning;
            // Keeps the first week row with a positive payout, used below as the week to open.
            week = week == null && earning > 0 ? weeks.getChildAt(i) : week;
        }
        // The six payouts sum to 48 + 80 + 301 + 32 + 111 + 52 = 624, so every trip must appear in
        // some week row.
        assertEquals(624, total, 0.001);

        // J25: a week's total and its seven days; a day with trips opens them (J27 with a date)
        String weekEarning = text(week, R.id.tv_payment);
        week.performClick();
        Fragment details = top(WeeklyReportDetailsFragment.class);
        RecyclerView days = list(details, R.id.rv_daily_earnings);
        assertEquals(weekEarning, text(details.getView(), R.id.tv_total_earnings));
        assertEquals(7, days.getAdapter().getItemCount());
        View day = days.getChildAt(0);
        // Steps through the day rows until one's trip text does not start with "0 ", which is the
        // first day holding trips. The loop relies on the chosen week having at least one such
        // day.
        for (int i = 1; text(day, R.id.tv_trips).startsWith("0 "); i++) {
            day = days.getChildAt(i);
        }
        String trips = text(day, R.id.tv_trips);
        day.performClick();
        RecyclerView dayTrips = list(top(TripsFragment.class), R.id.recyclerView);
        // The day's trip label must equal the string resource filled with the number of trips the
        // opened list holds.
        assertEquals(trips, activity.getString(R.string.daily_trips_, dayTrips.getAdapter().getItemCount()));
    }

    @Test
    public void earningsShowWeekChartRatiosAndPastTripsWithTheirDetails() {
        WeekSummaryData week = RestApi.getApiInterface().getPresentWeekSummary().blockingFirst().getSuccess().getData().get(0);
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.earningItem);
        // Lets the navigation change and the fragment switch run before the chart is looked up.
        standIns.pump();
        // J22: seven bars that add up to the week's total, and the latest trip
        BarChart chart = activity.findViewById(R.id.barChart);
        standIns.await(() -> chart.getData() != null);
        IBarDataSet bars = chart.getData().getDataSets().get(0);
        float sum = 0;
        for (int i = 0; i < bars.getEntryCount(); i++) {
            sum += bars.getEntryForIndex(i).getY();
        }
        assertEquals(7, bars.getEntryCount());
        // The bars are summed as floats, hence the 0.01 tolerance against the week's total.
        assertEquals(week.getThisWeekEarning(), sum, 0.01);
        View root = activity.findViewById(R.id.viewPager);
        assertEquals(money(week.getThisWeekEarning()), text(root, R.id.tv_expected_payment));
        // The latest-trip label is compared with the resource filled with the amount minus its
        // leading sign.
        assertEquals(activity.getString(R.string.latest_trip_, money(week.getLastRide()).substring(1)), text(root, R.id.tv_latest_trip));

        // J23: the ratios page: 6 trips and 1 cancel give 55 points, 42 of 47 calls were accepted, rated 4.3 on average
        activity.findViewById(R.id.expectedPaymentLayout).performClick();
        // Waits until the ratios page has filled its points field.
        standIns.await(() -> text(root, R.id.tv_points).length() > 0);
        // Clicking the expected-payment area moves the pager to its second page, index 1.
        assertEquals(1, ((ViewPager) root).getCurrentItem());
        assertEquals("55", text(root, R.id.tv_points));
        assertEquals("5", text(root, R.id.tv_rejected));
        // 42 of 47 is about 0.894, matching the 89% shown, and 47 - 42 gives the 5 rejected.
        assertEquals("89%", text(root, R.id.tv_call_acceptance));
        assertEquals("2%", text(root, R.id.tv_cancelled_calls));
        assertEquals(4.3f, ((RatingBar) root.findViewById(R.id.rb_rating)).getRating(), 0.01);

        // J27 without a date: all six trips, newest first; J28: the newest one's help card, then its details
        activity.findViewById(R.id.pastTripsLayout).performClick();
        RecyclerView trips = list(top(TripsFragment.class), R.id.recyclerView);
        assertEquals(6, trips.getAdapter().getItemCount());
        // Row 0 is the newest trip; clicking it opens its help card first.
        trips.getChildAt(0).performClick();
        View help = top(TripDetailsHelpFragment.class).getView();
        assertEquals("Besiktas Pier", text(help, R.id.tv_start_address));
        assertEquals("Levent Metro", text(help, R.id.tv_end_address));
        assertEquals("Fiat Egea", text(help, R.id.tv_vehicle));
        assertEquals("₺80", text(help, R.id.tv_payment));
        help.findViewById(R.id.tripItemLayout).performClick();
        View details = top(TripDetailsFragment.class).getView();
        assertEquals("₺91.8", text(details, R.id.tv_fares));
        assertEquals("₺80", text(details, R.id.tv_payment));
        assertEquals("₺6.8", text(details, R.id.tv_tax));
        assertEquals("₺80", text(details, R.id.tv_total_payment));
        assertEquals("35 min", text(details, R.id.tv_time));
        assertEquals("4.7 km", text(details, R.id.tv_distance));
        RecyclerView adjustments = details.findViewById(R.id.rv_adjustments);
        // The toll shows in the second adjustments row, index 1.
        assertEquals("Toll - ₺12(Bridge)", text(adjustments.getChildAt(1), R.id.tv_adjustment));
        // This trip has no extras, so that section is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.ll_extras).getVisibility());
    }

    @Test
    public void todaySummaryScreenShowsTheDayReport() {
        TodaySummaryData today = RestApi.getApiInterface().getTodaySummary().blockingFirst().getSuccess().getData().get(0);
        // Opens the screen through the router directly, with the summary just fetched, instead of
        // by clicking.
        App.getComponent().mainRouter().showTodaySummaryFragment(today);
        View view = top(TodaySummaryFragment.class).getView();
        assertEquals(money(today.getDayReport().getThisDayEarning()), text(view, R.id.tv_total_earnings));
        assertEquals(money(today.getDayReport().getFares()), text(view, R.id.tv_fares));
        assertEquals(money(today.getDayReport().getYoloFees()), text(view, R.id.tv_fees));
        assertEquals(today.getActiveHrs(), text(view, R.id.tv_online_hours));
    }

    /**
     * Pumps pending work first, then fails with the top fragment's description when it is not of
     * the expected type.
     */
    private Fragment top(Class<? extends Fragment> type) {
        standIns.pump();
        Fragment top = StandIns.top(activity);
        assertTrue(String.valueOf(top), type.isInstance(top));
        return top;
    }

    /** The fragment's list once the server's rows are laid out. */
    private RecyclerView list(Fragment fragment, int id) {
        RecyclerView list = fragment.getView().findViewById(id);
        standIns.await(() -> list.getChildCount() > 0);
        return list;
    }

    /**
     * The id must name a TextView under root; any other view type fails with a ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Formats with at most two decimals and no trailing zeros: 91.8f gives "₺91.8" and 80f gives
     * "₺80".
     */
    private static String money(float value) {
        return "₺" + new DecimalFormat("##.##").format(value);
    }
}
