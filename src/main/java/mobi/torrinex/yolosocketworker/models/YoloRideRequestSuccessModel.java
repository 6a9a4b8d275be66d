package mobi.torrinex.yolosocketworker.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;

/**
 * "success" part of initiateRideResponse: a code (100 initiated, 404 no driver found) and the ride the request made.
 */
public class YoloRideRequestSuccessModel extends YoloSocketBaseModel {

    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("data")
    @Expose
    private YoloRiderRequestSuccessDataModel data;

    public Integer getCode() {
        return code;
    }

    public YoloRiderRequestSuccessDataModel getData() {
        return data;
    }
}
