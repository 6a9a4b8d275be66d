/*
 * Drives the driver app's reservations tab in Robolectric, logged in with the seeded account. The
 * tests select the tab in setUp and read rows from the available, applied and confirmed pages,
 * which are child fragments of ReservationFragment. list waits until a page shows the expected
 * number of rows, so a test can read rows by index right after it returns. After each decision
 * made through standIns.backend, a test switches to the home tab and back so the pages are loaded
 * again.
 */
package com.bribeza.driver.presentation.reservation;

import android.app.Dialog;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bribeza.driver.MainActivity;
import com.bribeza.driver.R;
import com.bribeza.driver.StandIns;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/**
 * The reservations tab (J29-J31) on the seeded reservations: res-1 and res-2 are open, the driver applied for
 * res-3 and was confirmed for res-4.
 */
@RunWith(RobolectricTestRunner.class)
public class ReservationsJobsTest {

    private StandIns standIns;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The seeded phone and password give the account whose res-1 to res-4 the class comment
        // describes.
        standIns = new StandIns().login(StandIns.SEEDED_PHONE, StandIns.SEEDED_PASSWORD);
        activity = standIns.openApp();
        tab(R.id.reservationItem);
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, failed ones included, so each test's StandIns is
        // stopped.
        standIns.stop();
    }

    @Test
    public void applyingMovesAReservationToAppliedAndConfirmedOnesAreListed() {
        // Row 0 is res-1 and row 1 is res-2, going by the start addresses asserted next.
        RecyclerView available = list(AvailableReservationsFragment.class, 2);
        assertEquals("Bosphorus Hotel, Ortakoy", text(available.getChildAt(0), R.id.tv_start_address));
        assertEquals("Comfort", text(available.getChildAt(0), R.id.tv_vehicle));
        assertEquals("Galata Tower", text(available.getChildAt(1), R.id.tv_start_address));
        assertEquals(status(R.string.awaiting_for_approval), text(list(AppliedReservationsFragment.class, 1).getChildAt(0), R.id.tv_status));
        View confirmed = list(ConfirmedReservationsFragment.class, 1).getChildAt(0);
        assertEquals("Taksim Square", text(confirmed, R.id.tv_end_address));
        // Confirmed rows hide the apply button; the available rows use it below.
        assertEquals(View.GONE, confirmed.findViewById(R.id.tv_apply).getVisibility());

        // Apply for res-1: it leaves the list; the applied tab shows it on the next visit, beside res-3 that the office declined
        available.getChildAt(0).findViewById(R.id.tv_apply).performClick();
        // The click's answer arrives later, so the test polls until the adapter is down to one
        // item instead of checking at once.
        standIns.await(() -> available.getAdapter().getItemCount() == 1);
        assertEquals("Galata Tower", text(available.getChildAt(0), R.id.tv_start_address));
        // Passing false declines res-3; its row stays in the applied list and shows the declined
        // status, as checked below.
        standIns.backend.decideApplication("res-3", StandIns.SEEDED_PHONE, false);
        tab(R.id.homeItem);
        tab(R.id.reservationItem);
        // There are two rows: the new application for res-1 first, then the declined res-3.
        RecyclerView applied = list(AppliedReservationsFragment.class, 2);
        assertEquals("Bosphorus Hotel, Ortakoy", text(applied.getChildAt(0), R.id.tv_start_address));
        assertEquals(status(R.string.awaiting_for_approval), text(applied.getChildAt(0), R.id.tv_status));
        assertEquals(status(R.string.declined), text(applied.getChildAt(1), R.id.tv_status));

        // With the last one applied for, the list is empty
        available.getChildAt(0).findViewById(R.id.tv_apply).performClick();
        // The empty-list text is in the page's own view, not in the RecyclerView, so it is found
        // through page.
        TextView empty = page(AvailableReservationsFragment.class).getView().findViewById(R.id.tv_empty_list);
        standIns.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.no_available_reservations), empty.getText().toString());
    }

    @Test
    public void applyingTwiceShowsTheServersAnswer() {
        // The same apply view is clicked twice in a row, so the second request for this
        // reservation is sent before the first answer can remove its row.
        View apply = list(AvailableReservationsFragment.class, 2).getChildAt(0).findViewById(R.id.tv_apply);
        apply.performClick();
        apply.performClick();
        // The list's reload after the first answer may show its loading overlay over the message
        standIns.await(() -> messageDialog() != null);
        // With id 0, text reads the found messageTextView itself.
        assertEquals("You already applied for this reservation", text(messageDialog().findViewById(R.id.messageTextView), 0));
    }

    @Test
    public void listsThatComeBackEmptyDropTheirOldRows() {
        // Waiting for each seeded row first means the empty states that follow are real changes to
        // lists that were showing rows.
        list(ConfirmedReservationsFragment.class, 1);
        list(AppliedReservationsFragment.class, 1);
        // The office declines the confirmed res-4, then confirms both applications: each list in turn has none
        standIns.backend.decideApplication("res-4", StandIns.SEEDED_PHONE, false);
        tab(R.id.homeItem);
        tab(R.id.reservationItem);
        list(ConfirmedReservationsFragment.class, 0);
        assertEquals(View.VISIBLE, page(ConfirmedReservationsFragment.class).getView().findViewById(R.id.tv_empty_list).getVisibility());

        // Confirming res-3 and then res-4 leaves no applications and two confirmed reservations.
        standIns.backend.decideApplication("res-3", StandIns.SEEDED_PHONE, true);
        standIns.backend.decideApplication("res-4", StandIns.SEEDED_PHONE, true);
        tab(R.id.homeItem);
        tab(R.id.reservationItem);
        list(AppliedReservationsFragment.class, 0);
        list(ConfirmedReservationsFragment.class, 2);
    }

    /**
     * Returns the first shown dialog that holds a messageTextView, or null; other shown dialogs,
     * such as a loading overlay, are passed over.
     */
    private static Dialog messageDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.messageTextView) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Selects a bottom navigation item, then calls standIns.pump so the work the selection starts
     * runs before the next step.
     */
    private void tab(int item) {
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(item);
        standIns.pump();
    }

    /**
     * Searches the reservations fragment's child fragments by type; if no page of that type
     * exists, the AssertionError names the type and fails the test.
     */
    private Fragment page(Class<? extends Fragment> type) {
        Fragment reservations = activity.getSupportFragmentManager().findFragmentByTag(ReservationFragment.TAG);
        for (Fragment page : reservations.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page;
            }
        }
        throw new AssertionError(type);
    }

    /** The tab's list once it shows that many rows. */
    private RecyclerView list(Class<? extends Fragment> type, int rows) {
        RecyclerView list = page(type).getView().findViewById(R.id.recyclerView);
        // Checking getChildCount as well as the adapter waits for layout, so getChildAt(i) is
        // valid for every i below rows.
        standIns.await(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return list;
    }

    private String status(int status) {
        // Fills the status template with the named status text, giving the full string a tv_status
        // row should show.
        return activity.getString(R.string.reservation_status_, activity.getString(status));
    }

    private static String text(View view, int id) {
        // An id of 0 means view is itself the TextView.
        return ((TextView) (id == 0 ? view : view.findViewById(id))).getText().toString();
    }
}
