/*
 * Holds permission name strings as constants for code that checks or requests them.
 */
package com.bribeza.driver;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.bribeza.driver.permission.C2D_MESSAGE";

    public static final String FLASHLIGHT = "android.permission.FLASHLIGHT";
  }
}
