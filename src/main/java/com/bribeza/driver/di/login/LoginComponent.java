/*
 * Declares the login subcomponent, built from LoginModule: it fills the injectable fields of the
 * four login-flow fragments and hands out their presenters.
 */
package com.bribeza.driver.di.login;

import com.bribeza.driver.presentation.login.LoginFragment;
import com.bribeza.driver.presentation.login.RegisterFragment;
import com.bribeza.driver.presentation.login.ResetPasswordFragment;
import com.bribeza.driver.presentation.login.StartFragment;
import com.bribeza.driver.presentation.login.presenters.LoginPresenter;
import com.bribeza.driver.presentation.login.presenters.RegisterPresenter;
import com.bribeza.driver.presentation.login.presenters.ResetPasswordPresenter;
import com.bribeza.driver.presentation.login.presenters.StartPresenter;

import dagger.Subcomponent;

@LoginScope
@Subcomponent(modules = LoginModule.class)
public interface LoginComponent {
    void inject(StartFragment startFragment);
    void inject(LoginFragment loginFragment);
    void inject(RegisterFragment registerFragment);
    void inject(ResetPasswordFragment resetPasswordFragment);

    StartPresenter createStartPresenter();
    LoginPresenter createLoginPresenter();
    RegisterPresenter createRegisterPresenter();
    ResetPasswordPresenter createResetPasswordPresenter();
}
