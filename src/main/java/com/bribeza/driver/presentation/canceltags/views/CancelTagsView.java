/*
 * Callbacks for the cancel-tags presenter: one receives the loaded tag list, the other closes the
 * screen after a tag is sent successfully.
 */
package com.bribeza.driver.presentation.canceltags.views;

import com.bribeza.driver.model.source.remote.data.canceltags.CancelTagsData;
import com.bribeza.driver.presentation.base.BaseMvpView;

import java.util.List;

public interface CancelTagsView extends BaseMvpView {
    void setCancelTags(List<CancelTagsData> cancelTags);
    void closeCancelTagsFragment();
}
