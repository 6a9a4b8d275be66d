/*
 * Holds a named destination for a socket payload and stores its coordinates as a two-element array
 * in longitude, latitude order.
 */
package mobi.torrinex.yolosocketworker.models;

import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;

public class YoloDestinationPlaceModel extends YoloSocketBaseModel {

    private String destinationPlaceName;

    private double[] destinationCoords;

    public YoloDestinationPlaceModel (String placeName, double latitude, double longitude)
    {
        destinationPlaceName = placeName;
        destinationCoords = new double[2];
        // Longitude goes first even though it is passed second, so ("A", 10.0, 20.0) stores [20.0,
        // 10.0].
        destinationCoords[0] = longitude;
        destinationCoords[1] = latitude;
    }

}
