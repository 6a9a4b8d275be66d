/*
 * A registration screen that collects email, first and last name, phone, password, city and an
 * invite code. It checks them locally and passes all seven strings to RegisterPresenter.register.
 * As on the login screen, the phone field is held to a prefilled prefix. The presenter answers
 * through RegisterView: an overlay while loading, an error dialog, or a success dialog whose OK
 * button pops this fragment and opens login. The LoginComponent built in injectDependencies
 * supplies both the router and the presenter, so it must exist before createPresenter runs.
 */
package com.bribeza.driver.presentation.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.viewpagerindicator.PageIndicator;
import com.bribeza.driver.App;
import com.bribeza.driver.R;
import com.bribeza.driver.di.login.LoginComponent;
import com.bribeza.driver.di.login.LoginModule;
import com.bribeza.driver.presentation.base.BaseMvpFragment;
import com.bribeza.driver.presentation.custom.BorderedEditText;
import com.bribeza.driver.presentation.custom.MessageDialog;
import com.bribeza.driver.presentation.login.presenters.RegisterPresenter;
import com.bribeza.driver.presentation.login.views.RegisterView;
import com.bribeza.driver.utils.Utils;
import com.bribeza.driver.utils.routers.LoginRouter;

import javax.inject.Inject;

public class RegisterFragment extends BaseMvpFragment<RegisterView, RegisterPresenter> implements RegisterView {

    /**
     * Kept after injection because createPresenter takes the presenter from this same component.
     */
    private LoginComponent loginComponent;

    @Inject
    LoginRouter router;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.pageIndicator)
    PageIndicator pageIndicator;

    @BindView(R.id.emailEditText)
    BorderedEditText emailEditText;
    @BindView(R.id.firstNameEditText)
    BorderedEditText firstNameEditText;
    @BindView(R.id.lastNameEditText)
    BorderedEditText lastNameEditText;
    @BindView(R.id.phoneEditText)
    BorderedEditText phoneEditText;
    @BindView(R.id.passwordEditText)
    BorderedEditText passwordEditText;
    @BindView(R.id.cityEditText)
    BorderedEditText cityEditText;
    @BindView(R.id.inviteCodeEditText)
    BorderedEditText inviteCodeEditText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    protected void injectDependencies() {
        // Extends the application component with LoginModule; inject then fills router.
        loginComponent = App.getComponent().plus(new LoginModule());
        loginComponent.inject(this);
    }

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    public RegisterPresenter createPresenter() {
        return loginComponent.createRegisterPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbar(toolbar, true);
        toolbar.setTitle(R.string.register);
        // The indicator follows the pager, so it is attached only after the views are bound, and
        // only to a pager with pages: the indicator throws for a pager without an adapter.
        if (viewPager.getAdapter() != null) pageIndicator.setViewPager(viewPager);
        setPhoneTextWatcher();

    }

    private void setPhoneTextWatcher() {
        //set prefilled phone number
        Selection.setSelection(phoneEditText.getText(), phoneEditText.getText().length());
        // Keeps the phone text starting with the prefilled prefix. Deleting into the prefix resets
        // the field to just the prefix, with the cursor at the end, dropping any digits that
        // followed.
        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // setText fires this watcher again, but the text now starts with the prefix, so
                // the repeat call changes nothing.
                if(!editable.toString().startsWith(getString(R.string.prefilled_phone_prefix))){
                    phoneEditText.setText(getString(R.string.prefilled_phone_prefix));
                    Selection.setSelection(phoneEditText.getText(),phoneEditText.getText().length());
                }
            }
        });
    }

    //onClicks
    @OnClick(R.id.loginTextView)
    public void loginTextViewOnClick() {
        router.showLoginFragment();
    }

    @OnClick(R.id.nextButton)
    public void nextButtonOnClick() {
        // Every checked field gets its error state updated first; register is called only when all
        // of them pass.
        boolean isValid=validateInputs();
        if(isValid){
            // The invite code is sent as typed, even when empty, since validateInputs never checks
            // it.
            presenter.register(emailEditText.getText().toString(),firstNameEditText.getText().toString(),
                    lastNameEditText.getText().toString(),phoneEditText.getText().toString(),passwordEditText.getText().toString(),
                    cityEditText.getText().toString(),inviteCodeEditText.getText().toString());
        }
    }


    public boolean validateInputs() {
        // Checks run independently and each sets or clears its field's error, so a field fixed
        // since the last attempt loses its error.
        boolean valid = true;
        if (Utils.empty(emailEditText.getText().toString())) {
            emailEditText.setErrorEnabled(true);
            valid = false;
        } else {
            // A non-empty email must also pass Utils.isValidEmail. A missing email and a malformed
            // one set the same error state, so the user sees no difference.
            if (!Utils.isValidEmail(emailEditText.getText())) {
                emailEditText.setErrorEnabled(true);
                valid = false;
            } else {
                emailEditText.setErrorEnabled(false);
            }
        }
        if (Utils.empty(firstNameEditText.getText().toString())) {
            firstNameEditText.setErrorEnabled(true);
            valid = false;
        } else {
            firstNameEditText.setErrorEnabled(false);
        }
        if (Utils.empty(lastNameEditText.getText().toString())) {
            lastNameEditText.setErrorEnabled(true);
            valid = false;
        } else {
            lastNameEditText.setErrorEnabled(false);
        }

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

        if (Utils.empty(cityEditText.getText().toString())) {
            cityEditText.setErrorEnabled(true);
            valid = false;
        } else {
            cityEditText.setErrorEnabled(false);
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
    public void showNextView() {
        // Success does not navigate at once; the user has to press OK first.
        MessageDialog messageDialog=new MessageDialog(getContext());
        messageDialog.setTitle(getString(R.string.success));
        messageDialog.setMessage(getString(R.string.thanks_for_registration));
        messageDialog.setOnOkClickListener(v -> {
            // popBackStackImmediate pops the top back-stack entry synchronously, so it is gone
            // before router.showLoginFragment opens login.
            getFragmentManager().popBackStackImmediate();
            router.showLoginFragment();
        });
        messageDialog.show();
    }

    @Override
    public void showError(String error) {
        MessageDialog messageDialog=new MessageDialog(getContext());
        messageDialog.setTitle(getString(R.string.error));
        messageDialog.setMessage(error);
        messageDialog.show();
    }
}
