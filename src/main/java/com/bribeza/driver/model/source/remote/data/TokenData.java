/*
 * Holds a token and a login phone number read from JSON under the same keys. It has no setters, so
 * its values come from the parsed JSON.
 */
package com.bribeza.driver.model.source.remote.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenData {

    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("loginPhoneNo")
    @Expose
    private String loginPhoneNo;

    public String getToken() {
        return token;
    }

    public String getLoginPhoneNo() {
        return loginPhoneNo;
    }
}
