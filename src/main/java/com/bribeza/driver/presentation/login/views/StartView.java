package com.bribeza.driver.presentation.login.views;

import com.bribeza.driver.presentation.base.LocationAwareView;

/**
 * Interface for defining contracts with Activity/Fragment
 */
public interface StartView extends LocationAwareView {


}
