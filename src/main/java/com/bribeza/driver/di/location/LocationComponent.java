/*
 * Dagger subcomponent in LocationScope, built from LocationModule, that injects the members of a
 * LocationService.
 */
package com.bribeza.driver.di.location;

import com.bribeza.driver.presentation.service.LocationService;

import dagger.Subcomponent;

@LocationScope
@Subcomponent(modules = {LocationModule.class})
public interface LocationComponent {

    void inject(LocationService locationService);

}
