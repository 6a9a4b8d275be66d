/*
 * Drives the rating screen for RateRiderView through TagsInteractor: one call loads the tags to
 * choose from, the other sends the driver's rating of a rider. Both pipelines observe results on
 * the Android main thread, show the loading indicator on subscribe and hide it again on each
 * notification. Every view call is guarded by isViewAttached because a response can arrive after
 * the view has gone. Subscriptions are registered through the base presenter's addSubscription.
 */
package com.bribeza.driver.presentation.rate.presenters;

import com.bribeza.driver.model.interactors.TagsInteractor;
import com.bribeza.driver.model.source.remote.data.tag.RateRiderRequest;
import com.bribeza.driver.presentation.base.BaseMvpPresenter;
import com.bribeza.driver.presentation.rate.views.RateRiderView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * Class that controls communication between view and model
 */
public class RateRiderPresenter extends BaseMvpPresenter<RateRiderView> {

    private TagsInteractor tagsInteractor;

    public RateRiderPresenter(TagsInteractor tagsInteractor) {
        this.tagsInteractor = tagsInteractor;
    }

    /**
     * Asynchronously loads Ratings Tags from Interactor
     */
    public void getRatingTags() {
        addSubscription(tagsInteractor.getRatingTags()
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
                .subscribe(ratingTagsResponse -> {
                    // A response without a success part is dropped silently, so the view gets
                    // neither tags nor an error.
                    if (ratingTagsResponse.getSuccess() != null) {
                        // ok
                        if (isViewAttached()) {
                            getView().setRatingTags(ratingTagsResponse.getSuccess().getData());
                        }
                    }
                }, throwable -> {
                    // handleError from the base presenter gets the first chance; only when it
                    // returns false is the raw message shown.
                    if (!handleError(throwable)) {
                        if (isViewAttached()) {
                            getView().showError(throwable.getMessage());
                        }
                    }
                }));
    }

    public void rateRider(float rating, String comment, List<String> tags, String rideId) {
        RateRiderRequest rateRiderRequest = new RateRiderRequest();
        // Marks the rating as coming from the driver side.
        rateRiderRequest.setIssuer("driver");
        rateRiderRequest.setRideId(rideId);
        rateRiderRequest.setComments(comment);
        rateRiderRequest.setRating(rating);
        rateRiderRequest.setTags(tags);

        addSubscription(tagsInteractor.rate(rateRiderRequest)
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
                    // The screen closes only here, once a success part is present; an error or a
                    // missing success part leaves the user on the rating screen to try again.
                    if (responseData.getSuccess() != null) {
                        // ok
                        if (isViewAttached()) {
                            getView().closeRateFragment();
                        }
                    }
                }, throwable -> {
                    if (!handleError(throwable)) {
                        if (isViewAttached()) {
                            getView().showError(throwable.getMessage());
                        }
                    }
                }));
    }

}
