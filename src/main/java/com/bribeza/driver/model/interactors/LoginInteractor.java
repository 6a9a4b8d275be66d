/*
 * Builds the request bodies for registration, password reset, login and logout, sends them through
 * RestApiInterface, and keeps session data in PreferencesRepository. Registration and login both
 * attach the last stored location and a device block. Login prefers the Firebase token as the
 * device id and falls back to ResourceManager's id. A successful login saves the token, the login
 * phone number and the remember-me choice, plus the phone and password when remember-me is on.
 * Logout and forceLogout clear the stored user once the server answers.
 */
package com.bribeza.driver.model.interactors;

import android.location.Location;

import com.google.firebase.iid.FirebaseInstanceId;
import com.bribeza.driver.model.repositories.PreferencesRepository;
import com.bribeza.driver.model.source.remote.RestApiInterface;
import com.bribeza.driver.model.source.remote.data.DeviceData;
import com.bribeza.driver.model.source.remote.data.LocationData;
import com.bribeza.driver.model.source.remote.data.ResponseData;
import com.bribeza.driver.model.source.remote.data.TokenData;
import com.bribeza.driver.model.source.remote.data.UserData;
import com.bribeza.driver.utils.ResourceManager;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class LoginInteractor {
    private RestApiInterface restApiInterface;
    private PreferencesRepository preferencesRepository;
    private ResourceManager resourceManager;

    public LoginInteractor(RestApiInterface restApiInterface,
                           PreferencesRepository preferencesRepository,
                           ResourceManager resourceManager) {
        this.restApiInterface = restApiInterface;
        this.preferencesRepository = preferencesRepository;
        this.resourceManager = resourceManager;
    }

    /**
     * Builds UserData from the form fields, the last stored location and a device block. Unlike
     * login, it always uses ResourceManager's device id and sets no client app version.
     */
    public Observable<ResponseData> register(String email, String first, String last, String phone, String password, String city, String inviteCode) {
        UserData userData = new UserData();
        userData.setEmail(email);
        userData.setPhone(phone);
        userData.setFirstName(first);
        userData.setLastName(last);
        userData.setPassword(password);
        userData.setCityName(city);
        userData.setInviteCode(inviteCode);

        LocationData locationData = new LocationData();
        Location location = preferencesRepository.getLastLocation();
        locationData.setLatitude(location.getLatitude());
        locationData.setLongitude(location.getLongitude());
        userData.setLocation(locationData);
        DeviceData deviceData = new DeviceData();
        deviceData.setDeviceId(resourceManager.getDeviceId());
        // The device type and version are fixed literals, and login sends the same ones.
        deviceData.setType("android");
        deviceData.setVersion(11);
        userData.setDevice(deviceData);

        // subscribeOn moves the subscription, and so the request, onto the io scheduler; callers
        // that update the UI must switch threads themselves.
        return restApiInterface.register(userData)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Sends only the email and adds no subscribeOn, so threading is left to the caller and the API
     * adapter.
     */
    public Observable<?> resetPassword(String email) {
        UserData userData = new UserData();
        userData.setEmail(email);

        return restApiInterface.resetPassword(userData);
    }

    public Observable<ResponseData<TokenData>> login(String phone, String password, boolean rememberMe) {
        UserData userData = new UserData();
        userData.setPhone(phone);
        userData.setPassword(password);

        LocationData locationData = new LocationData();
        Location location = preferencesRepository.getLastLocation();
        locationData.setLatitude(location.getLatitude());
        locationData.setLongitude(location.getLongitude());
        userData.setLocation(locationData);

        DeviceData deviceData = new DeviceData();
        // A null token falls back to ResourceManager's id. For example, before Firebase has issued
        // a token, getToken() returns null and the ResourceManager id is sent instead.
        if (FirebaseInstanceId.getInstance() != null && FirebaseInstanceId.getInstance().getToken() != null)
            deviceData.setDeviceId(FirebaseInstanceId.getInstance().getToken());
        else
            deviceData.setDeviceId(resourceManager.getDeviceId());
        deviceData.setType("android");
        deviceData.setVersion(11);
        userData.setDevice(deviceData);
        // The client app version is a fixed value, and only login sends it.
        userData.setClientAppVersion(4);

        return restApiInterface.login(userData)
                .subscribeOn(Schedulers.io())
                .doOnNext(responseData -> {
                    preferencesRepository.updateToken(responseData.getData().getToken());
                    preferencesRepository.setLoginPhoneNo(responseData.getData().getLoginPhoneNo());
                    // The flag is always saved, but phone and password are written only when it is
                    // true; a false value does not overwrite previously saved ones here.
                    preferencesRepository.setRememberMeEnabled(rememberMe);
                    if (rememberMe) {
                        preferencesRepository.setPhone(phone);
                        preferencesRepository.setPassword(password);
                    }
        }).doOnError(Throwable::printStackTrace);
    }

    public Observable<ResponseData<TokenData>> logout() {
        return restApiInterface.logout()
                .subscribeOn(Schedulers.io()).doOnNext(responseData -> preferencesRepository.clearUser());
    }

    /**
     * Works like logout but names the session by a login phone number, such as the one login
     * stored through setLoginPhoneNo.
     */
    public Observable<ResponseData<TokenData>> forceLogout(String loginPhoneNo) {
        return restApiInterface.forceLogout(loginPhoneNo)
                .subscribeOn(Schedulers.io()).doOnNext(responseData -> preferencesRepository.clearUser());
    }

    /**
     * This and the two getters below return what login saved when rememberMe was true, for
     * prefilling the form.
     */
    public boolean isRememberMeEnabled() {
        return preferencesRepository.getRememberMeEnabled();
    }

    public String getRememberMePhone() {
        return preferencesRepository.getPhone();
    }

    public String getRememberMePassword() {
        return preferencesRepository.getPassword();
    }
}
