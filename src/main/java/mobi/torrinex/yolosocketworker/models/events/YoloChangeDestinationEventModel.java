/*
 * Holds a parsed socket reply to a change-destination request: either an error object or a success
 * wrapper whose code, message and data come from the JSON keys of the same names. The success data
 * reuses the YoloChangeDestinationEmitModel type. Both parts are read only through getters, and
 * either is null when its key is absent.
 */
package mobi.torrinex.yolosocketworker.models.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mobi.torrinex.yolosocketworker.models.base.YoloErrorModel;
import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;
import mobi.torrinex.yolosocketworker.models.emit.YoloChangeDestinationEmitModel;

public class YoloChangeDestinationEventModel extends YoloSocketBaseModel {

    /**
     * error object
     */
    private YoloErrorModel error;

    /**
     * success object
     */
    private YoloChangeDestinationEventSuccessModel success;

    public YoloChangeDestinationEventSuccessModel getSuccess() {
        return success;
    }

    public YoloErrorModel getError() {
        return error;
    }

    /**
     * Static nested class, so it can be created without an instance of the enclosing event.
     */
    public static class YoloChangeDestinationEventSuccessModel extends YoloSocketBaseModel {

        @Expose
        @SerializedName("code")
        private Integer code;

        @Expose
        @SerializedName("message")
        private String message;

        @Expose
        @SerializedName("data")
        private YoloChangeDestinationEmitModel data;

        public Integer getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public YoloChangeDestinationEmitModel getData() {
            return data;
        }
    }
}
