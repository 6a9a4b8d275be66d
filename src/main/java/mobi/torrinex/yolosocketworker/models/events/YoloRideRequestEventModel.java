/*
 * Wraps a ride-request socket event as optional error and success parts, bound to the JSON keys of
 * those names, each with a getter and a setter. The success type is not imported, so it resolves
 * from this package. Either part is null when its key is absent.
 */
package mobi.torrinex.yolosocketworker.models.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mobi.torrinex.yolosocketworker.models.base.YoloErrorModel;
import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;

public class YoloRideRequestEventModel extends YoloSocketBaseModel {

    private static final long serialVersionUID = 8900110643575552054L;


    /**
     * error object
     */
    @Expose
    @SerializedName("error")
    private YoloErrorModel error;

    /**
     * success object
     */
    @Expose
    @SerializedName("success")
    private YoloRideRequestEventSuccessModel success;


    public YoloErrorModel getError() {
        return error;
    }

    public void setError(YoloErrorModel error) {
        this.error = error;
    }

    public YoloRideRequestEventSuccessModel getSuccess() {
        return success;
    }

    public void setSuccess(YoloRideRequestEventSuccessModel success) {
        this.success = success;
    }
}
