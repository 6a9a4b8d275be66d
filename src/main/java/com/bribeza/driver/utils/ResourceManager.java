package com.bribeza.driver.utils;

import android.content.Context;
import android.provider.Settings;

public class ResourceManager {
    private Context context;

    public ResourceManager(Context context) {
        this.context = context;
    }

    /**
     * The device's ANDROID_ID: the device id that register sends, and that login sends when there
     * is no FCM token.
     */
    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
