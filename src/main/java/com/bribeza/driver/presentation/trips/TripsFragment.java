/*
 * Lists the driver's past trips, optionally for one date, and opens the help screen for the trip
 * the user taps. onViewCreated reads the date argument, attaches a PastTripsAdapter that reports
 * clicks back to this fragment, and asks the presenter for the trips. The presenter answers
 * through showTrips and the loading callbacks. Trip clicks arrive at pastTripClick, which hands
 * the trip to the injected MainRouter.
 */
package com.bribeza.driver.presentation.trips;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.bribeza.driver.App;
import com.bribeza.driver.R;
import com.bribeza.driver.di.trips.TripsComponent;
import com.bribeza.driver.di.trips.TripsModule;
import com.bribeza.driver.model.source.remote.data.trip.TripData;
import com.bribeza.driver.presentation.base.BaseMvpFragment;
import com.bribeza.driver.presentation.custom.ToolbarProgressBar;
import com.bribeza.driver.presentation.trips.adapters.PastTripsAdapter;
import com.bribeza.driver.presentation.trips.listeners.OnPastTripItemClickListener;
import com.bribeza.driver.presentation.trips.presenters.TripsPresenter;
import com.bribeza.driver.presentation.trips.views.TripsView;
import com.bribeza.driver.utils.routers.MainRouter;

import java.util.List;

import javax.inject.Inject;

public class TripsFragment extends BaseMvpFragment<TripsView, TripsPresenter> implements TripsView, OnPastTripItemClickListener {

    private static final String BUNDLE_DATE = "date";

    private TripsComponent tripsComponent;

    @Inject
    MainRouter router;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressBar)
    ToolbarProgressBar progressBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private PastTripsAdapter tripsAdapter;

    /**
     * Null when the fragment was made with the no-argument newInstance; in either case it is
     * passed to the presenter unchanged.
     */
    private String date;

    /**
     * Leaves the arguments unset, so onViewCreated skips the date read and requests trips with a
     * null date.
     */
    public static TripsFragment newInstance() {
        return new TripsFragment();
    }

    public static TripsFragment newInstance(String date) {
        TripsFragment fragment = new TripsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_DATE, date);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trips;
    }

    @Override
    protected void injectDependencies() {
        tripsComponent = App.getComponent().plus(new TripsModule());
        tripsComponent.inject(this);
    }

    @NonNull
    @Override
    public TripsPresenter createPresenter() {
        return tripsComponent.tripsPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbar(toolbar, true);
        toolbar.setTitle(R.string.select_past_trip);

        if (getArguments() != null) {
            date = getArguments().getString(BUNDLE_DATE);
        }

        // The adapter is created before the presenter call below, so trips the presenter returns
        // have an adapter to go into.
        tripsAdapter = new PastTripsAdapter(getActivity(), this);
        recyclerView.setAdapter(tripsAdapter);
        // setHasFixedSize says the RecyclerView's own size does not change with its contents, and
        // auto-measure is switched off on the layout manager, so the list does not size itself to
        // its items.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setAutoMeasureEnabled(false);
        recyclerView.setLayoutManager(llm);

        // Runs on every view creation, so returning to this fragment from the back stack requests
        // the trips again.
        presenter.getPastTrips(date);
    }

    @Override
    public void showTrips(List<TripData> trips) {
        // Replaces the adapter's contents with the list from the presenter.
        tripsAdapter.setTrips(trips);
    }

    @Override
    public void showLoading() {
        progressBar.start();
    }

    @Override
    public void hideLoading() {
        progressBar.stop();
    }

    /**
     * PastTripsAdapter calls this through OnPastTripItemClickListener with the tapped trip.
     */
    @Override
    public void pastTripClick(TripData trip) {
        router.showTripDetailsHelpFragment(trip);
    }

}
