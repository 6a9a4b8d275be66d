/*
 * Common view contract: errors, loading state, and the two outcomes of a forced logout.
 */
package com.bribeza.driver.presentation.base;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface BaseMvpView extends MvpView {
    void showError(String error);

    void showLoading();

    void hideLoading();

    void openStartFragment();

    void reloggedIn();
}
