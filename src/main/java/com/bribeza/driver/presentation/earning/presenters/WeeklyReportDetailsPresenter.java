/*
 * Loads the breakdown for one week, identified by the start and end of week from a
 * WeeklyReportData row, and sends the first entry of the response to WeeklyReportDetailsView.
 * Loading is shown on subscribe and hidden on each notification, results arrive on the main
 * thread, and view calls are skipped while no view is attached.
 */
package com.bribeza.driver.presentation.earning.presenters;

import com.bribeza.driver.model.interactors.EarningsInteractor;
import com.bribeza.driver.model.source.remote.data.weekly_reports.WeeklyReportData;
import com.bribeza.driver.presentation.base.BaseMvpPresenter;
import com.bribeza.driver.presentation.earning.views.WeeklyReportDetailsView;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class WeeklyReportDetailsPresenter extends BaseMvpPresenter<WeeklyReportDetailsView> {

    private EarningsInteractor earningsInteractor;

    public WeeklyReportDetailsPresenter(EarningsInteractor earningsInteractor) {
        this.earningsInteractor = earningsInteractor;
    }

    public void getWeeklyReportDetails(WeeklyReportData weeklyReport) {
        // The dates are read before subscribing, so a null weeklyReport throws here, outside the
        // error handler below.
        addSubscription(earningsInteractor.getWeeklyReportDetails(weeklyReport.getStartOfWeek(), weeklyReport.getEndOfWeek())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (isViewAttached()) {
                        getView().showLoading();
                    }
                })
                .doOnEach(notification -> {
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                })
                .subscribe(weeklyReportDetailsResponse -> {
                    // An empty data list or a missing success block means the view gets no
                    // details, only the hidden overlay.
                    if (isViewAttached() && weeklyReportDetailsResponse.getSuccess() != null && !weeklyReportDetailsResponse.getSuccess().getData().isEmpty()) {
                        getView().setWeeklyReportDetails(weeklyReportDetailsResponse.getSuccess().getData().get(0));
                    }
                }, throwable -> {
                    if (!handleError(throwable) && isViewAttached()) {
                        getView().showError(throwable.getMessage());
                    }
                })
        );
    }
}
