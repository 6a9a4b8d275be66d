/*
 * Loads the rating tags and submits a caller-built rider rating, both as Observables from the REST
 * interface subscribed on RxJava's io scheduler. Results arrive on that io thread unless the
 * caller adds observeOn.
 */
package com.bribeza.driver.model.repositories;

import com.bribeza.driver.model.source.remote.RestApiInterface;
import com.bribeza.driver.model.source.remote.data.tag.RateRiderRequest;
import com.bribeza.driver.model.source.remote.data.tag.RateRiderResponse;
import com.bribeza.driver.model.source.remote.data.tag.RatingTagsResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class TagsRepository {
    private RestApiInterface restApiInterface;

    public TagsRepository(RestApiInterface restApiInterface) {
        this.restApiInterface = restApiInterface;
    }

    public Observable<RatingTagsResponse> getRatingTags() {
        return restApiInterface
                .getRatingTags()
                .subscribeOn(Schedulers.io());
    }

    /**
     * The request is forwarded untouched, with no defaults or checks added here.
     */
    public Observable<RateRiderResponse> rate(RateRiderRequest rateRiderRequest) {
        return restApiInterface
                .rate(rateRiderRequest)
                .subscribeOn(Schedulers.io());
    }
}
