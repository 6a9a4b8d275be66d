/*
 * View contract through which a presenter delivers a list of WeeklyReportData items to the screen,
 * in addition to the base MVP view callbacks.
 */
package com.bribeza.driver.presentation.earning.views;

import com.bribeza.driver.model.source.remote.data.weekly_reports.WeeklyReportData;
import com.bribeza.driver.presentation.base.BaseMvpView;

import java.util.List;

public interface WeeklyReportsView extends BaseMvpView {

    /**
     * The whole list arrives in one call.
     */
    void setWeeklyReports(List<WeeklyReportData> weeklyReportDataList);

}
