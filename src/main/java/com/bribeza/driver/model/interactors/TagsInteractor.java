/*
 * Fetches the rating tags and submits a rider rating, each forwarded unchanged to TagsRepository.
 */
package com.bribeza.driver.model.interactors;

import com.bribeza.driver.model.repositories.PreferencesRepository;
import com.bribeza.driver.model.repositories.TagsRepository;
import com.bribeza.driver.model.source.remote.data.tag.RateRiderRequest;
import com.bribeza.driver.model.source.remote.data.tag.RateRiderResponse;
import com.bribeza.driver.model.source.remote.data.tag.RatingTagsResponse;

import io.reactivex.Observable;

public class TagsInteractor {
    private TagsRepository tagsRepository;
    private PreferencesRepository preferencesRepository;

    public TagsInteractor(TagsRepository tagsRepository,
                          PreferencesRepository preferencesRepository) {
        this.tagsRepository = tagsRepository;
        this.preferencesRepository = preferencesRepository;
    }

    public Observable<RatingTagsResponse> getRatingTags() {
        return tagsRepository.getRatingTags();
    }

    /**
     * The caller builds the whole RateRiderRequest. Nothing is added here, unlike
     * CancelTagsInteractor, which fills in location and ride id itself.
     */
    public Observable<RateRiderResponse> rate(RateRiderRequest rateRiderRequest) {
        return tagsRepository.rate(rateRiderRequest);
    }
}
