/*
 * Loads the driver's profile and caches its id in PreferencesRepository, reads that cached id
 * back, and uploads a profile photo through ProfileRepository.
 */
package com.bribeza.driver.model.interactors;

import com.bribeza.driver.model.repositories.PreferencesRepository;
import com.bribeza.driver.model.repositories.ProfileRepository;
import com.bribeza.driver.model.source.remote.data.ResponseData;
import com.bribeza.driver.model.source.remote.data.UserData;

import io.reactivex.Observable;

import java.io.File;

public class ProfileInteractor {
    private PreferencesRepository preferencesRepository;
    private ProfileRepository profileRepository;

    public ProfileInteractor(PreferencesRepository preferencesRepository,
                             ProfileRepository profileRepository) {
        this.preferencesRepository = preferencesRepository;
        this.profileRepository = profileRepository;
    }

    public Observable<ResponseData<UserData>> getProfile() {
        // The id is stored as a side effect of each emitted profile, so getCurrentUserId returns
        // whatever was stored earlier until this Observable has emitted. YoloSocketInteractor also
        // reads the stored id to create its socket worker.
        return profileRepository.getProfile()
                .doOnNext(response -> preferencesRepository.setUserId(response.getData().getId()));
    }

    public String getCurrentUserId() {
        return preferencesRepository.getUserId();
    }

    /**
     * The file is forwarded unchanged, with no size or type check at this layer.
     */
    public Observable<ResponseData> uploadPhoto(File file) {
        return profileRepository.uploadPhoto(file);
    }
}
