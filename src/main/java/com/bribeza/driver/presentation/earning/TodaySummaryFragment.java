/*
 * Shows one day's earnings breakdown that is passed in when the fragment is created. newInstance
 * stores a TodaySummaryData in the arguments Bundle, and onViewCreated reads it back. If the day
 * report is present, each amount is written as a lira-prefixed string, and the hours and trip
 * count go into bound TextViews. injectDependencies builds the MainDriverComponent that
 * createPresenter later uses, so injection has to come before presenter creation. Loading state is
 * shown through the base class overlay.
 */
package com.bribeza.driver.presentation.earning;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bribeza.driver.App;
import com.bribeza.driver.R;
import com.bribeza.driver.di.map.MainDriverComponent;
import com.bribeza.driver.di.map.MainDriverModule;
import com.bribeza.driver.model.source.remote.data.today_summary.TodaySummaryData;
import com.bribeza.driver.presentation.base.BaseMvpFragment;
import com.bribeza.driver.presentation.earning.presenters.TodaySummaryPresenter;
import com.bribeza.driver.presentation.earning.views.TodaySummaryView;
import com.bribeza.driver.utils.routers.MainRouter;

import java.text.DecimalFormat;

import javax.inject.Inject;

public class TodaySummaryFragment extends BaseMvpFragment<TodaySummaryView, TodaySummaryPresenter> implements TodaySummaryView {

    /**
     * The same key is written by newInstance and read by onViewCreated, so the two must stay in
     * step.
     */
    private static final String BUNDLE_TODAY_SUMMARY = "today_summary";

    // View Binding
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_total_earnings)
    TextView tvTotalEarnings;
    @BindView(R.id.tv_fares)
    TextView tvFares;
    @BindView(R.id.tv_bonus)
    TextView tvBonus;
    @BindView(R.id.tv_fare_adjustments)
    TextView tvFareAdjustments;
    @BindView(R.id.tv_fees)
    TextView tvFees;
    @BindView(R.id.tv_promotions)
    TextView tvPromotions;
    @BindView(R.id.tv_total_revenues_paid)
    TextView tvTotalRevenuesPaid;
    @BindView(R.id.tv_total_paid_bank)
    TextView tvTotalPaidBank;
    @BindView(R.id.tv_total_revenues)
    TextView tvTotalRevenues;
    @BindView(R.id.tv_online_hours)
    TextView tvOnlineHours;
    @BindView(R.id.tv_completed_trips)
    TextView tvCompletedTrips;

    // Injections
    @Inject
    MainRouter router;

    // Data
    private TodaySummaryData todaySummaryData;
    /**
     * Set in injectDependencies and read in createPresenter; it is null until injection has run.
     */
    private MainDriverComponent mainDriverComponent;

    /**
     * Passing the data through arguments lets the framework recreate the fragment with the same
     * data, and putSerializable requires TodaySummaryData to be Serializable.
     */
    public static TodaySummaryFragment newInstance(TodaySummaryData todaySummaryData) {
        TodaySummaryFragment todaySummaryFragment = new TodaySummaryFragment();

        Bundle bundleArgs = new Bundle();
        bundleArgs.putSerializable(BUNDLE_TODAY_SUMMARY, todaySummaryData);
        todaySummaryFragment.setArguments(bundleArgs);

        return todaySummaryFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_today_summary;
    }

    @Override
    protected void injectDependencies() {
        mainDriverComponent = App.getComponent().plus(new MainDriverModule());
        mainDriverComponent.inject(this);
    }

    @Override
    public TodaySummaryPresenter createPresenter() {
        return mainDriverComponent.createTodaySummaryPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbar(toolbar, true);
        toolbar.setTitle(R.string.today_summary);
        // This assumes the fragment was built through newInstance; without arguments,
        // getArguments() returns null.
        todaySummaryData = (TodaySummaryData) getArguments().getSerializable(BUNDLE_TODAY_SUMMARY);
        // If the data or its day report is absent, the views keep whatever text the layout gives
        // them.
        if (todaySummaryData != null && todaySummaryData.getDayReport() != null) {
            setTodaySummaryData();
        }
    }

    @Override
    public void showLoading() {
        showOverlay();
    }

    @Override
    public void hideLoading() {
        hideOverlay();
    }

    /**
     * Each amount uses the pattern "##.##", which allows at most two fraction digits, drops
     * trailing zeros, has no grouping and rounds half-even. So 12.5 gives "₺12.5", 7.0 gives "₺7",
     * 3.456 gives "₺3.46", 1234.5 gives "₺1234.5" and 0.5 gives "₺.5". The decimal separator
     * follows the default locale, so a Turkish locale prints "₺12,5".
     */
    public void setTodaySummaryData() {
        tvTotalEarnings.setText(String.format("₺%s",
                new DecimalFormat("##.##").format(todaySummaryData.getDayReport().getThisDayEarning())));
        tvFares.setText(String.format("₺%s",
                new DecimalFormat("##.##").format(todaySummaryData.getDayReport().getFares())));
        tvBonus.setText(String.format("₺%s",
                new DecimalFormat("##.##").format(todaySummaryData.getDayReport().getBonus())));
        tvFareAdjustments.setText(String.format("₺%s",
                new DecimalFormat("##.##").format(todaySummaryData.getDayReport().getFareAdjustments())));
        tvFees.setText(String.format("₺%s",
                new DecimalFormat("##.##").format(todaySummaryData.getDayReport().getYoloFees())));
        tvPromotions.setText(String.format("₺%s",
                new DecimalFormat("##.##").format(todaySummaryData.getDayReport().getPromotions())));
        tvTotalRevenuesPaid.setText(String.format("₺%s",
                new DecimalFormat("##.##").format(todaySummaryData.getDayReport().getYoloRevenue())));
        tvTotalPaidBank.setText(String.format("₺%s",
                new DecimalFormat("##.##").format(todaySummaryData.getDayReport().getBankPayout())));
        tvTotalRevenues.setText(String.format("₺%s",
                new DecimalFormat("##.##").format(todaySummaryData.getDayReport().getTotalRevenue())));
        // Online hours are shown as returned, without the currency formatting used for the
        // amounts.
        tvOnlineHours.setText(todaySummaryData.getActiveHrs());
        // The count is turned into text first, because passing an int straight to setText would
        // treat it as a string resource id.
        tvCompletedTrips.setText(String.valueOf(todaySummaryData.getDayReport().getThisDayTripCnt()));
    }
}
