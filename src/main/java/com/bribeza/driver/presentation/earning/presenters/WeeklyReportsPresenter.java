/*
 * Requests the weekly reports between a WeeklyReport's start and end dates and hands the whole
 * list to WeeklyReportsView, which WeeklyReportsFragment feeds to its adapter. Loading is shown on
 * subscribe and hidden on each notification, with results delivered on the main thread and view
 * calls skipped while no view is attached.
 */
package com.bribeza.driver.presentation.earning.presenters;

import com.bribeza.driver.model.interactors.EarningsInteractor;
import com.bribeza.driver.model.source.remote.data.driver_ratio.WeeklyReport;
import com.bribeza.driver.presentation.base.BaseMvpPresenter;
import com.bribeza.driver.presentation.earning.views.WeeklyReportsView;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class WeeklyReportsPresenter extends BaseMvpPresenter<WeeklyReportsView> {

    private EarningsInteractor earningsInteractor;

    public WeeklyReportsPresenter(EarningsInteractor earningsInteractor) {
        this.earningsInteractor = earningsInteractor;
    }

    public void getWeeklyReports(WeeklyReport weeklyReport) {
        // WeeklyReportsFragment calls this from onViewCreated, so showLoading in doOnSubscribe
        // runs on the main thread there.
        addSubscription(earningsInteractor.getWeeklyReports(weeklyReport.getStartDate(), weeklyReport.getEndDate())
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
                .subscribe(weeklyReportsResponse -> {
                    // Unlike the other presenters, the full list is passed, not just its first
                    // entry; an empty list is never sent, so the adapter keeps its previous rows.
                    if (isViewAttached() && weeklyReportsResponse.getSuccess() != null && !weeklyReportsResponse.getSuccess().getData().isEmpty()) {
                        getView().setWeeklyReports(weeklyReportsResponse.getSuccess().getData());
                    }
                }, throwable -> {
                    // handleError decides first; only failures it returns false for reach
                    // showError with the throwable's message.
                    if (!handleError(throwable) && isViewAttached()) {
                        getView().showError(throwable.getMessage());
                    }
                })
        );
    }
}
