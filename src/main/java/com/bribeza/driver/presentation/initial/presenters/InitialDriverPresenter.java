/*
 * Loads driver earnings data for the initial screen. getTodaySummary shows the first item of
 * today's summary, and getDriverRatio pairs the driver ratio with a fresh request for today's
 * summary to build one CardViewModel. Both methods follow the same pattern: they show loading on
 * subscribe, hide it on every notification, and deliver results on the Android main thread only
 * while the view is attached. Both pass errors to handleError before any message is shown, and
 * both register their subscription with addSubscription so the base presenter holds it.
 */
package com.bribeza.driver.presentation.initial.presenters;

import android.location.Location;

import com.bribeza.driver.model.interactors.EarningsInteractor;
import com.bribeza.driver.model.repositories.PreferencesRepository;
import com.bribeza.driver.model.source.local.data.CardViewModel;
import com.bribeza.driver.model.source.remote.data.SuccessData;
import com.bribeza.driver.presentation.base.BaseMvpPresenter;
import com.bribeza.driver.presentation.initial.views.InitialDriverView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class InitialDriverPresenter extends BaseMvpPresenter<InitialDriverView> {

    private PreferencesRepository preferencesRepository;
    private EarningsInteractor earningsInteractor;

    public InitialDriverPresenter(PreferencesRepository preferencesRepository, EarningsInteractor earningsInteractor) {
        this.preferencesRepository = preferencesRepository;
        this.earningsInteractor = earningsInteractor;
    }

    private Location getLastLocation() {
        return preferencesRepository.getLastLocation();
    }

    public void getTodaySummary() {
        addSubscription(
                earningsInteractor.getTodaySummary()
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
                        .subscribe(todaySummaryResponse -> {
                            // The first item reaches the view only when the view is attached, the
                            // reply has a success body, the list is non-empty and its first
                            // element is not null; any other reply is dropped without a message.
                            if (isViewAttached() && todaySummaryResponse.getSuccess() !=
                                    null && !todaySummaryResponse.getSuccess().getData().isEmpty()
                                    && todaySummaryResponse.getSuccess().getData().get(0) != null) {
                                getView().setTodaySummary(todaySummaryResponse.getSuccess().getData().get(0));
                            }
                        }, throwable -> {
                            // An error reaches showError only when handleError returns false and
                            // the view is still attached.
                            if (!handleError(throwable)) {
                                if (isViewAttached()) {
                                    getView().showError(throwable.getMessage());
                                }
                            }
                        })
        );
    }

    public void getDriverRatio() {
        // zip builds one card per pair of emissions matched by order, so nothing is shown until
        // both sources have emitted, and an error in either ends the whole stream. A reply without
        // a success body or with an empty list gives a null part.
        addSubscription(Observable.zip(earningsInteractor.getDriverRatio(), earningsInteractor.getTodaySummary(), (driverRatioResponse, todaySummaryResponse) -> {
            return new CardViewModel(first(driverRatioResponse.getSuccess()), first(todaySummaryResponse.getSuccess()));
        })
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
                .subscribe(cardViewModel -> {
                    // The card can hold null parts from first(), which setDriverRatio has to
                    // accept.
                    if (isViewAttached()) {
                        getView().setDriverRatio(cardViewModel);
                    }
                }, throwable -> {
                    if (!handleError(throwable)) {
                        if (isViewAttached()) {
                            getView().showError(throwable.getMessage());
                        }
                    }
                }));
    }

    /**
     * Returns the first element of the success data, or null for a null body, a null list or an
     * empty list; for example, a list of [a, b] gives a.
     */
    private static <D> D first(SuccessData<D> success) {
        return success != null && success.getData() != null && !success.getData().isEmpty() ? success.getData().get(0) : null;
    }
}
