/*
 * Declares how the login flow's presenters and a YoloSocketInteractor are built, each by a plain
 * constructor call with dependencies that Dagger resolves. Context, PreferencesRepository,
 * LoginInteractor and ProfileInteractor are not provided here and must come from elsewhere in the
 * graph.
 */
package com.bribeza.driver.di.login;

import android.content.Context;

import com.bribeza.driver.model.interactors.LoginInteractor;
import com.bribeza.driver.model.interactors.ProfileInteractor;
import com.bribeza.driver.model.interactors.YoloSocketInteractor;
import com.bribeza.driver.model.repositories.PreferencesRepository;
import com.bribeza.driver.presentation.login.presenters.LoginPresenter;
import com.bribeza.driver.presentation.login.presenters.RegisterPresenter;
import com.bribeza.driver.presentation.login.presenters.ResetPasswordPresenter;
import com.bribeza.driver.presentation.login.presenters.StartPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {

    /**
     * Scoped so that the StartPresenter built in the same LoginComponent receives this one
     * interactor rather than a fresh one.
     */
    @LoginScope
    @Provides
    YoloSocketInteractor provideYoloSocketInteractor(PreferencesRepository preferencesRepository) {
        return new YoloSocketInteractor(preferencesRepository);
    }

    @LoginScope
    @Provides
    StartPresenter provideStartPresenter(Context context,
                                         PreferencesRepository preferencesRepository,
                                         YoloSocketInteractor yoloSocketInteractor) {
        return new StartPresenter(context, preferencesRepository, yoloSocketInteractor);
    }

    @LoginScope
    @Provides
    LoginPresenter provideLoginPresenter(LoginInteractor loginInteractor,
                                         ProfileInteractor profileInteractor) {
        return new LoginPresenter(loginInteractor, profileInteractor);
    }

    @LoginScope
    @Provides
    RegisterPresenter provideRegisterPresenter(LoginInteractor loginInteractor) {
        return new RegisterPresenter(loginInteractor);
    }

    @LoginScope
    @Provides
    ResetPasswordPresenter provideResetPasswordPresenter(LoginInteractor loginInteractor) {
        return new ResetPasswordPresenter(loginInteractor);
    }
}
