/*
 * Describes one ride reservation as returned in JSON: its identity and creation time, the
 * estimated and actual figures, the start and end points, its status, and the rider, vehicle,
 * client and city involved. Each field is bound with @SerializedName, including keys such as _id
 * and _driverId whose leading underscores the Java field names drop. Values are exposed through
 * plain accessors without validation. A nested type is filled only when its key is present, and
 * the field stays null otherwise.
 */
package com.bribeza.driver.model.source.remote.data.reservations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReservationData {
    /**
     * The JSON key _id maps to a field named id, so Gson reads and writes this value under _id
     * rather than id.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("cityId")
    @Expose
    private CityId cityId;
    /**
     * This is kept as the raw string from the JSON; no date parsing happens here, so any format
     * conversion falls to the caller.
     */
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("actual")
    @Expose
    private Actual actual;
    @SerializedName("estimate")
    @Expose
    private Estimate estimate;
    @SerializedName("rideEnd")
    @Expose
    private RideEnd rideEnd;
    @SerializedName("rideBegin")
    @Expose
    private RideBegin rideBegin;
    /**
     * The numeric code and the text status in rideStatus are separate fields that are filled
     * independently, so nothing here keeps them consistent with each other.
     */
    @SerializedName("rideStatusCode")
    @Expose
    private Integer rideStatusCode;
    @SerializedName("rideStatus")
    @Expose
    private String rideStatus;
    /**
     * This field is declared as Object, so Gson fills it with whatever shape the JSON carries: a
     * map for an object, a String, a Double for any number, or null. Callers must check the
     * runtime type before casting, and the same holds for carId, driverId and car.
     */
    @SerializedName("profileId")
    @Expose
    private Object profileId;
    @SerializedName("profile")
    @Expose
    private String profile;
    @SerializedName("cardId")
    @Expose
    private String cardId;
    @SerializedName("carId")
    @Expose
    private Object carId;
    @SerializedName("_driverId")
    @Expose
    private Object driverId;
    @SerializedName("rideMode")
    @Expose
    private Integer rideMode;
    @SerializedName("rideType")
    @Expose
    private String rideType;
    /**
     * This field is bound to the JSON key __v; renaming the field is harmless as long as the
     * annotation keeps that key.
     */
    @SerializedName("__v")
    @Expose
    private Integer v;
    /**
     * The rider, vehicle, client and city fields are nested objects, and each getter returns null
     * when the reservation JSON omits that key, so callers should null-check before reading into
     * them.
     */
    @SerializedName("rider")
    @Expose
    private Rider rider;
    @SerializedName("vehicle")
    @Expose
    private Vehicle vehicle;
    @SerializedName("car")
    @Expose
    private Object car;
    @SerializedName("client")
    @Expose
    private Client client;
    @SerializedName("city")
    @Expose
    private City city;
    @SerializedName("applicationStatus")
    @Expose
    private Integer applicationStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public CityId getCityId() {
        return cityId;
    }

    public void setCityId(CityId cityId) {
        this.cityId = cityId;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public Actual getActual() {
        return actual;
    }

    public void setActual(Actual actual) {
        this.actual = actual;
    }

    public Estimate getEstimate() {
        return estimate;
    }

    public void setEstimate(Estimate estimate) {
        this.estimate = estimate;
    }

    public RideEnd getRideEnd() {
        return rideEnd;
    }

    public void setRideEnd(RideEnd rideEnd) {
        this.rideEnd = rideEnd;
    }

    public RideBegin getRideBegin() {
        return rideBegin;
    }

    public void setRideBegin(RideBegin rideBegin) {
        this.rideBegin = rideBegin;
    }

    public Integer getRideStatusCode() {
        return rideStatusCode;
    }

    public void setRideStatusCode(Integer rideStatusCode) {
        this.rideStatusCode = rideStatusCode;
    }

    public String getRideStatus() {
        return rideStatus;
    }

    public void setRideStatus(String rideStatus) {
        this.rideStatus = rideStatus;
    }

    public Object getProfileId() {
        return profileId;
    }

    public void setProfileId(Object profileId) {
        this.profileId = profileId;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public Object getCarId() {
        return carId;
    }

    public void setCarId(Object carId) {
        this.carId = carId;
    }

    public Object getDriverId() {
        return driverId;
    }

    public void setDriverId(Object driverId) {
        this.driverId = driverId;
    }

    public Integer getRideMode() {
        return rideMode;
    }

    public void setRideMode(Integer rideMode) {
        this.rideMode = rideMode;
    }

    public String getRideType() {
        return rideType;
    }

    public void setRideType(String rideType) {
        this.rideType = rideType;
    }

    public Integer getV() {
        return v;
    }

    public void setV(Integer v) {
        this.v = v;
    }

    public Rider getRider() {
        return rider;
    }

    public void setRider(Rider rider) {
        this.rider = rider;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public Object getCar() {
        return car;
    }

    public void setCar(Object car) {
        this.car = car;
    }

    public Client getClient() {
        return client;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public Integer getApplicationStatus() {
        return applicationStatus;
    }

    public void setApplicationStatus(Integer applicationStatus) {
        this.applicationStatus = applicationStatus;
    }

}
