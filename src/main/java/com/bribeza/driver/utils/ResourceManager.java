package com.bribeza.driver.utils;

import android.content.Context;
import android.provider.Settings;

public class ResourceManager {
    private Context context;

    public ResourceManager(Context context) {
        this.context = context;
    }

    /**
     * The device's ANDROID_ID, sent in place of an FCM token when there is none.
     */
    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
