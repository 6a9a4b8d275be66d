/*
 * Wraps a driver-status socket reply as two optional parts, read from the JSON keys error and
 * success, with a getter and a setter for each. Either part is null when its key is missing.
 */
package mobi.torrinex.yolosocketworker.models.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mobi.torrinex.yolosocketworker.models.base.YoloErrorModel;
import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;

public class YoloDriverStatusEventModel extends YoloSocketBaseModel {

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
    private YoloDriverStatusEventSuccessModel success;

    public YoloErrorModel getError() {
        return error;
    }

    public void setError(YoloErrorModel error) {
        this.error = error;
    }

    public YoloDriverStatusEventSuccessModel getSuccess() {
        return success;
    }

    public void setSuccess(YoloDriverStatusEventSuccessModel success) {
        this.success = success;
    }
}
