/*
 * A view contract that a presenter feeds with the day's summary data and with a card model for
 * setDriverRatio, on top of BaseMvpView.
 */
package com.bribeza.driver.presentation.initial.views;

import com.bribeza.driver.model.source.local.data.CardViewModel;
import com.bribeza.driver.model.source.remote.data.today_summary.TodaySummaryData;
import com.bribeza.driver.presentation.base.BaseMvpView;

public interface InitialDriverView extends BaseMvpView {
    void setTodaySummary(TodaySummaryData data);

    void setDriverRatio(CardViewModel cardViewModel);
}
