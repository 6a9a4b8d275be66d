/*
 * Exposes the driver's earnings data as Observables taken straight from the REST interface:
 * present-week summary, driver ratio, weekly report lists and details, and today's summary. Each
 * method adds only subscribeOn(Schedulers.io()), so subscription work runs off the main thread.
 * Results stay on that io thread unless the caller switches with observeOn.
 */
package com.bribeza.driver.model.repositories;

import com.bribeza.driver.model.source.remote.RestApiInterface;
import com.bribeza.driver.model.source.remote.data.driver_ratio.DriverRatioResponse;
import com.bribeza.driver.model.source.remote.data.today_summary.TodaySummaryResponse;
import com.bribeza.driver.model.source.remote.data.week_summary.PresentWeekSummaryResponse;
import com.bribeza.driver.model.source.remote.data.weekly_report_details.WeeklyReportDetailsResponse;
import com.bribeza.driver.model.source.remote.data.weekly_reports.WeeklyReportsResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class EarningsRepository {
    private RestApiInterface restApiInterface;

    public EarningsRepository(RestApiInterface restApiInterface) {
        this.restApiInterface = restApiInterface;
    }

    public Observable<PresentWeekSummaryResponse> getPresentWeekSummary() {
        return restApiInterface
                .getPresentWeekSummary()
                .subscribeOn(Schedulers.io());
    }

    public Observable<DriverRatioResponse> getDriverRatio() {
        return restApiInterface
                .getDriverRatio()
                .subscribeOn(Schedulers.io());
    }

    /**
     * The from and to strings go to the API as given, so their format is whatever the endpoint
     * expects; nothing here checks or parses them.
     */
    public Observable<WeeklyReportsResponse> getWeeklyReports(String from, String to) {
        return restApiInterface
                .getWeeklyReports(from, to)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same pass-through as getWeeklyReports, with the range taken as date_from and date_to.
     */
    public Observable<WeeklyReportDetailsResponse> getWeeklyReportDetails(String date_from, String date_to) {
        return restApiInterface
                .getWeeklyReportDetails(date_from, date_to)
                .subscribeOn(Schedulers.io());
    }

    public Observable<TodaySummaryResponse> getTodaySummary() {
        return restApiInterface
                .getTodaySummary()
                .subscribeOn(Schedulers.io());
    }
}
