/*
 * Dagger scope: a binding marked with it keeps one instance per component annotated the same way.
 */
package com.bribeza.driver.di.trips;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface TripsScope {
}
