/*
 * Account record that Gson maps to and from JSON, with nested car, location and device objects.
 * Fields with only getters (id, picture, car) are read from replies. Fields with only setters
 * (password, city, invite code, location, device, app version) are filled by the app, so this
 * class never reads them back. Because it implements Serializable, a non-null CarData,
 * LocationData or DeviceData must also be Serializable, or Java serialization of the whole record
 * fails with NotSerializableException.
 */
package com.bribeza.driver.model.source.remote.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserData implements Serializable {

    /**
     * The JSON key is _id while the Java field is id, so the field can be renamed but the
     * SerializedName value must stay as it is.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    /**
     * Has a setter but no getter. When a reply lacks the key, Gson leaves it null.
     */
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("cityName")
    @Expose
    private String cityName;
    @SerializedName("inviteCode")
    @Expose
    private String inviteCode;
    @SerializedName("picture")
    @Expose
    private String picture;
    @SerializedName("car")
    @Expose
    private CarData car;
    @SerializedName("location")
    @Expose
    private LocationData location;
    @SerializedName("device")
    @Expose
    private DeviceData device;
    /**
     * Boxed so that an unset version stays null, and Gson's default settings then leave it out of
     * the output. The int setter autoboxes, so once set it is always written.
     */
    @SerializedName("clientAppVersion")
    @Expose
    private Integer clientAppVersion;

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getPicture() {
        return picture;
    }

    public CarData getCar() {
        return car;
    }

    public void setLocation(LocationData location) {
        this.location = location;
    }

    public void setDevice(DeviceData device) {
        this.device = device;
    }

    public void setClientAppVersion(int clientAppVersion) {
        this.clientAppVersion = clientAppVersion;
    }
}
