/*
 * Payload asking for drivers near a point, sending the rider id with longitude and latitude as
 * separate top-level numbers.
 */
package mobi.torrinex.yolosocketworker.models.emit;

import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;

public class YoloGetNearbyDriversEmitModel extends YoloSocketBaseModel {

    private String riderId;
    private double longitude;
    private double latitude;

    public YoloGetNearbyDriversEmitModel(String riderId, double longitude, double latitude)
    {
        this.riderId = riderId;
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
