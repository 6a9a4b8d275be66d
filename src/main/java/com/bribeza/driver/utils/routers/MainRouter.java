/*
 * Opens the ride, trip-history, earnings, rating and cancellation screens on top of the main
 * screen inside one container. Every show method except showStartFragment adds a new instance with
 * the slide animation and a back-stack entry, so Back pops it and reveals the screen underneath
 * with the reverse animation. Only the trip request screen is guarded against duplicates and can
 * be removed from code. showStartFragment instead replaces the container's content without a
 * back-stack entry.
 */
package com.bribeza.driver.utils.routers;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.bribeza.driver.model.source.local.data.RideInfo;
import com.bribeza.driver.model.source.remote.data.driver_ratio.WeeklyReport;
import com.bribeza.driver.model.source.remote.data.today_summary.TodaySummaryData;
import com.bribeza.driver.model.source.remote.data.trip.TripData;
import com.bribeza.driver.model.source.remote.data.weekly_reports.WeeklyReportData;
import com.bribeza.driver.presentation.canceltags.CancelTagsFragment;
import com.bribeza.driver.presentation.earning.TodaySummaryFragment;
import com.bribeza.driver.presentation.earning.WeeklyReportDetailsFragment;
import com.bribeza.driver.presentation.earning.WeeklyReportsFragment;
import com.bribeza.driver.presentation.login.StartFragment;
import com.bribeza.driver.presentation.rate.RateRiderFragment;
import com.bribeza.driver.presentation.request.TripRequestFragment;
import com.bribeza.driver.presentation.trips.TripDetailsFragment;
import com.bribeza.driver.presentation.trips.TripDetailsHelpFragment;
import com.bribeza.driver.presentation.trips.TripsFragment;

import mobi.torrinex.yolosocketworker.models.YoloEtaModel;

@SuppressLint("CommitTransaction")
public class MainRouter extends BaseRouter {


    public MainRouter() {

    }

    /**
     * findFragmentById returns the fragment most recently added to the container, so a request
     * already on top is not stacked a second time; the new ride status and data are then not
     * passed to it.
     */
    public void showTripRequestFragment(int rideStatus, RideInfo rideInfo) {
        Fragment currentFragment = fragmentManager.findFragmentById(this.containerId);
        if (!(currentFragment instanceof TripRequestFragment)) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            animateUpDown(transaction)
                    .add(this.containerId, TripRequestFragment.newInstance(rideStatus, rideInfo))
                    .addToBackStack(null)
                    .commit();
        }
    }

    /**
     * Pops only when the top fragment is a trip request, so a call after the user has already left
     * it does not pop an unrelated screen. popBackStack is asynchronous, so the fragment is still
     * found here until the pop executes.
     */
    public void hideTripRequestFragment() {
        Fragment currentFragment = fragmentManager.findFragmentById(this.containerId);
        if (currentFragment instanceof TripRequestFragment) {
            fragmentManager.popBackStack();
        }
    }

    public void showTripDetailsHelpFragment(TripData tripData) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        animateUpDown(transaction)
                .add(this.containerId, TripDetailsHelpFragment.newInstance(tripData))
                .addToBackStack(null)
                .commit();

    }

    public void showTripsFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        animateUpDown(transaction)
                .add(this.containerId, TripsFragment.newInstance())
                .addToBackStack(null)
                .commit();
    }

    /**
     * Same as the no-argument version, except that the list is built from the given date string.
     * Both push a new instance, so repeated calls stack duplicates.
     */
    public void showTripsFragment(String date) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        animateUpDown(transaction)
                .add(this.containerId, TripsFragment.newInstance(date))
                .addToBackStack(null)
                .commit();
    }

    /**
     * tripData goes to the new fragment's factory. The list screen stays added underneath, so
     * returning to it keeps its state.
     */
    public void showTripDetailsFragment(TripData tripData) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        animateUpDown(transaction)
                .add(this.containerId, TripDetailsFragment.newInstance(tripData))
                .addToBackStack(null)
                .commit();


    }

    public void showEarningWeekSummaryFragment(WeeklyReportData weeklyReportData) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        animateUpDown(transaction)
                .add(this.containerId, WeeklyReportDetailsFragment.newInstance(weeklyReportData))
                .addToBackStack(null)
                .commit();
    }

    public void showTodaySummaryFragment(TodaySummaryData todaySummaryData) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        animateUpDown(transaction)
                .add(this.containerId, TodaySummaryFragment.newInstance(todaySummaryData))
                .addToBackStack(null)
                .commit();
    }

    public void showEarningWeeklyReportsFragment(WeeklyReport weeklyReport) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        animateUpDown(transaction)
                .add(this.containerId, WeeklyReportsFragment.newInstance(weeklyReport))
                .addToBackStack(null)
                .commit();

    }

    /**
     * Replaces everything in the container and records nothing on the back stack; the
     * StartFragment tag lets it be found later with findFragmentByTag.
     */
    public void showStartFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        animateUpDown(transaction)
                .replace(this.containerId, StartFragment.newInstance(), StartFragment.TAG)
                .commit();

    }

    public void showRateRiderFragment(String rideId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        animateUpDown(transaction)
                .add(this.containerId, RateRiderFragment.newInstance(rideId))
                .addToBackStack(null)
                .commit();
    }

    /**
     * Chains straight off beginTransaction, which works the same as the local variable used by the
     * other methods. rideId and the ETA model are handed to the new fragment.
     */
    public void showCancelTagsFragment(String rideId, YoloEtaModel etaModel) {
        animateUpDown(fragmentManager.beginTransaction())
                .add(this.containerId, CancelTagsFragment.newInstance(rideId, etaModel))
                .addToBackStack(null)
                .commit();
    }
}
