/*
 * View contract through which a presenter hands one WeekSummaryData object to the screen, on top
 * of the base MVP view callbacks.
 */
package com.bribeza.driver.presentation.earning.views;

import com.bribeza.driver.model.source.remote.data.week_summary.WeekSummaryData;
import com.bribeza.driver.presentation.base.BaseMvpView;

public interface EarningChartView extends BaseMvpView{

    void setPresentWeekSummary(WeekSummaryData weekSummaryData);

}
