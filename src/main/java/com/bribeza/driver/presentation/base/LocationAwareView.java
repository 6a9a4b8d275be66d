/*
 * Contract for views served by a location-aware presenter; it adds one callback taking the
 * resolvable exception from a failed location settings check.
 */
package com.bribeza.driver.presentation.base;

import android.content.IntentSender;

import com.google.android.gms.common.api.ResolvableApiException;

public interface LocationAwareView extends BaseMvpView {

    /**
     * Start resolution activity for GPS check suggestions
     */
    void onLocationSettingsUnsuccessful(ResolvableApiException resolvable) throws IntentSender.SendIntentException;
}
