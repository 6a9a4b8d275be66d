/*
 * Shows the breakdown of one past trip: a map image, the date, fares, payouts, tax, duration and
 * distance, plus two optional lists of adjustments and extras. newInstance puts the trip in the
 * arguments Bundle as a Serializable. onViewCreated reads it back and fills every view through
 * setTripData. The presenter only drives the toolbar progress bar through showLoading and
 * hideLoading. Dependencies come from a TripsComponent built in injectDependencies, which
 * createPresenter then reads.
 */
package com.bribeza.driver.presentation.trips;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.bribeza.driver.App;
import com.bribeza.driver.R;
import com.bribeza.driver.di.trips.TripsComponent;
import com.bribeza.driver.di.trips.TripsModule;
import com.bribeza.driver.model.source.remote.data.trip.TripData;
import com.bribeza.driver.presentation.base.BaseMvpFragment;
import com.bribeza.driver.presentation.custom.ToolbarProgressBar;
import com.bribeza.driver.presentation.trips.adapters.AdjustmentsAdapter;
import com.bribeza.driver.presentation.trips.adapters.ExtrasAdapter;
import com.bribeza.driver.presentation.trips.presenters.TripDetailsPresenter;
import com.bribeza.driver.presentation.trips.views.TripDetailsView;
import com.bribeza.driver.utils.DateUtils;

import java.text.DecimalFormat;

public class TripDetailsFragment extends BaseMvpFragment<TripDetailsView, TripDetailsPresenter> implements TripDetailsView {

    /**
     * Bundle key shared by newInstance, which writes the trip, and onViewCreated, which reads it
     * back.
     */
    private static final String BUNDLE_TRIP = "trip";

    /**
     * Null until injectDependencies runs, and createPresenter reads it, so the presenter can only
     * be created after injection.
     */
    private TripsComponent tripsComponent;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressBar)
    ToolbarProgressBar progressBar;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.iv_map)
    ImageView ivMap;

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_fares)
    TextView tvFares;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_tax)
    TextView tvTax;
    @BindView(R.id.tv_total_payment)
    TextView tvTotalPayment;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.ll_adjustments)
    LinearLayout llAdjustments;
    @BindView(R.id.ll_extras)
    LinearLayout llExtras;

    @BindView(R.id.rv_adjustments)
    RecyclerView rvAdjustments;
    @BindView(R.id.rv_extras)
    RecyclerView rvExtras;

    /**
     * Created on the first non-empty adjustments list and reused afterwards; it stays null while
     * that section is hidden.
     */
    private AdjustmentsAdapter adjustmentsAdapter;

    private ExtrasAdapter extrasAdapter;

    /**
     * Passing the trip through setArguments keeps it available when the system recreates the
     * fragment, because arguments are saved with the fragment's state.
     */
    public static TripDetailsFragment newInstance(TripData trip) {
        TripDetailsFragment tripDetailsFragment = new TripDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_TRIP, trip);
        tripDetailsFragment.setArguments(bundle);
        return tripDetailsFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trip_details;
    }

    @Override
    protected void injectDependencies() {
        // Each call builds a new subcomponent with a fresh TripsModule, so what it provides
        // belongs to this fragment instance.
        tripsComponent = App.getComponent().plus(new TripsModule());
        tripsComponent.inject(this);
    }

    @NonNull
    @Override
    public TripDetailsPresenter createPresenter() {
        return tripsComponent.tripDetailsPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbar(toolbar, true);
        toolbar.setTitle(R.string.trip_details);

        // Without arguments, for example when the fragment was not made through newInstance,
        // nothing is filled and the views keep their layout defaults.
        if (getArguments() != null) {
            setTripData((TripData) getArguments().getSerializable(BUNDLE_TRIP));
        }
    }

    @Override
    public void showLoading() {
        progressBar.start();
    }

    @Override
    public void hideLoading() {
        progressBar.stop();
    }

    private void setTripData(TripData trip) {
        // Picasso loads the map asynchronously; fit() waits until ivMap has been measured, and
        // centerCrop() then crops the image to fill it.
        Picasso.with(getActivity())
                .load(trip.getMapUrl())
                .centerCrop()
                .fit()
                .into(ivMap);

        tvDate.setText(DateUtils.formatDate(trip.getTripDate()));
        // DecimalFormat "##.##" keeps at most two fraction digits, drops trailing zeros and adds
        // no grouping. So 1234.5 prints as 1234.5 and 20.0 as 20, each after the U+20BA sign.
        tvFares.setText(String.format("\u20ba%s", new DecimalFormat("##.##").format(trip.getBilledToRider())));
        tvPayment.setText(String.format("\u20ba%s", new DecimalFormat("##.##").format(trip.getDriverPayout())));
        tvTax.setText(String.format("\u20ba%s", new DecimalFormat("##.##").format(trip.getTax())));
        // Filled from the same getDriverPayout value as tvPayment, not from a sum of the other
        // fields.
        tvTotalPayment.setText(String.format("\u20ba%s", new DecimalFormat("##.##").format(trip.getDriverPayout())));
        // intValue() drops any fractional part, so a duration of 12.9 would print as "12 min";
        // String.format uses the default locale.
        tvTime.setText(String.format("%d min", trip.getTripDuration().getOnTrip().intValue()));
        // Uses the same "##.##" pattern, so a distance of 3.456 shows as "3.46 km" and 5.0 as "5
        // km".
        tvDistance.setText(String.format("%s km", new DecimalFormat("##.##").format(trip.getTripDistance().getOnTrip())));

        setAdjustmentList(trip);
        setExtrasList(trip);
    }

    /**
     * Hides the whole adjustments section when the break-up list is empty; otherwise it shows the
     * section and binds the data. getAdjustments() and its break-up must not be null, because both
     * are dereferenced without checks.
     */
    private void setAdjustmentList(TripData trip) {
        if (trip.getAdjustments().getBreakUp().isEmpty()) {
            llAdjustments.setVisibility(View.GONE);
        } else {
            llAdjustments.setVisibility(View.VISIBLE);

            // The first time, this creates the adapter with the trip's adjustments and attaches it
            // with a vertical LinearLayoutManager; later calls only hand the new data to the
            // existing adapter.
            if (adjustmentsAdapter == null) {
                adjustmentsAdapter = new AdjustmentsAdapter(getActivity(), trip.getAdjustments());
                rvAdjustments.setAdapter(adjustmentsAdapter);
                rvAdjustments.setLayoutManager(new LinearLayoutManager(getActivity()));
            } else {
                adjustmentsAdapter.setAdjustments(trip.getAdjustments());
            }

        }
    }

    /**
     * Follows the pattern of setAdjustmentList for the driver extras: the section is hidden when
     * the break-up is empty, otherwise shown, with the adapter created once and updated on later
     * calls.
     */
    private void setExtrasList(TripData trip) {
        if (trip.getDriverExtras().getBreakUp().isEmpty()) {
            llExtras.setVisibility(View.GONE);
        } else {
            llExtras.setVisibility(View.VISIBLE);

            if (extrasAdapter == null) {
                extrasAdapter = new ExtrasAdapter(getActivity(), trip.getDriverExtras());
                rvExtras.setAdapter(extrasAdapter);
                rvExtras.setLayoutManager(new LinearLayoutManager(getActivity()));
            } else {
                extrasAdapter.setExtras(trip.getDriverExtras());
            }

        }
    }

}
