/*
 * Builds the payload for aborting a ride, carrying rider, ride and driver ids, whether a
 * cancellation fee applies, and the current location and ETA, all serialized by field name through
 * toJSONObject.
 */
package mobi.torrinex.yolosocketworker.models.emit;

import mobi.torrinex.yolosocketworker.models.YoloEtaModel;
import mobi.torrinex.yolosocketworker.models.YoloLocationModel;
import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;

public class YoloAbortRideRequestModel extends YoloSocketBaseModel {

    private String riderId;
    private String rideId;
    private String driverId;
    /**
     * Boxed, so the six-argument constructor may pass null, and Gson then leaves the key out
     * because it skips nulls by default.
     */
    private Boolean cancelFee;
    private YoloLocationModel location;
    private YoloEtaModel eta;

    public YoloAbortRideRequestModel(String riderId, String rideId, String driverId, Boolean cancelFee, YoloLocationModel location, YoloEtaModel eta)
    {
        this.riderId = riderId;
        this.rideId = rideId;
        this.driverId = driverId;
        this.cancelFee = cancelFee;
        this.location = location;
        this.eta = eta;
    }

    /**
     * Same as the six-argument form except that cancelFee is always false.
     */
    public YoloAbortRideRequestModel(String riderId, String rideId, String driverId, YoloLocationModel location, YoloEtaModel eta)
    {
        this.riderId = riderId;
        this.rideId = rideId;
        this.driverId = driverId;
        this.cancelFee = false;
        this.location = location;
        this.eta = eta;
    }

}
