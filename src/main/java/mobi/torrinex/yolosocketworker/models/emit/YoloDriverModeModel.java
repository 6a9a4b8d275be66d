/*
 * Payload pairing a driver id with a boolean mode flag, serialized by field name as driverId and
 * mode.
 */
package mobi.torrinex.yolosocketworker.models.emit;

import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;

public class YoloDriverModeModel extends YoloSocketBaseModel {

    private String driverId;
    private boolean mode;

    public YoloDriverModeModel(String driverId, boolean mode) {
        this.driverId = driverId;
        this.mode = mode;
    }

}
