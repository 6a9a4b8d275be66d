/*
 * Carries a phone verification code, which Gson writes under the phoneVerificationCode key, and a
 * social login flag whose key follows the field name isSocialLogin.
 */
package com.bribeza.driver.model.source.remote.data;

import com.google.gson.annotations.SerializedName;

public class PhoneCodeData {

    @SerializedName("phoneVerificationCode")
    private String code;
    private boolean isSocialLogin;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSocialLogin() {
        return isSocialLogin;
    }

    public void setSocialLogin(boolean socialLogin) {
        isSocialLogin = socialLogin;
    }
}
