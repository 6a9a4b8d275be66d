/*
 * Hosts a three-tab pager of available, applied and confirmed reservation lists, and refreshes
 * those lists when the fragment becomes visible again or when an application is reported.
 * injectDependencies builds a dependency subcomponent and stores it in a field, and
 * createPresenter reads that field, so injection must run before the presenter is requested. The
 * three child fragments are created once in onCreate and kept in fields. The same instances go to
 * the pager adapter and receive later update calls, so the refreshed lists are the ones on screen.
 */
package com.bribeza.driver.presentation.reservation;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.bribeza.driver.App;
import com.bribeza.driver.R;
import com.bribeza.driver.di.map.MainDriverComponent;
import com.bribeza.driver.di.map.MainDriverModule;
import com.bribeza.driver.presentation.base.BaseMvpFragment;
import com.bribeza.driver.presentation.base.ViewPagerFragmentAdapter;
import com.bribeza.driver.presentation.reservation.listeners.OnReservationAppliedListener;
import com.bribeza.driver.presentation.reservation.presenters.ReservationPresenter;
import com.bribeza.driver.presentation.reservation.views.ReservationView;

public class ReservationFragment extends BaseMvpFragment<ReservationView, ReservationPresenter> implements ReservationView, OnReservationAppliedListener {
    public static final String TAG = ReservationFragment.class.getSimpleName();

    /**
     * Built per fragment in injectDependencies and reused by createPresenter. It is null until
     * injection has run.
     */
    private MainDriverComponent mainDriverComponent;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Held as fields, not looked up through the adapter, so that onHiddenChanged and
     * reservationApplied can call update on the exact pages shown.
     */
    private AvailableReservationsFragment availableReservationsFragment;
    private AppliedReservationsFragment appliedReservationsFragment;
    private ConfirmedReservationsFragment confirmedReservationsFragment;

    private ViewPagerFragmentAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reservation;
    }

    public static ReservationFragment newInstance() {
        return new ReservationFragment();
    }

    @Override
    protected void injectDependencies() {
        mainDriverComponent = App.getComponent()
                .plus(new MainDriverModule());

        mainDriverComponent.inject(this);
    }

    @NonNull
    @Override
    public ReservationPresenter createPresenter() {
        return mainDriverComponent.createReservationPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate, which runs once per fragment instance, rather than in
        // onViewCreated. A recreated view therefore reuses the same pages and adapter instead of
        // building new ones.
        availableReservationsFragment = AvailableReservationsFragment.newInstance();
        appliedReservationsFragment = AppliedReservationsFragment.newInstance();
        confirmedReservationsFragment = ConfirmedReservationsFragment.newInstance();

        // The titles array and the fragment arguments are matched by position: index 0 is
        // available, 1 applied and 2 confirmed. Reordering one without the other mislabels the
        // tabs.
        pagerAdapter = new ViewPagerFragmentAdapter(getChildFragmentManager(),
                new String[]{getString(R.string.available), getString(R.string.applied), getString(R.string.confirmed)},
                availableReservationsFragment, appliedReservationsFragment, confirmedReservationsFragment);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 2 keeps every page within reach of the current one. All
        // three lists stay alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(2);

        // Must follow setAdapter, because TabLayout builds its tabs from the adapter's page titles
        // at this call.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Only the transition to visible triggers a refresh. Hiding the fragment leaves the lists
        // as they are.
        if (!hidden) {
            // The null checks cover a call that arrives before onCreate has created the pages.
            if (availableReservationsFragment != null) {
                availableReservationsFragment.update();
            }

            if (appliedReservationsFragment != null) {
                appliedReservationsFragment.update();
            }

            if (confirmedReservationsFragment != null) {
                confirmedReservationsFragment.update();
            }
        }
    }

    @Override
    public void reservationApplied() {
        // Only the applied tab is refreshed here. The available and confirmed tabs keep their
        // current data until the fragment is shown again.
        if (appliedReservationsFragment != null) {
            appliedReservationsFragment.update();
        }
    }
}
