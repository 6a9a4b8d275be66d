/*
 * Holds an EarningsInteractor for TodaySummaryView but issues no requests; the constructor only
 * stores it.
 */
package com.bribeza.driver.presentation.earning.presenters;

import com.bribeza.driver.model.interactors.EarningsInteractor;
import com.bribeza.driver.presentation.base.BaseMvpPresenter;
import com.bribeza.driver.presentation.earning.views.TodaySummaryView;

public class TodaySummaryPresenter extends BaseMvpPresenter<TodaySummaryView> {

    private EarningsInteractor earningsInteractor;

    public TodaySummaryPresenter(EarningsInteractor earningsInteractor) {
        this.earningsInteractor = earningsInteractor;
    }
}
