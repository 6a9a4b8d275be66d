/*
 * Carries card details that Gson fills from JSON keys, exposed only through getters and setters
 * with no logic of their own. It is Serializable, so an instance can travel with the other trip
 * classes through Java serialization.
 */
package com.bribeza.driver.model.source.remote.data.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class Card implements Serializable {

    @SerializedName("gateway")
    @Expose
    private String gateway;
    @SerializedName("profile")
    @Expose
    private String profile;
    /**
     * Because this is typed as Object, Gson picks the Java type from the JSON token: a string
     * stays a String, a number such as 1234 becomes the Double 1234.0, and null stays null.
     * cardType and binNumber follow the same rule.
     */
    @SerializedName("lastFourDigits")
    @Expose
    private Object lastFourDigits;
    @SerializedName("cardType")
    @Expose
    private Object cardType;
    @SerializedName("binNumber")
    @Expose
    private Object binNumber;

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public Object getLastFourDigits() {
        return lastFourDigits;
    }

    public void setLastFourDigits(Object lastFourDigits) {
        this.lastFourDigits = lastFourDigits;
    }

    public Object getCardType() {
        return cardType;
    }

    public void setCardType(Object cardType) {
        this.cardType = cardType;
    }

    public Object getBinNumber() {
        return binNumber;
    }

    public void setBinNumber(Object binNumber) {
        this.binNumber = binNumber;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }
}
