/*
 * Requests a password reset for an email through the base presenter's subscribe helper and sorts
 * the result into three view outcomes: success, unknown email or any other error.
 */
package com.bribeza.driver.presentation.login.presenters;

import com.bribeza.driver.model.interactors.LoginInteractor;
import com.bribeza.driver.presentation.base.BaseMvpPresenter;
import com.bribeza.driver.presentation.login.views.ResetPasswordView;

public class ResetPasswordPresenter extends BaseMvpPresenter<ResetPasswordView> {

    private LoginInteractor loginInteractor;

    public ResetPasswordPresenter(LoginInteractor loginInteractor) {
        this.loginInteractor = loginInteractor;
    }

    public void resetPassword(String email) {
        subscribe(loginInteractor.resetPassword(email), o -> {
            getView().showNextView();
        }, e -> {
            String message = getErrorMessage(e);
            // The error is sorted by its message text: exactly NOEMAIL shows the email error, and
            // any other text is shown as it came.
            switch (message) {
                case "NOEMAIL":
                    getView().showEmailError();
                    break;
                default:
                    getView().showError(message);
                    break;
            }
        });
    }
}
