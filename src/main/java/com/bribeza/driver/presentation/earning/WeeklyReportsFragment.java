/*
 * Shows a list of weekly earnings reports for the period carried by a WeeklyReport argument.
 * newInstance stores that report in the arguments bundle, and onViewCreated reads it back, builds
 * the list and asks WeeklyReportsPresenter to load reports for its dates. The presenter answers
 * through showLoading, hideLoading and setWeeklyReports. A tapped row goes to MainRouter to open
 * that week's summary. The presenter comes from the same MainDriverComponent that injected the
 * router, so injectDependencies must run before createPresenter.
 */
package com.bribeza.driver.presentation.earning;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.bribeza.driver.App;
import com.bribeza.driver.R;
import com.bribeza.driver.di.map.MainDriverComponent;
import com.bribeza.driver.di.map.MainDriverModule;
import com.bribeza.driver.model.source.remote.data.driver_ratio.WeeklyReport;
import com.bribeza.driver.model.source.remote.data.weekly_reports.WeeklyReportData;
import com.bribeza.driver.presentation.base.BaseMvpFragment;
import com.bribeza.driver.presentation.earning.adapters.WeeklyReportsAdapter;
import com.bribeza.driver.presentation.earning.presenters.WeeklyReportsPresenter;
import com.bribeza.driver.presentation.earning.views.WeeklyReportsView;
import com.bribeza.driver.utils.routers.MainRouter;

import java.util.List;

import javax.inject.Inject;

public class WeeklyReportsFragment extends BaseMvpFragment<WeeklyReportsView, WeeklyReportsPresenter>
        implements WeeklyReportsView {

    /**
     * Bundle key shared by newInstance and onViewCreated; both must use it for the report to
     * round-trip.
     */
    private static final String BUNDLE_WEEKLY_REPORT = "weekly_report";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    MainRouter router;

    private WeeklyReportsAdapter adapter;

    private WeeklyReport weeklyReport;

    private MainDriverComponent mainDriverComponent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_earning_weekly_reports;
    }

    /**
     * The only path shown that fills the arguments bundle; onViewCreated calls getArguments()
     * without a null check, so a fragment built another way fails there.
     */
    public static WeeklyReportsFragment newInstance(WeeklyReport weeklyReport) {
        WeeklyReportsFragment fragment = new WeeklyReportsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_WEEKLY_REPORT, weeklyReport);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void injectDependencies() {
        mainDriverComponent = App.getComponent().plus(new MainDriverModule());
        mainDriverComponent.inject(this);
    }

    @Override
    public WeeklyReportsPresenter createPresenter() {
        return mainDriverComponent.createWeeklyReportsPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbar(toolbar, true);
        toolbar.setTitle(R.string.past_trips);
        weeklyReport = (WeeklyReport) getArguments().getSerializable(BUNDLE_WEEKLY_REPORT);
        // The adapter is created before the load starts, so setWeeklyReports has a list to fill
        // when results arrive.
        initList();
        presenter.getWeeklyReports(weeklyReport);
    }

    private void initList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WeeklyReportsAdapter(getContext());
        // The lambda's weeklyReport is the tapped WeeklyReportData row, not the WeeklyReport field
        // of the same name.
        adapter.setOnWeeklyReportClickListener(weeklyReport -> router.showEarningWeekSummaryFragment(weeklyReport));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        super.showOverlay();
    }

    @Override
    public void hideLoading() {
        super.hideOverlay();
    }

    @Override
    public void setWeeklyReports(List<WeeklyReportData> weeklyReports) {
        adapter.setData(weeklyReports);
    }
}
