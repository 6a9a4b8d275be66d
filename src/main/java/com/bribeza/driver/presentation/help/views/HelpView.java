/*
 * View contract that receives the loaded user profile, on top of the base MVP view callbacks.
 */
package com.bribeza.driver.presentation.help.views;

import com.bribeza.driver.model.source.remote.data.UserData;
import com.bribeza.driver.presentation.base.BaseMvpView;

public interface HelpView extends BaseMvpView {

    void setUser(UserData user);

}
