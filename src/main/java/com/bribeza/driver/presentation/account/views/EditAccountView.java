/*
 * Callback through which the edit-account presenter reports an uploaded photo's URL.
 */
package com.bribeza.driver.presentation.account.views;

import com.bribeza.driver.presentation.base.BaseMvpView;

public interface EditAccountView extends BaseMvpView {
    void photoUploaded(String url);
}
