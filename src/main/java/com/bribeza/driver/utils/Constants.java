package com.bribeza.driver.utils;

public class Constants {

    public static final String API_ENDPOINT_TEST = "https://api.service.example/";

    public static final String YOLO_PROXY_API_ENDPOINT = "https://proxy.service.example/";

    public static final String GOOGLE_API_ENDPOINT = "https://maps.googleapis.com/";

    public static final String YOLO_ERROR = "YOLO_ERROR";

    /**
     * This is the single switch point for the base URL: the system property driver.api when it is
     * set, else the test endpoint.
     */
    public static String getApiEndPoint() {
        return System.getProperty("driver.api", API_ENDPOINT_TEST);
    }

    // Date formats
    public static final String DATE_FORMAT_FROM = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    /**
     * The output patterns below apply to timestamps parsed with DATE_FORMAT_FROM, which reads the
     * trailing 'Z' as literal text, not as a zone.
     */
    public static final String DATE_FORMAT_TO = "dd.MM.yyyy - HH:mm";
    public static final String DATE_FORMAT_WEEKLY_REPORTS = "MMM d";
    public static final String DATE_FORMAT_WEEKLY_REPORT = "d MMM, h:mm a";
    public static final String DATE_FORMAT_DAILY_EARNING = "dd-MM-yyyy";
    public static final String DATE_FORMAT_RESERVATION = "EEE, MMM d 'at' HH:mm";

    /**
     * Crisp in-app messenger website id
     */
    public static final String CRISP_WEBSITE_ID = "YOUR_CRISP_WEBSITE_ID";
}
