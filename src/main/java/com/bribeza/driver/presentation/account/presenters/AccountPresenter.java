/*
 * Drives the account screen: it loads the user's profile into the view and performs logout, each
 * as an RxJava chain observed on the Android main thread. Each chain is registered with
 * addSubscription, so it is disposed when the view detaches for good. Both chains show loading on
 * subscribe, hide it on every signal, and route errors through handleError before showing a
 * message.
 */
package com.bribeza.driver.presentation.account.presenters;

import com.bribeza.driver.model.interactors.LoginInteractor;
import com.bribeza.driver.model.interactors.ProfileInteractor;
import com.bribeza.driver.presentation.account.views.AccountView;
import com.bribeza.driver.presentation.base.BaseMvpPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AccountPresenter extends BaseMvpPresenter<AccountView> {
    private ProfileInteractor profileInteractor;
    private LoginInteractor loginInteractor;

    public AccountPresenter(ProfileInteractor profileInteractor,
                            LoginInteractor loginInteractor) {
        this.profileInteractor = profileInteractor;
        this.loginInteractor = loginInteractor;
    }

    public void getProfile() {
        // The success handler passes only result.getData() to the view. Failures first go to
        // handleError, which on an HTTP 401 starts the forced logout and returns true, so no
        // message is shown here.
        addSubscription(profileInteractor.getProfile().observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (isViewAttached()) {
                        getView().showLoading();
                    }
                })
                .doOnEach(responseData -> {
                    // doOnEach fires for items, errors and completion alike, so loading is hidden
                    // whichever way the request ends.
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                })
                .subscribe(result -> getView()
                                .setProfile(result.getData()),
                        throwable -> {
                            if (!handleError(throwable)) {
                                getView().showError(throwable.getMessage());
                            }
                        }));
    }

    public void logout() {
        addSubscription(loginInteractor.logout().observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (isViewAttached()) {
                        getView().showLoading();
                    }
                })
                .doOnEach(responseData -> {
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                })
                .subscribe(response -> {
                            // The view is told only after the logout call succeeds; leaving the
                            // screen is up to loggedOut.
                            if (isViewAttached()) {
                                getView().loggedOut();
                            }
                        },
                        throwable -> {
                            if (!handleError(throwable)) {
                                if (isViewAttached()) {
                                    getView().showError(throwable.getMessage());
                                }
                            }
                        }));
    }
}
