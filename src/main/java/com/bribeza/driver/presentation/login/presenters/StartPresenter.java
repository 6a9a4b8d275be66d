/*
 * Passes the context, preferences repository and socket interactor to LocationAwarePresenter and
 * adds no behaviour of its own, so all of the start screen's presenter logic lives in that base
 * class.
 */
package com.bribeza.driver.presentation.login.presenters;

import android.content.Context;

import com.bribeza.driver.model.interactors.YoloSocketInteractor;
import com.bribeza.driver.model.repositories.PreferencesRepository;
import com.bribeza.driver.presentation.base.LocationAwarePresenter;
import com.bribeza.driver.presentation.login.views.StartView;

public class StartPresenter extends LocationAwarePresenter<StartView> {
    public StartPresenter(Context context, PreferencesRepository preferencesRepository, YoloSocketInteractor yoloSocketInteractor) {
        super(context, preferencesRepository, yoloSocketInteractor);
    }
}
