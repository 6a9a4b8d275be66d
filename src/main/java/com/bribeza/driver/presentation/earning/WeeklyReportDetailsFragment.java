/*
 * Shows a week's earnings breakdown and a list of daily earnings. newInstance stores a
 * WeeklyReportData in the arguments. onViewCreated reads it back, prepares the RecyclerView and
 * its adapter, and then asks the presenter for details, which come back through
 * setWeeklyReportDetails. That callback fills the totals and hands the daily list to the adapter,
 * and tapping a day opens that day's trips through the router. injectDependencies must run before
 * createPresenter, since both use the same component.
 */
package com.bribeza.driver.presentation.earning;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bribeza.driver.App;
import com.bribeza.driver.R;
import com.bribeza.driver.di.map.MainDriverComponent;
import com.bribeza.driver.di.map.MainDriverModule;
import com.bribeza.driver.model.source.remote.data.weekly_report_details.WeeklyReport;
import com.bribeza.driver.model.source.remote.data.weekly_report_details.WeeklyReportDetailsData;
import com.bribeza.driver.model.source.remote.data.weekly_reports.WeeklyReportData;
import com.bribeza.driver.presentation.base.BaseMvpFragment;
import com.bribeza.driver.presentation.earning.adapters.DailyEarningsAdapter;
import com.bribeza.driver.presentation.earning.presenters.WeeklyReportDetailsPresenter;
import com.bribeza.driver.presentation.earning.views.WeeklyReportDetailsView;
import com.bribeza.driver.utils.routers.MainRouter;

import java.text.DecimalFormat;

import javax.inject.Inject;

public class WeeklyReportDetailsFragment extends BaseMvpFragment<WeeklyReportDetailsView, WeeklyReportDetailsPresenter> implements WeeklyReportDetailsView {

    /**
     * Shared by newInstance and onViewCreated; changing it on one side only loses the report.
     */
    private static final String BUNDLE_WEEKLY_REPORT = "weekly_report";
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
    @BindView(R.id.rv_daily_earnings)
    RecyclerView rvDailyEarnings;

    // Injections
    @Inject
    MainRouter router;

    // Data
    private WeeklyReportData weeklyReport;
    /**
     * Built in injectDependencies and reused by createPresenter, so it is null until injection has
     * run.
     */
    private MainDriverComponent mainDriverComponent;
    /**
     * Created in initList; setWeeklyReportDetails writes into it, so the list must be set up
     * before details arrive.
     */
    private DailyEarningsAdapter adapter;

    /**
     * putSerializable requires WeeklyReportData to be Serializable, and arguments let the
     * framework restore it on recreation.
     */
    public static WeeklyReportDetailsFragment newInstance(WeeklyReportData weeklyReport) {
        WeeklyReportDetailsFragment weeklyReportDetailFragment = new WeeklyReportDetailsFragment();

        Bundle bundleArgs = new Bundle();
        bundleArgs.putSerializable(BUNDLE_WEEKLY_REPORT, weeklyReport);
        weeklyReportDetailFragment.setArguments(bundleArgs);

        return weeklyReportDetailFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_earning_week_summary;
    }

    @Override
    protected void injectDependencies() {
        mainDriverComponent = App.getComponent().plus(new MainDriverModule());
        mainDriverComponent.inject(this);
    }

    @Override
    public WeeklyReportDetailsPresenter createPresenter() {
        return mainDriverComponent.createWeeklyReportDetailsPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbar(toolbar, true);
        toolbar.setTitle(R.string.week_summary);
        // No null check is made here, so whatever was stored, null included, goes to the
        // presenter.
        weeklyReport = (WeeklyReportData) getArguments().getSerializable(BUNDLE_WEEKLY_REPORT);
        // The list is set up before the request so that the adapter exists before any details can
        // be delivered.
        initList();
        presenter.getWeeklyReportDetails(weeklyReport);
    }

    private void initList() {
        rvDailyEarnings.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DailyEarningsAdapter(getContext());
        // The handler uses the router injected in injectDependencies and passes the tapped day's
        // date to showTripsFragment.
        adapter.setOnDailyEarningClickListener(dailyEarning -> {
            router.showTripsFragment(dailyEarning.getDate());
        });
        rvDailyEarnings.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        showOverlay();
    }

    @Override
    public void hideLoading() {
        hideOverlay();
    }

    @Override
    public void setWeeklyReportDetails(WeeklyReportDetailsData weeklyReportDetails) {
        WeeklyReport weeklyReport = weeklyReportDetails.getWeeklyReport();
        // When the weekly report is missing, the totals, trip count and daily list are left as
        // they were, but online hours are still updated below.
        if (weeklyReport != null) {
            // The pattern "##.##" keeps at most two fraction digits and drops trailing zeros,
            // rounding half-even. So 250 gives "₺250" and 99.999 gives "₺100". The decimal
            // separator follows the default locale.
            tvTotalEarnings.setText(String.format("₺%s",
                    new DecimalFormat("##.##").format(weeklyReport.getThisWeekEarning())));
            tvFares.setText(String.format("₺%s",
                    new DecimalFormat("##.##").format(weeklyReport.getFares())));
            tvBonus.setText(String.format("₺%s",
                    new DecimalFormat("##.##").format(weeklyReport.getBonus())));
            tvFareAdjustments.setText(String.format("₺%s",
                    new DecimalFormat("##.##").format(weeklyReport.getFareAdjustments())));
            tvFees.setText(String.format("₺%s",
                    new DecimalFormat("##.##").format(weeklyReport.getYoloFees())));
            tvPromotions.setText(String.format("₺%s",
                    new DecimalFormat("##.##").format(weeklyReport.getPromotions())));
            tvTotalRevenuesPaid.setText(String.format("₺%s",
                    new DecimalFormat("##.##").format(weeklyReport.getYoloRevenue())));
            tvTotalPaidBank.setText(String.format("₺%s",
                    new DecimalFormat("##.##").format(weeklyReport.getBankPayout())));
            tvTotalRevenues.setText(String.format("₺%s",
                    new DecimalFormat("##.##").format(weeklyReport.getTotalRevenue())));
            // The count is converted to text because setText with an int would look up a string
            // resource id.
            tvCompletedTrips.setText(String.valueOf(weeklyReport.getThisWeekTripCnt()));
            adapter.setData(weeklyReport.getDailyEarnings());
        }
        // This sits outside the null check, so the hours come from the details object even when
        // its weekly report is absent.
        tvOnlineHours.setText(weeklyReportDetails.getActiveHrs());
    }
}
