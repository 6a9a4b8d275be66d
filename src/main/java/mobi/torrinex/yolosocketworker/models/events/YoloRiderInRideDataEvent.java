/*
 * Models the in-ride data event as three nested levels that follow the JSON. The outer level holds
 * an error or a success part. The success wrapper holds a code, a message and data, and the data
 * object carries only a ride id. Each level extends YoloSocketBaseModel. The outer two levels have
 * getters and setters, while the ride id can only be read.
 */
package mobi.torrinex.yolosocketworker.models.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mobi.torrinex.yolosocketworker.models.base.YoloErrorModel;
import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;

public class YoloRiderInRideDataEvent extends YoloSocketBaseModel {

    @Expose
    @SerializedName("error")
    private YoloErrorModel error;

    @Expose
    @SerializedName("success")
    private YoloRiderInRideDataSuccessEvent success;

    public YoloErrorModel getError() {
        return error;
    }

    public void setError(YoloErrorModel error) {
        this.error = error;
    }

    public YoloRiderInRideDataSuccessEvent getSuccess() {
        return success;
    }

    public void setSuccess(YoloRiderInRideDataSuccessEvent success) {
        this.success = success;
    }

    /**
     * Inner (non-static) class, so building one in code needs an enclosing event, e.g. event.new
     * YoloRiderInRideDataSuccessEvent().
     */
    public class YoloRiderInRideDataSuccessEvent extends YoloSocketBaseModel {

        @Expose
        @SerializedName("code")
        private Integer code;

        @Expose
        @SerializedName("message")
        private String message;

        @Expose
        @SerializedName("data")
        private YoloRiderInRideDataSuccessDataEvent data;

        public Integer getCode() {
            return code;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public YoloRiderInRideDataSuccessDataEvent getData() {
            return data;
        }

        public void setData(YoloRiderInRideDataSuccessDataEvent data) {
            this.data = data;
        }
        
        /**
         * rideId has no setter, so it is filled from the "rideId" key by deserialization and stays
         * null when that key is missing.
         */
        public class YoloRiderInRideDataSuccessDataEvent extends YoloSocketBaseModel {
            
            @Expose
            @SerializedName("rideId")
            private String rideId;

            public String getRideId() {
                return rideId;
            }
        }
        
    }
    
}
