/*
 * Persists the driver's session and settings in one SharedPreferences instance, including the auth
 * token, user and ride ids, login fields, last location, location update interval and a status
 * model kept as Gson JSON. Setters write through an editor, and getters read back with fixed
 * defaults. A key that was never set therefore yields null, 0, true or the default interval
 * instead of failing. clearUser drops the session keys and leaves the login fields in place.
 */
package com.bribeza.driver.model.repositories;

import android.content.SharedPreferences;
import android.location.Location;

import com.google.gson.Gson;
import com.bribeza.driver.utils.LocationUtils;

import mobi.torrinex.yolosocketworker.models.events.YoloDriverStatusEventSuccessDataModel;

public class PreferencesRepository {
    private SharedPreferences preferences;

    /**
     * These strings are the stored key names; renaming one makes values saved under the old name
     * unreachable.
     */
    private static final String TOKEN = "TOKEN";
    private static final String LOGIN_PHONE_NO = "login_phone_no";
    private static final String PHONE = "phone";
    private static final String PASSWORD = "password";
    private static final String REMEMBER_ME_ENABLED = "remember_me_enabled";
    private static final String LATITUDE = "LATITUDE";
    private static final String LONGITUDE = "LONGITUDE";
    private static final String USER_ID = "USER_ID";
    private static final String RIDE_ID = "ride_id";
    private static final String DRIVER_STATUS_MODEL = "driver_status_model";
    private static final String CURRENT_LOCATION_UPDATE_INTERVAL = "current_location_update_interval";

    public PreferencesRepository(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * following getToken already sees the new value.
     */
    public void updateToken(String token) {
        preferences.edit()
                .putString(TOKEN, token)
                .apply();
    }

    public String getToken() {
        return preferences.getString(TOKEN, null);
    }

    public void setLoginPhoneNo(String phone) {
        preferences.edit()
                .putString(LOGIN_PHONE_NO, phone)
                .apply();
    }

    public String getLoginPhoneNo() {
        return preferences.getString(LOGIN_PHONE_NO, null);
    }

    public void setPhone(String phone) {
        preferences.edit()
                .putString(PHONE, phone)
                .apply();
    }

    public String getPhone() {
        return preferences.getString(PHONE, null);
    }

    public void setPassword(String password) {
        preferences.edit()
                .putString(PASSWORD, password)
                .apply();
    }

    public String getPassword() {
        return preferences.getString(PASSWORD, null);
    }

    public void setRememberMeEnabled(boolean enabled) {
        preferences.edit()
                .putBoolean(REMEMBER_ME_ENABLED, enabled)
                .apply();
    }

    /**
     * Defaults to true, so remember-me reads as enabled until setRememberMeEnabled(false) is
     * called.
     */
    public boolean getRememberMeEnabled() {
        return preferences.getBoolean(REMEMBER_ME_ENABLED, true);
    }

    /**
     * Coordinates are stored as floats, so the doubles narrow to about seven significant digits;
     * for example, 12.34567891 reads back near 12.345679.
     */
    public void updateLastLocation(Location location) {
        preferences.edit()
                .putFloat(LATITUDE, (float) location.getLatitude())
                .putFloat(LONGITUDE, (float) location.getLongitude())
                .apply();
    }

    /**
     * With nothing saved, both lookups fall back to 0. The result is a non-null Location at
     * latitude 0, longitude 0.
     */
    public Location getLastLocation() {
        Location location = new Location("");
        location.setLatitude(preferences.getFloat(LATITUDE, 0));
        location.setLongitude(preferences.getFloat(LONGITUDE, 0));
        return location;
    }

    public void setUserId(String userId) {
        preferences.edit()
                .putString(USER_ID, userId)
                .apply();
    }

    public String getUserId() {
        return preferences.getString(USER_ID, null);
    }

    public void setRideId(String rideId) {
        preferences.edit()
                .putString(RIDE_ID, rideId)
                .apply();
    }

    /**
     * Falls back to LocationUtils.DEFAULT_UPDATE_INTERVAL_IN_MILLISECONDS until a value is stored,
     * and again after clearUser removes it.
     */
    public long getCurrentLocationUpdateInterval() {
	    return preferences.getLong(CURRENT_LOCATION_UPDATE_INTERVAL, LocationUtils.DEFAULT_UPDATE_INTERVAL_IN_MILLISECONDS);
    }

	/**
	 * putLong unboxes the Long, so passing null throws a NullPointerException.
	 */
	public void setCurrentLocationUpdateInterval(Long locationUpdateInterval) {
		preferences.edit()
				.putLong(CURRENT_LOCATION_UPDATE_INTERVAL, locationUpdateInterval)
				.apply();
	}

    public String getRideId() {
        return preferences.getString(RIDE_ID, null);
    }

    /**
     * The model is saved as its Gson JSON text under one key, so getDriverStatusModel can rebuild
     * it with the same class.
     */
    public void setDriverStatusModel(YoloDriverStatusEventSuccessDataModel yoloDriverStatusEventSuccessDataModel) {
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(yoloDriverStatusEventSuccessDataModel);
        editor.putString(DRIVER_STATUS_MODEL, json);
        editor.commit();
        editor.apply();
    }

    public YoloDriverStatusEventSuccessDataModel getDriverStatusModel() {
        // A missing key reads as the empty string, which returns null instead of reaching Gson.
        String json = preferences.getString(DRIVER_STATUS_MODEL, "");
        if (json.isEmpty()) {
            return null;
        } else{
            Gson gson = new Gson();
            return gson.fromJson(json, YoloDriverStatusEventSuccessDataModel.class);
        }
    }

    /**
     * Removes the token, location, user id, driver status, ride id and update interval in one
     * edit. The login phone number, phone, password and remember-me flag are kept.
     */
    public void clearUser() {
        preferences.edit()
                .remove(TOKEN)
                .remove(LATITUDE)
                .remove(LONGITUDE)
                .remove(USER_ID)
                .remove(DRIVER_STATUS_MODEL)
                .remove(RIDE_ID)
	            .remove(CURRENT_LOCATION_UPDATE_INTERVAL)
                .apply();
    }

}
