/*
 * Callbacks the account presenter uses to show a loaded profile and confirm logout.
 */
package com.bribeza.driver.presentation.account.views;

import com.bribeza.driver.model.source.remote.data.UserData;
import com.bribeza.driver.presentation.base.BaseMvpView;

public interface AccountView extends BaseMvpView {
    void setProfile(UserData data);

    void loggedOut();
}
