/*
 * Runtime-retained, documented Dagger scope: bindings marked with it get one instance per
 * component instance.
 */
package com.bribeza.driver.di.location;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface LocationScope {
}
