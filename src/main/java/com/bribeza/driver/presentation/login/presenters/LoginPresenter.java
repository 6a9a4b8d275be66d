/*
 * Drives the login screen. login sends the phone, password and remember-me flag through
 * LoginInteractor and, on success, chains getProfile, so the next screen opens only after the
 * profile has also loaded. Both requests follow one pattern: results are observed on the Android
 * main thread, the loading indicator shows on subscription and hides on each notification, and
 * errors the base presenter leaves unhandled become an error message. The remember-me getters read
 * stored values, and callSupport checks the call permission.
 */
package com.bribeza.driver.presentation.login.presenters;

import com.bribeza.driver.model.interactors.LoginInteractor;
import com.bribeza.driver.model.interactors.ProfileInteractor;
import com.bribeza.driver.presentation.base.BaseMvpPresenter;
import com.bribeza.driver.presentation.login.views.LoginView;
import com.bribeza.driver.utils.PermissionsHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class LoginPresenter extends BaseMvpPresenter<LoginView> {

    private LoginInteractor loginInteractor;
    private ProfileInteractor profileInteractor;

    public LoginPresenter(LoginInteractor loginInteractor, ProfileInteractor profileInteractor) {
        this.loginInteractor = loginInteractor;
        this.profileInteractor = profileInteractor;
    }

    public void login(String phone, String password, boolean rememberMe) {

        addSubscription(loginInteractor.login(phone, password, rememberMe)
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
                    // The login response itself is not used; success only starts the profile
                    // request, which runs its own loading cycle after this one.
                    getProfile();
                }, throwable -> {
                    // Shows the message only when handleError returns false and a view is still
                    // attached.
                    if (!handleError(throwable) && isViewAttached()) {
                        getView().showError(getErrorMessage(throwable));
                    }
                }));
    }

    private void getProfile() {
        addSubscription(profileInteractor.getProfile()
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

    public boolean isRememberMeEnabled() {
        return loginInteractor.isRememberMeEnabled();
    }

    public String getRememberMePhone() {
        return loginInteractor.getRememberMePhone();
    }

    public String getRememberMePassword() {
        return loginInteractor.getRememberMePassword();
    }

    public void callSupport() {
        // With no attached view nothing happens; onCallSupport is called only when
        // checkPermissions returns true for CALL_PHONE.
        if (isViewAttached()) {
            //ask permission before proceeding with the phone call
            if (PermissionsHelper.checkPermissions(getView(), PermissionsHelper.CALL_PHONE_PERMISSION_REQUEST,
                    android.Manifest.permission.CALL_PHONE)) {
                getView().onCallSupport();
            }
        }
    }
}
