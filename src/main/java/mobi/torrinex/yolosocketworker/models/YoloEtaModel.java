/*
 * Carries a distance and a time as nullable Doubles, which are serialized by field name inside
 * larger payloads.
 */
package mobi.torrinex.yolosocketworker.models;

import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;

public class YoloEtaModel extends YoloSocketBaseModel {

    Double distance;
    Double time;

    public YoloEtaModel(Double distance, Double time) {
        this.distance = distance;
        this.time = time;
    }
}
