/*
 * A login screen that shows phone and password fields and a remember-me checkbox. It fills them
 * from the presenter's remembered values, checks that both fields hold text, and hands them to
 * LoginPresenter.login. The presenter answers through the LoginView callbacks: an overlay while
 * loading, an error dialog, or showNextView, which routes to the main driver fragment. A
 * "NOTACTIVE" error instead opens a dialog that offers a support call, which may first need the
 * call-phone permission. createPresenter reads the component that injectDependencies builds, so
 * injection has to run first or createPresenter hits a null component.
 */
package com.bribeza.driver.presentation.login;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.driver.App;
import com.bribeza.driver.R;
import com.bribeza.driver.di.login.LoginComponent;
import com.bribeza.driver.di.login.LoginModule;
import com.bribeza.driver.presentation.base.BaseMvpFragment;
import com.bribeza.driver.presentation.custom.BorderedEditText;
import com.bribeza.driver.presentation.custom.MessageDialog;
import com.bribeza.driver.presentation.custom.UserNotActivatedDialog;
import com.bribeza.driver.presentation.login.presenters.LoginPresenter;
import com.bribeza.driver.presentation.login.views.LoginView;
import com.bribeza.driver.utils.PermissionsHelper;
import com.bribeza.driver.utils.Utils;
import com.bribeza.driver.utils.routers.LoginRouter;

import javax.inject.Inject;

public class LoginFragment extends BaseMvpFragment<LoginView, LoginPresenter> implements LoginView {
    /**
     * An error equal to this exact string gets the not-activated dialog with a call button; any
     * other string is shown as plain text.
     */
    private static final String ERROR_NOT_ACTIVE = "NOTACTIVE";

    /**
     * Kept after injection because createPresenter takes the presenter from this same component.
     */
    private LoginComponent loginComponent;

    @Inject
    LoginRouter router;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.phoneEditText)
    BorderedEditText phoneEditText;

    @BindView(R.id.passwordEditText)
    BorderedEditText passwordEditText;
    @BindView(R.id.cb_remember_me)
    CheckBox cbRememberMe;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void injectDependencies() {
        // Extends the application component with LoginModule; inject then fills router.
        loginComponent = App.getComponent().plus(new LoginModule());
        loginComponent.inject(this);
    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public LoginPresenter createPresenter() {
        return loginComponent.createLoginPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbar(toolbar, true);
        toolbar.setTitle(R.string.login);
        setListeners();
        setViews();
    }

    private void setViews() {
        // The fields are filled only when remember-me is on; otherwise they are left untouched and
        // the box stays unchecked.
        boolean rememberMe = presenter.isRememberMeEnabled();
        cbRememberMe.setChecked(rememberMe);
        if (rememberMe) {
            phoneEditText.setText(presenter.getRememberMePhone());
            passwordEditText.setText(presenter.getRememberMePassword());
        }
    }

    private void setListeners() {
        // The keyboard's Next action on the password field submits, just as the login button does.
        // Returning true marks it handled, and any other action falls through to the default
        // handling.
        passwordEditText.setOnEditorActionListener((textView, i, keyEvent) -> {
            boolean result = false;
            if (i == EditorInfo.IME_ACTION_NEXT) {
                loginButtonOnClick();
                result = true;
            }
            return result;
        });
        //set prefilled phone number
        Selection.setSelection(phoneEditText.getText(), phoneEditText.getText().length());
        // Keeps the phone text starting with the prefilled prefix. An edit that breaks the prefix,
        // such as backspacing into it, replaces the whole text with just the prefix and moves the
        // cursor to the end, dropping any digits after it.
        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // setText here fires this watcher again, but the new text starts with the prefix,
                // so the second pass does nothing and cannot loop.
                if(!editable.toString().startsWith(getString(R.string.prefilled_phone_prefix))){
                    phoneEditText.setText(getString(R.string.prefilled_phone_prefix));
                    Selection.setSelection(phoneEditText.getText(),phoneEditText.getText().length());
                }
            }
        });
    }

    //onClicks
    @OnClick(R.id.loginButton)
    public void loginButtonOnClick() {
        // Validation updates both fields before returning, so both errors can show at once; login
        // is requested only when both hold text.
        boolean isValid = validateInputs();
        if (isValid) {
            presenter.login(phoneEditText.getText().toString(), passwordEditText.getText().toString(),
                    cbRememberMe.isChecked());
        }
    }


    @OnClick(R.id.resetPasswordTextView)
    public void resetPasswordTextViewOnClick() {
        router.showResetPasswordFragment();
    }


    //validations
    public boolean validateInputs() {
        // Each field is checked on its own, and its error state is set either way, so an error
        // from an earlier attempt clears once that field has text.
        boolean valid = true;
        if (Utils.empty(phoneEditText.getText().toString())) {
            phoneEditText.setErrorEnabled(true);
            valid = false;
        } else {
            phoneEditText.setErrorEnabled(false);
        }
        if (Utils.empty(passwordEditText.getText().toString())) {
            passwordEditText.setErrorEnabled(true);
            valid = false;
        } else {
            passwordEditText.setErrorEnabled(false);
        }
        return valid;
    }

    //callbacks
    @Override
    public void showLoading() {
        showOverlay();
    }

    @Override
    public void hideLoading() {
        hideOverlay();
    }

    @Override
    public void showError(String error) {
        // A switch on a String compares with equals, and a null error would throw
        // NullPointerException before any case.
        switch (error) {
            case ERROR_NOT_ACTIVE:
                UserNotActivatedDialog dialog = new UserNotActivatedDialog(getContext());
                dialog.setTitle(getString(R.string.error));
                dialog.setMessage(getString(R.string.error_not_active));
                // The dialog's call button goes through the presenter rather than dialing here.
                dialog.setOnCallClickListener(view -> presenter.callSupport());
                dialog.show();
                break;
            default:
                MessageDialog messageDialog = new MessageDialog(getContext());
                messageDialog.setTitle(getString(R.string.error));
                messageDialog.setMessage(error);
                messageDialog.show();
                break;
        }
    }

    @Override
    public void showNextView() {
        router.showMainDriverFragment();
    }

    @Override
    public void onCallSupport() {
        callSupport();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is interrupted, hence the length check. The
        // call starts only for CALL_PHONE_PERMISSION_REQUEST with its first permission granted.
        if (requestCode == PermissionsHelper.CALL_PHONE_PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callSupport();
        }
    }

    private void callSupport() {
        // ACTION_CALL places the call directly instead of opening the dialer, and it needs the
        // CALL_PHONE permission at run time. After a grant, onRequestPermissionsResult comes back
        // here.
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent
                .setData(Uri.parse("tel:" + getString(R.string.support_phone_number)));
        startActivity(callIntent);
    }
}
