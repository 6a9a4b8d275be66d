/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.bribeza.driver.model.source.remote.data;

public class PasswordData {

}
