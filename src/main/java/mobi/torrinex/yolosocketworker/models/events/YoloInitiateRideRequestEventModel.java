/*
 * Wraps the reply to a ride-initiation request as optional error and success parts, bound to the
 * JSON keys of those names, each with a getter and a setter. The success part reuses
 * YoloRideRequestSuccessModel rather than a type nested here. Either part is null when its key is
 * absent.
 */
package mobi.torrinex.yolosocketworker.models.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mobi.torrinex.yolosocketworker.models.YoloRideRequestSuccessModel;
import mobi.torrinex.yolosocketworker.models.base.YoloErrorModel;
import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;

public class YoloInitiateRideRequestEventModel extends YoloSocketBaseModel {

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
    private YoloRideRequestSuccessModel success;

    public YoloErrorModel getError() {
        return error;
    }

    public void setError(YoloErrorModel error) {
        this.error = error;
    }

    public YoloRideRequestSuccessModel getSuccess() {
        return success;
    }

    public void setSuccess(YoloRideRequestSuccessModel success) {
        this.success = success;
    }
}
