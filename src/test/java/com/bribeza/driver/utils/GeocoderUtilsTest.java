/*
 * Checks that getLocationName, for a place with no address, returns the latitude and longitude
 * with six decimals each, joined by a comma and a space.
 */
package com.bribeza.driver.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GeocoderUtilsTest {

    @Test
    public void placeWithoutAddressIsNamedByItsCoordinates() {
        assertEquals("41.008200, 28.978400",
                GeocoderUtils.getLocationName(RuntimeEnvironment.getApplication(), 41.0082, 28.9784));
    }
}
