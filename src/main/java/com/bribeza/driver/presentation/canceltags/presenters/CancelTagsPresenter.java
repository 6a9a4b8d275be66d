/*
 * Loads the list of cancellation reasons and sends the reason the driver picks for a trip, moving
 * a CancelTagsView through its loading, data, close and error states. Both methods take an
 * interactor stream and move delivery to the Android main thread. They show loading on subscribe,
 * hide it on each notification, and register the subscription with the base presenter through
 * addSubscription. Every view call checks isViewAttached first, so results that arrive after the
 * view detaches are dropped. An error goes to handleError first, and its message is shown only
 * when that returns false.
 */
package com.bribeza.driver.presentation.canceltags.presenters;

import com.bribeza.driver.model.interactors.CancelTagsInteractor;
import com.bribeza.driver.model.source.remote.data.canceltags.CancelTagsData;
import com.bribeza.driver.presentation.base.BaseMvpPresenter;
import com.bribeza.driver.presentation.canceltags.views.CancelTagsView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import mobi.torrinex.yolosocketworker.models.YoloEtaModel;

public class CancelTagsPresenter extends BaseMvpPresenter<CancelTagsView> {

    private CancelTagsInteractor cancelTagsInteractor;

    public CancelTagsPresenter(CancelTagsInteractor cancelTagsInteractor) {
        this.cancelTagsInteractor = cancelTagsInteractor;
    }

    public void getCancelTags() {
        // The tags reach the view only when the response has a non-null success part; a response
        // without one just hides loading and shows nothing.
        addSubscription(cancelTagsInteractor.getCancelTags()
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
                .subscribe(cancelTagsResponse -> {
                    if (cancelTagsResponse.getSuccess() != null && isViewAttached()) {
                        getView().setCancelTags(cancelTagsResponse.getSuccess().getData());
                    }
                }, throwable -> {
                    if (!handleError(throwable) && isViewAttached()) {
                        getView().showError(throwable.getMessage());
                    }
                })
        );
    }

    /**
     * The chosen tag is sent along with the trip id and the ETA model.
     */
    public void sendCancelTag(CancelTagsData tag, String tripId, YoloEtaModel yoloEtaModel) {
        addSubscription(cancelTagsInteractor.sendCancelTag(tag, tripId, yoloEtaModel)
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
                .subscribe(responseData -> {
                    // The screen closes only when isSuccess() is true; an unsuccessful response
                    // only hides loading and leaves the screen open.
                    if (responseData.isSuccess() && isViewAttached()) {
                        getView().closeCancelTagsFragment();
                    }
                }, throwable -> {
                    if (!handleError(throwable) && isViewAttached()) {
                        getView().showError(throwable.getMessage());
                    }
                })
        );
    }
}
