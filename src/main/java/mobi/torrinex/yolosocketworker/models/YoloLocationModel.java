/*
 * Holds one point as nullable Doubles, with longitude taken first by the constructor, for nesting
 * in emitted payloads.
 */
package mobi.torrinex.yolosocketworker.models;

import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;

public class YoloLocationModel extends YoloSocketBaseModel {

    Double longitude;
    Double latitude;

    public YoloLocationModel(Double longitude, Double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
