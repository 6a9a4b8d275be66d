/*
 * Fetches the cancellation tags and sends a ride cancellation built from a chosen tag, the ride
 * id, an ETA model and the last location stored in PreferencesRepository. getCancelTags passes
 * straight through to CancelTagsRepository. sendCancelTag fills in a CancelTagRequest before
 * handing it to that repository, and both methods return the repository's Observable.
 */
package com.bribeza.driver.model.interactors;

import android.location.Location;

import com.bribeza.driver.model.repositories.CancelTagsRepository;
import com.bribeza.driver.model.repositories.PreferencesRepository;
import com.bribeza.driver.model.source.remote.data.ResponseData;
import com.bribeza.driver.model.source.remote.data.canceltags.CancelLocation;
import com.bribeza.driver.model.source.remote.data.canceltags.CancelTagRequest;
import com.bribeza.driver.model.source.remote.data.canceltags.CancelTagsData;
import com.bribeza.driver.model.source.remote.data.canceltags.CancelTagsResponse;

import io.reactivex.Observable;

import mobi.torrinex.yolosocketworker.models.YoloEtaModel;

public class CancelTagsInteractor {
    private CancelTagsRepository cancelTagsRepository;
    private PreferencesRepository preferencesRepository;

    public CancelTagsInteractor(CancelTagsRepository cancelTagsRepository,
                                PreferencesRepository preferencesRepository) {
        this.cancelTagsRepository = cancelTagsRepository;
        this.preferencesRepository = preferencesRepository;
    }

    public Observable<CancelTagsResponse> getCancelTags() {
        return cancelTagsRepository.getCancelTags();
    }

    public Observable<ResponseData> sendCancelTag(CancelTagsData cancelTagsData, String rideId, YoloEtaModel yoloEtaModel) {
        // The location is read from preferences at call time, so the cancellation carries the last
        // position stored there rather than a fresh fix.
        Location lastLocation = preferencesRepository.getLastLocation();
        // CancelLocation is given longitude before latitude, so keep this argument order if either
        // side changes.
        CancelLocation cancelLocation = new CancelLocation(lastLocation.getLongitude(), lastLocation.getLatitude());
        CancelTagRequest cancelTagRequest = new CancelTagRequest();
        // The tag's name becomes the request's reason text, and its admin-approval flag is copied
        // across unchanged.
        cancelTagRequest.setReason(cancelTagsData.getTagName());
        cancelTagRequest.setRideId(rideId);
        cancelTagRequest.setAdminApproval(cancelTagsData.getAdminApproval());
        cancelTagRequest.setCancelLocation(cancelLocation);
        // The ETA model is attached as given; YoloSocketInteractor.abortRideRequest sends the same
        // kind of model over the socket.
        cancelTagRequest.setEta(yoloEtaModel);

        return cancelTagsRepository.sendCancelTag(cancelTagRequest);
    }
}
