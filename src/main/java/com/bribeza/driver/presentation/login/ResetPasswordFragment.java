/*
 * Shows a reset-password form that takes an email address, checks it locally and passes valid
 * input to ResetPasswordPresenter, then reports the outcome in message dialogs. A LoginComponent
 * built in injectDependencies injects the router and also creates the presenter, so injection must
 * happen before createPresenter. The Next button and the keyboard's next action both go through
 * nextButtonOnClick, so validation always comes before the request, while the register link leaves
 * through LoginRouter.
 */
package com.bribeza.driver.presentation.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.driver.App;
import com.bribeza.driver.R;
import com.bribeza.driver.di.login.LoginComponent;
import com.bribeza.driver.di.login.LoginModule;
import com.bribeza.driver.presentation.base.BaseMvpFragment;
import com.bribeza.driver.presentation.custom.BorderedEditText;
import com.bribeza.driver.presentation.custom.MessageDialog;
import com.bribeza.driver.presentation.login.presenters.ResetPasswordPresenter;
import com.bribeza.driver.presentation.login.views.ResetPasswordView;
import com.bribeza.driver.utils.Utils;
import com.bribeza.driver.utils.routers.LoginRouter;

import javax.inject.Inject;

public class ResetPasswordFragment extends
        BaseMvpFragment<ResetPasswordView, ResetPasswordPresenter> implements
        ResetPasswordView {

    @Inject
    LoginRouter router;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.emailEditText)
    BorderedEditText emailEditText;

    /**
     * Assigned only in injectDependencies; createPresenter reads it, so it is null if the
     * presenter is created first.
     */
    private LoginComponent loginComponent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reset_password;
    }

    @Override
    protected void injectDependencies() {
        // Builds a login subcomponent from the app-wide component and keeps it, so the same
        // instance both injects the router here and later creates the presenter.
        loginComponent = App.getComponent().plus(new LoginModule());
        loginComponent.inject(this);
    }

    public static ResetPasswordFragment newInstance() {
        return new ResetPasswordFragment();
    }

    @Override
    public ResetPasswordPresenter createPresenter() {
        return loginComponent.createResetPasswordPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbar(toolbar, true);
        toolbar.setTitle(R.string.reset_password);

        // The keyboard's next action runs the same path as the Next button; returning true marks
        // that action as handled, and any other action falls through to the default handling.
        emailEditText.setOnEditorActionListener((textView, actionId, event) -> {
            boolean result = false;
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                nextButtonOnClick();
                result = true;
            }
            return result;
        });
    }

    @OnClick(R.id.nextButton)
    public void nextButtonOnClick() {
        boolean inputsValid = validateInputs();
        if (inputsValid) {
            // Reached only after validation passes, so the presenter never receives an empty or
            // malformed address.
            presenter.resetPassword(emailEditText.getText().toString());
        }
    }

    @OnClick(R.id.registerTextView)
    public void registerTextViewOnClick() {
        router.showRegisterFragment();
    }

    /**
     * Returns true only for a non-empty address that Utils.isValidEmail accepts; both failures
     * turn on the same error state, and a valid entry clears an error left from an earlier
     * attempt.
     */
    public boolean validateInputs() {
        boolean result = true;
        if (Utils.empty(emailEditText.getText().toString())) {
            emailEditText.setErrorEnabled(true);
            result = false;
        } else if (!Utils.isValidEmail(emailEditText.getText())) {
            emailEditText.setErrorEnabled(true);
            result = false;
        } else {
            emailEditText.setErrorEnabled(false);
        }
        return result;
    }

    @Override
    public void showLoading() {
        showOverlay();
    }

    @Override
    public void hideLoading() {
        hideOverlay();
    }

    @Override
    public void showEmailError() {
        // Reuses the generic error dialog with a fixed message; the presenter calls this for the
        // one error text it recognises.
        showError(getString(R.string.email_not_exist));
    }

    @Override
    public void showError(String message) {
        MessageDialog dialog = new MessageDialog(getContext());
        dialog.setTitle(getString(R.string.error));
        dialog.setMessage(message);
        dialog.show();
    }

    @Override
    public void showNextView() {
        MessageDialog dialog = new MessageDialog(getContext());
        dialog.setTitle(getString(R.string.success));
        dialog.setMessage(getString(R.string.check_your_inbox_for_the_reset_password_instruction));
        dialog.show();
    }
}
