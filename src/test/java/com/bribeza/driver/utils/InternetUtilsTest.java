/*
 * Checks isInternetAvailable against Robolectric's ConnectivityManager: it is true with the
 * default active network and false once the active network info is null.
 */
package com.bribeza.driver.utils;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InternetUtilsTest {

    @Test
    public void availableOnlyWithAnActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(InternetUtils.isInternetAvailable(context));

        // A null active network info is the case the method must read as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        assertFalse(InternetUtils.isInternetAvailable(context));
    }
}
