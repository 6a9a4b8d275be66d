/*
 * Declares no members of its own, so implementers owe only what LocationAwareView requires.
 */
package com.bribeza.driver.presentation.initial.views;

import com.bribeza.driver.presentation.base.LocationAwareView;

public interface DriverMapView extends LocationAwareView {

}
