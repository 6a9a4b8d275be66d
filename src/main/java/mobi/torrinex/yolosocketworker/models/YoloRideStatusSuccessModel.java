package mobi.torrinex.yolosocketworker.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;
import mobi.torrinex.yolosocketworker.models.events.YoloRideRequestEventSuccessDataModel;

/**
 * Gson target for a ride status reply: a code, a message and a data object with ride and driver
 * parts.
 */
public class YoloRideStatusSuccessModel extends YoloSocketBaseModel {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private YoloRideStatusSuccessDataModel data;

    /**
     * No args constructor for use in serialization
     */
    public YoloRideStatusSuccessModel() {
    }

    /**
     * @return The code
     */
    public Integer getCode ()
    {
        return code;
    }

    /**
     * @param code The code
     */
    public void setCode (Integer code)
    {
        this.code = code;
    }

    /**
     * @return The message
     */
    public String getMessage ()
    {
        return message;
    }

    /**
     * @param message The message
     */
    public void setMessage (String message)
    {
        this.message = message;
    }


    /**
     * @return The data
     */
    public YoloRideStatusSuccessDataModel getData()
    {
        // Gson builds the data object without its enclosing response, so it is handed this one.
        if (data != null) {
            data.response = this;
        }
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(YoloRideStatusSuccessDataModel data)
    {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing response.
     */
    public class YoloRideStatusSuccessDataModel extends YoloSocketBaseModel {

        @SerializedName("rideObj")
        @Expose
        private YoloRiderRequestSuccessDataModel.RideModel rideObj;
        @SerializedName("driverObj")
        @Expose
        private YoloRideRequestEventSuccessDataModel.DriverObj driverObj;

        private transient YoloRideStatusSuccessModel response;

        /**
         * Returns the response's code, because the data object has no code field of its own; null
         * when the reply has none.
         */
        public Integer getCode ()
        {
            return response.getCode();
        }

        public YoloRiderRequestSuccessDataModel.RideModel getRideObj ()
        {
            return rideObj;
        }

        public YoloRideRequestEventSuccessDataModel.DriverObj getDriverObj ()
        {
            return driverObj;
        }

    }

}
