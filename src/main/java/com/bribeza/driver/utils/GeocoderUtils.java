package com.bribeza.driver.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GeocoderUtils {

    /**
     * Address of the point, or its coordinates as text when no address is found: the ride events
     * drop the coordinates if the place name is null, so this never returns null.
     */
    public static String getLocationName(Context context, double latitude, double longitude) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()
                    && addresses.get(0).getMaxAddressLineIndex() >= 0) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException | IllegalArgumentException ignored) {
        }
        return String.format(Locale.US, "%.6f, %.6f", latitude, longitude);
    }
}
