/*
 * View contract that adds nothing beyond the base MVP view callbacks.
 */
package com.bribeza.driver.presentation.earning.views;

import com.bribeza.driver.presentation.base.BaseMvpView;

public interface TodaySummaryView extends BaseMvpView{

}
