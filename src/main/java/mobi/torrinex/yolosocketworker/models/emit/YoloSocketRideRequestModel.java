/*
 * Builds a ride request from pickup and destination places, the distance, arrival time, rider id,
 * price and vehicle type. Card, city and rider profile values are optional and are added through
 * chained setters that return this. Setters that are not called leave their strings null, so Gson
 * leaves them out of the JSON.
 */
package mobi.torrinex.yolosocketworker.models.emit;

import mobi.torrinex.yolosocketworker.models.YoloDestinationPlaceModel;
import mobi.torrinex.yolosocketworker.models.YoloPickupPlaceModel;
import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;

public class YoloSocketRideRequestModel extends YoloSocketBaseModel {

    String cardId;
    String cityId;
    String riderProfile;
    String riderProfileId;
    YoloPickupPlaceModel pickUp;
    YoloDestinationPlaceModel destination;
    /**
     * Primitive floats, so distance, arrivalTime and price are always written, even when zero.
     */
    float distance;
    float arrivalTime;
    String riderId;
    float price;

    private String vehicleTypeId;

    public YoloSocketRideRequestModel(YoloPickupPlaceModel start, YoloDestinationPlaceModel destination, float distance, float arrivalTime, String riderId, float price, String vehicleTypeId)
    {
        // The start argument is stored as pickUp, which is its JSON key.
        pickUp = start;
        this.destination = destination;
        this.distance = distance;
        this.arrivalTime = arrivalTime;
        this.riderId = riderId;
        this.price = price;
        this.vehicleTypeId = vehicleTypeId;
    }

    /**
     * Returns this so that calls can be chained, for example new
     * YoloSocketRideRequestModel(...).setCardId(c).setCityId(x).
     */
    public YoloSocketRideRequestModel setCardId(String cardId)
    {
        this.cardId = cardId;
        return this;
    }

    public YoloSocketRideRequestModel setCityId(String cityId)
    {
        this.cityId = cityId;
        return this;
    }

    public YoloSocketRideRequestModel setRiderProfile(String riderProfile)
    {
        this.riderProfile = riderProfile;
        return this;
    }

    public YoloSocketRideRequestModel setRiderProfileId(String riderProfileId)
    {
        this.riderProfileId = riderProfileId;
        return this;
    }

}
