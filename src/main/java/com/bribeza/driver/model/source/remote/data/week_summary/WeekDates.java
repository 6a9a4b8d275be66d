/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.bribeza.driver.model.source.remote.data.week_summary;

public class WeekDates {

}
