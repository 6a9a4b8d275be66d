/*
 * Reformats timestamp strings of the form yyyy-MM-dd'T'HH:mm:ss.SSS'Z' into the display patterns
 * kept in Constants. Each public formatter passes its pattern to one private method, which parses
 * and then formats, and a separate helper converts seconds to minutes.
 */
package com.bribeza.driver.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

  public static String formatDate(String dateFrom) {
    return formatDate(dateFrom, Constants.DATE_FORMAT_TO);
  }

  public static String formatDateWeeklyReports(String dateFrom) {
    return formatDate(dateFrom, Constants.DATE_FORMAT_WEEKLY_REPORTS);
  }

  public static String formatDateWeeklyReport(String dateFrom) {
    return formatDate(dateFrom, Constants.DATE_FORMAT_WEEKLY_REPORT);
  }

  public static String formatDateDailyEarning(String dateFrom) {
    return formatDate(dateFrom, Constants.DATE_FORMAT_DAILY_EARNING);
  }

  /**
   * A string that doesn't match the input pattern, for example one with no time part, is logged
   * and yields an empty string rather than an exception.
   */
  private static String formatDate(final String dateFrom, String dateToPattern) {
    String result = "";
    try {
      SimpleDateFormat sdFormFrom =
          new SimpleDateFormat(Constants.DATE_FORMAT_FROM, Locale.US);
      Date date = sdFormFrom.parse(dateFrom);
      SimpleDateFormat sdFormTo = new SimpleDateFormat(dateToPattern);
      result = sdFormTo.format(date);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * Gives fractional minutes, for example 90 seconds gives 1.5.
   */
  public static double getTimeInMins(long timeInSec) {
    return timeInSec / 60.0;
  }

  public static String formatDateReservation(String dateFrom) {
    return formatDate(dateFrom, Constants.DATE_FORMAT_RESERVATION);
  }
}
