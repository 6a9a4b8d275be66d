/*
 * Forwards each earnings query unchanged to EarningsRepository and returns its Observable. It adds
 * no scheduling, caching or mapping of its own, so threading and error handling are left to the
 * repository and the caller.
 */
package com.bribeza.driver.model.interactors;

import com.bribeza.driver.model.repositories.EarningsRepository;
import com.bribeza.driver.model.source.remote.data.driver_ratio.DriverRatioResponse;
import com.bribeza.driver.model.source.remote.data.today_summary.TodaySummaryResponse;
import com.bribeza.driver.model.source.remote.data.week_summary.PresentWeekSummaryResponse;
import com.bribeza.driver.model.source.remote.data.weekly_report_details.WeeklyReportDetailsResponse;
import com.bribeza.driver.model.source.remote.data.weekly_reports.WeeklyReportsResponse;

import io.reactivex.Observable;

public class EarningsInteractor {
    private EarningsRepository earningsRepository;

    public EarningsInteractor(EarningsRepository earningsRepository) {
        this.earningsRepository = earningsRepository;
    }

    public Observable<PresentWeekSummaryResponse> getPresentWeekSummary() {
        return earningsRepository.getPresentWeekSummary();
    }

    public Observable<DriverRatioResponse> getDriverRatio() {
        return earningsRepository.getDriverRatio();
    }

    /**
     * The date strings are passed through as given, so their format must be whatever
     * EarningsRepository expects; no parsing or validation happens at this layer.
     */
    public Observable<WeeklyReportsResponse> getWeeklyReports(String stringFromDate, String stringToDate) {
        return earningsRepository.getWeeklyReports(stringFromDate, stringToDate);
    }

    /**
     * startTime and endTime are likewise forwarded unchecked, including their order.
     */
    public Observable<WeeklyReportDetailsResponse> getWeeklyReportDetails(String startTime, String endTime) {
        return earningsRepository.getWeeklyReportDetails(startTime, endTime);
    }

    public Observable<TodaySummaryResponse> getTodaySummary() {
        return earningsRepository.getTodaySummary();
    }
}
