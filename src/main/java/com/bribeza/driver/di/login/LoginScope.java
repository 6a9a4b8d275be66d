/*
 * Runtime-retained, documented scope for LoginComponent and the LoginModule bindings, so each
 * scoped binding lives once per component.
 */
package com.bribeza.driver.di.login;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface LoginScope {
}
