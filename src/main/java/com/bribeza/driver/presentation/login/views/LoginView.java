package com.bribeza.driver.presentation.login.views;

import com.bribeza.driver.presentation.base.BaseMvpView;

/**
 * Interface for defining contracts with Activity/Fragment
 */
public interface LoginView extends BaseMvpView {

    void showNextView();

    void onCallSupport();

}
