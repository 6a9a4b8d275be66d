package mobi.torrinex.yolosocketworker.models.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;

public class YoloRideRequestEventSuccessDataModel extends YoloSocketBaseModel {

    /**
     * The "driverObj" of a ride status: the driver a rider's ride went to.
     */
    public static class DriverObj extends YoloSocketBaseModel {

        @SerializedName("_id")
        @Expose
        private String id;

        public String getId() {
            return id;
        }
    }
}
