/*
 * Sends a new driver's registration details through LoginInteractor and moves the view to its next
 * screen on success. Results are moved to the main thread, and loading shows on subscription and
 * hides on each notification. Errors that the base presenter's handleError leaves unhandled appear
 * as a message, and every view call is skipped when no view is attached.
 */
package com.bribeza.driver.presentation.login.presenters;

import com.bribeza.driver.model.interactors.LoginInteractor;
import com.bribeza.driver.presentation.base.BaseMvpPresenter;
import com.bribeza.driver.presentation.login.views.RegisterView;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class RegisterPresenter extends BaseMvpPresenter<RegisterView> {

    private LoginInteractor loginInteractor;

    public RegisterPresenter(LoginInteractor loginInteractor) {
        this.loginInteractor = loginInteractor;
    }

    public void register(String email, String firstName, String lastName, String phone, String password, String city, String inviteCode) {

        addSubscription(loginInteractor.register(email, firstName, lastName, phone, password, city, inviteCode)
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
                .subscribe(response -> {
                    if (isViewAttached()) {
                        getView().showNextView();
                    }
                }, throwable -> {
                    if (!handleError(throwable) && isViewAttached()) {
                        getView().showError(getErrorMessage(throwable));
                    }
                }));
    }
}
