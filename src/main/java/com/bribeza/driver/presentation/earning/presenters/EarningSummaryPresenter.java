/*
 * Fetches the driver ratio through EarningsInteractor and hands the first entry of the response to
 * EarningSummaryView, showing loading on subscribe and hiding it on each notification, with
 * results on the main thread.
 */
package com.bribeza.driver.presentation.earning.presenters;

import com.bribeza.driver.model.interactors.EarningsInteractor;
import com.bribeza.driver.presentation.base.BaseMvpPresenter;
import com.bribeza.driver.presentation.earning.views.EarningSummaryView;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class EarningSummaryPresenter extends BaseMvpPresenter<EarningSummaryView> {

    private EarningsInteractor earningsInteractor;

    public EarningSummaryPresenter(EarningsInteractor earningsInteractor) {
        this.earningsInteractor = earningsInteractor;
    }

    public void getDriverRatio() {
        addSubscription(earningsInteractor.getDriverRatio()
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
                .subscribe(driverRatioResponse -> {
                    // Only the first entry is used; a missing success block or an empty list
                    // leaves the view as it was, with the loading overlay already hidden.
                    if (isViewAttached() && driverRatioResponse.getSuccess() != null && !driverRatioResponse.getSuccess().getData().isEmpty()) {
                        getView().setDriverRatio(driverRatioResponse.getSuccess().getData().get(0));
                    }
                }, throwable -> {
                    // handleError gets the first chance at a failure; only when it returns false
                    // is the raw message shown.
                    if (!handleError(throwable) && isViewAttached()) {
                        getView().showError(throwable.getMessage());
                    }
                })
        );
    }
}
