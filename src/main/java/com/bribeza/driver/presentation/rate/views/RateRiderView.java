package com.bribeza.driver.presentation.rate.views;

import com.bribeza.driver.model.source.remote.data.tag.TagData;
import com.bribeza.driver.presentation.base.BaseMvpView;

import java.util.List;

/**
 * View contract for rating a rider: closing the screen and showing selectable tags.
 */
public interface RateRiderView extends BaseMvpView {

    void closeRateFragment();

    void setRatingTags(List<TagData> tags);
}
