/*
 * Models the nearby-drivers socket reply as an error part or a success wrapper. The wrapper holds
 * a code, a message and a list of drivers, each with an id and a location array. Gson fills these
 * levels from the keys error, success, code, message, data, driverId and location. The nested
 * types are inner classes, so instances built in code need their enclosing object.
 */
package mobi.torrinex.yolosocketworker.models.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import mobi.torrinex.yolosocketworker.models.base.YoloErrorModel;
import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;

public class YoloSocketNearbyDriversEventModel extends YoloSocketBaseModel {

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
    private YoloSocketNearbyDriversEventSuccessModel success;

    public YoloErrorModel getError() {
        return error;
    }

    public void setError(YoloErrorModel error) {
        this.error = error;
    }

    public YoloSocketNearbyDriversEventSuccessModel getSuccess() {
        return success;
    }

    public void setSuccess(YoloSocketNearbyDriversEventSuccessModel success) {
        this.success = success;
    }

    public class YoloSocketNearbyDriversEventSuccessModel {


        private static final long serialVersionUID = -2540114289284868413L;

        @Expose
        @SerializedName("code")
        private Integer code;

        @Expose
        @SerializedName("message")
        private String message;

        /**
         * Declared as ArrayList, so the setter takes that type. It is null when "data" is absent.
         */
        @Expose
        @SerializedName("data")
        private ArrayList<YoloSocketNearbyDriversModel> data;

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

        /**
         * Returns the stored list itself, widened to List, so changes made through it change this
         * model.
         */
        public List<YoloSocketNearbyDriversModel> getData() {
            return data;
        }

        public void setData(ArrayList<YoloSocketNearbyDriversModel> data) {
            this.data = data;
        }

        public class YoloSocketNearbyDriversModel {

            @Expose
            @SerializedName("driverId")
            private String driverId;

            /**
             * Bound to the "location" key as a JSON array of numbers. The getter returns this same
             * array, not a copy.
             */
            @SerializedName("location")
            private double[] location;

            public String getDriverId() {
                return driverId;
            }

            public double[] getLocation() {
                return location;
            }
        }
    }
}
