/*
 * Models a driver-notification socket event as nested classes that follow the JSON nesting. The
 * outer object holds an error or a success wrapper. The wrapper holds a code, a message and a data
 * object, and the data object carries a driver id and a ride object whose type comes from the
 * rider-request models. Every level has getters and setters, so it can be filled by Gson or
 * assembled in code. Any level is null when its key is missing.
 */
package mobi.torrinex.yolosocketworker.models.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mobi.torrinex.yolosocketworker.models.YoloRiderRequestSuccessDataModel;
import mobi.torrinex.yolosocketworker.models.base.YoloErrorModel;
import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;

public class YoloDriverNotificationEventModel extends YoloSocketBaseModel {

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
    private YoloDriverNotificationEventSuccessModel success;

    public YoloErrorModel getError() {
        return error;
    }

    public void setError(YoloErrorModel error) {
        this.error = error;
    }

    public YoloDriverNotificationEventSuccessModel getSuccess() {
        return success;
    }

    public void setSuccess(YoloDriverNotificationEventSuccessModel success) {
        this.success = success;
    }

    /**
     * Inner (non-static) class, so building one in code needs an enclosing event, e.g. event.new
     * YoloDriverNotificationEventSuccessModel().
     */
    public class YoloDriverNotificationEventSuccessModel {


        private static final long serialVersionUID = -2540114289284868413L;

        @Expose
        @SerializedName("code")
        private Integer code;

        @Expose
        @SerializedName("message")
        private String message;

        @Expose
        @SerializedName("data")
        private YoloDriverNotificationEventSuccessDataModel data;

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

        public YoloDriverNotificationEventSuccessDataModel getData() {
            return data;
        }

        public void setData(YoloDriverNotificationEventSuccessDataModel data) {
            this.data = data;
        }


        /**
         * Also an inner class, so a hand-built instance needs a success wrapper, e.g. success.new
         * YoloDriverNotificationEventSuccessDataModel().
         */
        public class YoloDriverNotificationEventSuccessDataModel {

            private static final long serialVersionUID = 1723556589379794595L;

            @Expose
            @SerializedName("driverId")
            private String driverId;

            /**
             * Typed with the nested RideModel of YoloRiderRequestSuccessDataModel, so the JSON
             * under "rideObj" must follow that class's shape.
             */
            @Expose
            @SerializedName("rideObj")
            private YoloRiderRequestSuccessDataModel.RideModel rideObj;

            public String getDriverId() {
                return driverId;
            }

            public void setDriverId(String driverId) {
                this.driverId = driverId;
            }

            public YoloRiderRequestSuccessDataModel.RideModel getRideObj() {
                return rideObj;
            }

            public void setRideObj(YoloRiderRequestSuccessDataModel.RideModel rideObj) {
                this.rideObj = rideObj;
            }
        }
    }
}
