/*
 * Holds a named pickup place with coordinates as [longitude, latitude] and a creation time in
 * epoch milliseconds.
 */
package mobi.torrinex.yolosocketworker.models;

import java.util.Date;

import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;

public class YoloPickupPlaceModel extends YoloSocketBaseModel {

    private String pickUpPlaceName;

    private double[] pickUpCoords;

    private long time;

    public YoloPickupPlaceModel (String placeName, double latitude, double longitude)
    {
        pickUpPlaceName = placeName;
        pickUpCoords = new double[2];
        // Stored longitude first although it is the second argument.
        pickUpCoords[0] = longitude;
        pickUpCoords[1] = latitude;
        // Stamped once when the object is built, not when it is sent.
        time = new Date().getTime();
    }

}
