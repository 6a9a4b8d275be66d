/*
 * Pairs a driver ratio result with a today summary result in one holder; both values are set only
 * through the constructor, read back through getters, and neither is checked for null.
 */
package com.bribeza.driver.model.source.local.data;

import com.bribeza.driver.model.source.remote.data.driver_ratio.DriverRatioData;
import com.bribeza.driver.model.source.remote.data.today_summary.TodaySummaryData;

public class CardViewModel {

    private DriverRatioData driverRatioData;
    private TodaySummaryData todaySummaryData;

    public CardViewModel(DriverRatioData driverRatioData, TodaySummaryData todaySummaryData) {
        this.driverRatioData = driverRatioData;
        this.todaySummaryData = todaySummaryData;
    }

    public DriverRatioData getDriverRatioData() {
        return driverRatioData;
    }

    public TodaySummaryData getTodaySummaryData() {
        return todaySummaryData;
    }
}
