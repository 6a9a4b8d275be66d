/*
 * Lets the driver pick a help topic for one past trip. It shows a compact trip summary and three
 * issue rows (accident, lost item, refund) whose clicks go to the presenter. The trip comes in
 * through the Bundle set by newInstance and is rendered in onViewCreated via showTrip, which the
 * view interface also exposes to the presenter. Tapping the summary opens the full trip details
 * through the injected MainRouter, which the component's inject call fills during
 * injectDependencies.
 */
package com.bribeza.driver.presentation.trips;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.bribeza.driver.App;
import com.bribeza.driver.R;
import com.bribeza.driver.di.trips.TripsComponent;
import com.bribeza.driver.di.trips.TripsModule;
import com.bribeza.driver.model.source.remote.data.trip.TripData;
import com.bribeza.driver.presentation.base.BaseMvpFragment;
import com.bribeza.driver.presentation.custom.ToolbarProgressBar;
import com.bribeza.driver.presentation.trips.presenters.TripDetailsHelpPresenter;
import com.bribeza.driver.presentation.trips.views.TripDetailsHelpView;
import com.bribeza.driver.utils.DateUtils;
import com.bribeza.driver.utils.routers.MainRouter;

import java.text.DecimalFormat;

import javax.inject.Inject;

public class TripDetailsHelpFragment extends BaseMvpFragment<TripDetailsHelpView, TripDetailsHelpPresenter>
        implements TripDetailsHelpView {

    private static final String BUNDLE_TRIP = "trip";

    private TripsComponent tripsComponent;

    /**
     * Set by tripsComponent.inject in injectDependencies; only the summary click listener uses it.
     */
    @Inject
    MainRouter router;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressBar)
    ToolbarProgressBar progressBar;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.tripItemLayout)
    View tripItemLayout;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.iv_map)
    ImageView ivMap;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_vehicle)
    TextView tvVehicle;
    /**
     * Bound to the tv_payment view; it shows the driver payout as the trip's price.
     */
    @BindView(R.id.tv_payment)
    TextView tvPrice;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    public static TripDetailsHelpFragment newInstance(TripData trip) {
        TripDetailsHelpFragment tripDetailsHelpFragment = new TripDetailsHelpFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_TRIP, trip);
        tripDetailsHelpFragment.setArguments(bundle);
        return tripDetailsHelpFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trip_details_help;
    }

    @Override
    protected void injectDependencies() {
        // A fresh subcomponent per fragment: inject fills router, and createPresenter later takes
        // the presenter from the same component.
        tripsComponent = App.getComponent().plus(new TripsModule());
        tripsComponent.inject(this);
    }

    @NonNull
    @Override
    public TripDetailsHelpPresenter createPresenter() {
        return tripsComponent.tripDetailsHelpPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbar(toolbar, true);
        toolbar.setTitle(R.string.select_issue);

        // The trip is rendered straight from the arguments, without waiting for the presenter.
        if (getArguments() != null) {
            showTrip((TripData) getArguments().getSerializable(BUNDLE_TRIP));
        }
    }

    @Override
    public void showLoading() {
        progressBar.start();
    }

    /**
     * Besides stopping the progress bar, this makes the scroll content visible, so what
     * nestedScrollView holds is revealed once loading ends.
     */
    @Override
    public void hideLoading() {
        progressBar.stop();
        nestedScrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTrip(TripData trip) {
        Picasso.with(getActivity())
                .load(trip.getMapUrl())
                .centerCrop()
                .fit()
                .into(ivMap);
        tvDate.setText(DateUtils.formatDate(trip.getTripDate()));
        // Make and model are joined with one space; string concatenation prints a null part as
        // "null".
        tvVehicle.setText(trip.getCar().getMake() + " " + trip.getCar().getModel());
        // Uses the same "##.##" pattern as the details screen, so 45.0 is shown as 45 after the
        // U+20BA sign.
        tvPrice.setText(String.format("\u20ba%s", new DecimalFormat("##.##").format(trip.getDriverPayout())));
        tvStatus.setText(trip.getStatus());
        tvStartAddress.setText(trip.getStartLocation().getPlace());
        tvEndAddress.setText(trip.getEndLocation().getPlace());
        // The lambda captures this trip, so a later showTrip call replaces the listener and routes
        // to the newest trip.
        tripItemLayout.setOnClickListener(view -> router.showTripDetailsFragment(trip));
    }

    /**
     * Each issue row only forwards to the presenter; the view binding attaches the debounced
     * listener that calls these methods.
     */
    @OnClick(R.id.tv_involved_in_accident)
    protected void involvedInAccidentClick() {
        presenter.involvedInAccident();
    }

    @OnClick(R.id.tv_lost_item)
    protected void lostItemClick() {
        presenter.lostItem();
    }

    @OnClick(R.id.tv_refund)
    protected void refundClick() {
        presenter.refund();
    }

}
