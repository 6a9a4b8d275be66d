/*
 * A presenter for DriverMapView that adds nothing of its own: construction passes the context,
 * preferences repository and socket interactor straight to LocationAwarePresenter, whose behaviour
 * it inherits unchanged.
 */
package com.bribeza.driver.presentation.initial.presenters;

import android.content.Context;

import com.bribeza.driver.model.interactors.YoloSocketInteractor;
import com.bribeza.driver.model.repositories.PreferencesRepository;
import com.bribeza.driver.presentation.base.LocationAwarePresenter;
import com.bribeza.driver.presentation.initial.views.DriverMapView;

public class DriverMapPresenter extends LocationAwarePresenter<DriverMapView> {

    public DriverMapPresenter(Context context, PreferencesRepository preferencesRepository, YoloSocketInteractor yoloSocketInteractor) {
        super(context, preferencesRepository, yoloSocketInteractor);
    }


}
