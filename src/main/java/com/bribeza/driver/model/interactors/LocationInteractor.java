/*
 * Returns the last device location held in PreferencesRepository, the same stored value the login,
 * cancellation and socket code read, rather than a new fix from a location provider.
 */
package com.bribeza.driver.model.interactors;

import android.location.Location;

import com.bribeza.driver.model.repositories.PreferencesRepository;

public class LocationInteractor {
    private PreferencesRepository preferencesRepository;

    public LocationInteractor(PreferencesRepository preferencesRepository) {
        this.preferencesRepository = preferencesRepository;
    }

    public Location getLastLocation() {
        return preferencesRepository.getLastLocation();
    }
}
