/*
 * View contract through which a presenter hands one DriverRatioData object to the screen, on top
 * of the base MVP view callbacks.
 */
package com.bribeza.driver.presentation.earning.views;

import com.bribeza.driver.model.source.remote.data.driver_ratio.DriverRatioData;
import com.bribeza.driver.presentation.base.BaseMvpView;

public interface EarningSummaryView extends BaseMvpView{

    void setDriverRatio(DriverRatioData driverRatio);

}
