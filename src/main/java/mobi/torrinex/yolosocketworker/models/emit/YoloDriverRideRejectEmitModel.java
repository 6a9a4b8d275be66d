/*
 * Payload for a driver turning down a ride: the ride id, the driver id taken from userId, and the
 * driver's location, serialized by field name.
 */
package mobi.torrinex.yolosocketworker.models.emit;

import mobi.torrinex.yolosocketworker.models.YoloLocationModel;
import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;

public class YoloDriverRideRejectEmitModel extends YoloSocketBaseModel {

    private String rideId;
    private String driverId;
    private YoloLocationModel location;

    public YoloDriverRideRejectEmitModel(String userId, String rideId, YoloLocationModel location) {
        this.rideId = rideId;
        this.driverId = userId;
        this.location = location;
    }

}
