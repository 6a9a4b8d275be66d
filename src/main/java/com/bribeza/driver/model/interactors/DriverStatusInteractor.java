/*
 * Reads the driver status model kept in PreferencesRepository, which
 * YoloSocketInteractor.setDriverStatusModel writes and YoloSocketInteractor.updateLocation checks
 * before sending any position.
 */
package com.bribeza.driver.model.interactors;

import com.bribeza.driver.model.repositories.PreferencesRepository;

import mobi.torrinex.yolosocketworker.models.events.YoloDriverStatusEventSuccessDataModel;

public class DriverStatusInteractor {
    private PreferencesRepository preferencesRepository;

    public DriverStatusInteractor(PreferencesRepository preferencesRepository) {
        this.preferencesRepository = preferencesRepository;
    }

    public YoloDriverStatusEventSuccessDataModel getDriverStatusModel() {
        return preferencesRepository.getDriverStatusModel();
    }
}
