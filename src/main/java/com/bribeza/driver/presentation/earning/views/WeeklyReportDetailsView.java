/*
 * View contract through which a presenter delivers one WeeklyReportDetailsData object to the
 * screen, in addition to the base MVP view callbacks.
 */
package com.bribeza.driver.presentation.earning.views;

import com.bribeza.driver.model.source.remote.data.weekly_report_details.WeeklyReportDetailsData;
import com.bribeza.driver.presentation.base.BaseMvpView;

public interface WeeklyReportDetailsView extends BaseMvpView {

    void setWeeklyReportDetails(WeeklyReportDetailsData weeklyReportDetailsData);

}
