/*
 * Shows the driver's ratio figures (points, rejected calls, acceptance and cancel ratios, rating)
 * and the date range of the weekly report. Once the view exists, the presenter is asked for the
 * driver ratio and answers through setDriverRatio, which fills the views and keeps the weekly
 * report. Tapping the weekly report row passes that stored report to the router to open the report
 * screen. update() repeats the request.
 */
package com.bribeza.driver.presentation.earning;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.driver.App;
import com.bribeza.driver.R;
import com.bribeza.driver.di.map.MainDriverComponent;
import com.bribeza.driver.di.map.MainDriverModule;
import com.bribeza.driver.model.source.remote.data.driver_ratio.DriverRatioData;
import com.bribeza.driver.model.source.remote.data.driver_ratio.WeeklyReport;
import com.bribeza.driver.presentation.base.BaseMvpFragment;
import com.bribeza.driver.presentation.earning.presenters.EarningSummaryPresenter;
import com.bribeza.driver.presentation.earning.views.EarningSummaryView;
import com.bribeza.driver.utils.DateUtils;
import com.bribeza.driver.utils.routers.MainRouter;

import javax.inject.Inject;

public class EarningSummaryFragment extends BaseMvpFragment<EarningSummaryView, EarningSummaryPresenter>
        implements EarningSummaryView {

    @Inject MainRouter router;

    @BindView(R.id.tv_points) TextView tvPoints;
    @BindView(R.id.tv_rejected) TextView tvRejected;
    @BindView(R.id.tv_call_acceptance) TextView tvCallAcceptance;
    @BindView(R.id.tv_cancelled_calls) TextView tvCancelledCalls;
    @BindView(R.id.rb_rating) RatingBar rbRating;
    @BindView(R.id.tv_weekly_report) TextView tvWeeklyReport;

    /**
     * Built in injectDependencies and read by createPresenter, so injectDependencies has to run
     * first.
     */
    private MainDriverComponent mainDriverComponent;
    /**
     * Null until the first setDriverRatio, so a tap on the weekly report row before data arrives
     * does nothing.
     */
    private WeeklyReport weeklyReport;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_earning_summary;
    }

    @Override
    protected void injectDependencies() {
        mainDriverComponent = App.getComponent().plus(new MainDriverModule());
        mainDriverComponent.inject(this);
    }

    @Override
    public EarningSummaryPresenter createPresenter() {
        return mainDriverComponent.createEarningSummaryPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.getDriverRatio();
    }

    public static EarningSummaryFragment newInstance() {
        return new EarningSummaryFragment();
    }

    @OnClick(R.id.weeklyReportsLayout)
    public void weeklyReportsLayoutOnClick() {
        if (weeklyReport != null) {
            router.showEarningWeeklyReportsFragment(weeklyReport);
        }
    }

    @Override
    public void showLoading() {
        showProgressBar();
    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    @Override
    public void setDriverRatio(DriverRatioData driverRatio) {
        // Stored for weeklyReportsLayoutOnClick; the date range below reads the same report.
        weeklyReport = driverRatio.getWeeklyReport();
        tvPoints.setText(String.valueOf(driverRatio.getPoints()));
        tvRejected.setText(String.valueOf(driverRatio.getRejected()));
        // "%s" prints each ratio in its plain string form, with no rounding or percent sign added.
        tvCallAcceptance.setText(String.format("%s", driverRatio.getAcceptanceRatio()));
        tvCancelledCalls.setText(String.format("%s", driverRatio.getCancelRatio()));
        rbRating.setRating(driverRatio.getRating());

        // Both ends go through the same DateUtils formatter and are joined as "start - end".
        String dateStart = DateUtils.formatDateWeeklyReports(driverRatio.getWeeklyReport().getStartDate());
        String dateEnd = DateUtils.formatDateWeeklyReports(driverRatio.getWeeklyReport().getEndDate());
        tvWeeklyReport.setText(String.format("%s - %s", dateStart, dateEnd));
    }

    /**
     * The null check lets the parent call this before the presenter has been created.
     */
    public void update() {
        if (presenter != null)
            presenter.getDriverRatio();
    }
}
