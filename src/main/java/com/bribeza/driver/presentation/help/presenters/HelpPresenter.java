/*
 * Presenter for the help screen that fetches the user profile through ProfileInteractor and
 * reports the result to HelpView. getProfile builds a reactive chain and registers its
 * subscription with addSubscription. The view is shown a loading state on subscribe, has it hidden
 * on each later notification, and then gets either the user data or an error message. Every
 * callback checks isViewAttached first, because the view may detach while the request is still
 * running. Errors go to handleError first, and the view sees them only when that returns false.
 */
package com.bribeza.driver.presentation.help.presenters;

import com.bribeza.driver.model.interactors.ProfileInteractor;
import com.bribeza.driver.presentation.base.BaseMvpPresenter;
import com.bribeza.driver.presentation.help.views.HelpView;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class HelpPresenter extends BaseMvpPresenter<HelpView> {

    private ProfileInteractor profileInteractor;

    public HelpPresenter(ProfileInteractor profileInteractor) {
        this.profileInteractor = profileInteractor;
    }

    public void getProfile() {
        addSubscription(
                profileInteractor.getProfile()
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
                        .subscribe(resultResponse -> {
                            if (isViewAttached()) {
                                // Only the response's data payload is passed on, not the wrapper.
                                getView().setUser(resultResponse.getData());
                            }
                        }, throwable -> {
                            // The shared handleError may consume the error; only unhandled ones
                            // reach the view as a message.
                            if (!handleError(throwable)) {
                                if (isViewAttached()) {
                                    getView().showError(throwable.getMessage());
                                }
                            }
                        })
        );
    }

}
