package com.bribeza.driver.utils;

/**
 * Both intervals are 10,000 ms, so updates come no faster than every 10 seconds.
 */
public class LocationUtils {

  /**
   * The desired interval for location updates.
   */
  public static final long DEFAULT_UPDATE_INTERVAL_IN_MILLISECONDS = 10000;

  /**
   * The fastest rate for active location updates.
   */
  public static final long DEFAULT_FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
}
