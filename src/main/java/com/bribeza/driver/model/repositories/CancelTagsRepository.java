/*
 * Fetches cancellation tags and sends a chosen cancel tag through the shared REST interface. Each
 * call is subscribed on RxJava's io scheduler, so callers can subscribe from the main thread.
 */
package com.bribeza.driver.model.repositories;

import com.bribeza.driver.model.source.remote.RestApiInterface;
import com.bribeza.driver.model.source.remote.data.ResponseData;
import com.bribeza.driver.model.source.remote.data.canceltags.CancelTagRequest;
import com.bribeza.driver.model.source.remote.data.canceltags.CancelTagsResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class CancelTagsRepository {
    private RestApiInterface restApiInterface;

    public CancelTagsRepository(RestApiInterface restApiInterface) {
        this.restApiInterface = restApiInterface;
    }

    public Observable<CancelTagsResponse> getCancelTags() {
        return restApiInterface
                .getCancelTags()
                .subscribeOn(Schedulers.io());
    }

    /**
     * Passes the caller-built request through unchanged. Emissions arrive on the io thread unless
     * the caller adds observeOn.
     */
    public Observable<ResponseData> sendCancelTag(CancelTagRequest cancelTagRequest) {
        return restApiInterface
                .sendCancelTag(cancelTagRequest)
                .subscribeOn(Schedulers.io());
    }
}
