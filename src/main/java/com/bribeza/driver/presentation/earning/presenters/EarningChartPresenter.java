/*
 * Loads the current week's earnings summary through EarningsInteractor and passes the first data
 * entry to EarningChartView, with a loading overlay shown around the request. Results and errors
 * are delivered on the Android main thread, and each view call is skipped when no view is
 * attached.
 */
package com.bribeza.driver.presentation.earning.presenters;

import com.bribeza.driver.model.interactors.EarningsInteractor;
import com.bribeza.driver.presentation.base.BaseMvpPresenter;
import com.bribeza.driver.presentation.earning.views.EarningChartView;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class EarningChartPresenter extends BaseMvpPresenter<EarningChartView> {

    private EarningsInteractor earningsInteractor;

    public EarningChartPresenter(EarningsInteractor earningsInteractor) {
        this.earningsInteractor = earningsInteractor;
    }

    public void getPresentWeekSummary() {
        addSubscription(earningsInteractor.getPresentWeekSummary()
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
                .subscribe(presentWeekSummaryResponse -> {
                    // Besides a missing success block or an empty list, a null first entry also
                    // leaves the view untouched.
                    if (isViewAttached() &&
                            presentWeekSummaryResponse.getSuccess() != null &&
                            !presentWeekSummaryResponse.getSuccess().getData().isEmpty() &&
                            presentWeekSummaryResponse.getSuccess().getData().get(0) != null) {
                        getView().setPresentWeekSummary(presentWeekSummaryResponse.getSuccess().getData().get(0));
                    }
                }, throwable -> {
                    if (!handleError(throwable) && isViewAttached()) {
                        getView().showError(throwable.getMessage());
                    }
                })
        );
    }
}
