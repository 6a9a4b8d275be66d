/*
 * Holds a ride-status reply with error and success parts, and only the success part has a getter.
 */
package mobi.torrinex.yolosocketworker.models.events;

import mobi.torrinex.yolosocketworker.models.YoloRideStatusSuccessModel;
import mobi.torrinex.yolosocketworker.models.base.YoloErrorModel;
import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;

public class YoloRideStatusEventModel extends YoloSocketBaseModel {
    /**
     * error object
     */
    private YoloErrorModel error;

    /**
     * success object
     */
    private YoloRideStatusSuccessModel success;

    public YoloRideStatusSuccessModel getSuccess() {
        return success;
    }
}
