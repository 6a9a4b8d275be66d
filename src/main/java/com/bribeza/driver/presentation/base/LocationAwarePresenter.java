/*
 * Runs a chain of checks before starting LocationService: the fine location permission, then GPS,
 * then internet access, and only when all three pass is the service started. startLocationUpdates
 * enters the chain, and onRequestPermissionsResult resumes it after the system permission prompt.
 * Each failed check shows a non-cancelable dialog whose single button opens a settings screen. A
 * boolean flag per dialog stops a second copy from being shown while one is open. getActivity
 * casts the attached view to a support Fragment, so every view this presenter serves must be one.
 */
package com.bribeza.driver.presentation.base;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;

import com.bribeza.driver.R;
import com.bribeza.driver.model.interactors.YoloSocketInteractor;
import com.bribeza.driver.model.repositories.PreferencesRepository;
import com.bribeza.driver.presentation.service.LocationService;
import com.bribeza.driver.utils.InternetUtils;
import com.bribeza.driver.utils.PermissionsHelper;

public abstract class LocationAwarePresenter<T extends LocationAwareView> extends BaseMvpPresenter<T> {

    /**
     * Request code matched in onActivityResult; only its RESULT_CANCELED result reaches a branch
     * there.
     */
    public static final int REQUEST_CHECK_SETTINGS = 1;

    /**
     * Used only to start LocationService.
     */
    private Context context;
    private PreferencesRepository preferencesRepository;
    private YoloSocketInteractor yoloSocketInteractor;

    /**
     * Each of these three flags is set when its dialog is shown and cleared only by that dialog's
     * button, so rerunning the chain while a dialog is open does not stack duplicates.
     */
    private boolean isPermissionRationaleOpened;
    private boolean isGPSDisabledDialogOpened;
    private boolean isNetworkAvailableDialogOpened;

    public LocationAwarePresenter(Context context, PreferencesRepository preferencesRepository, YoloSocketInteractor yoloSocketInteractor) {
        this.context = context;
        this.preferencesRepository = preferencesRepository;
        this.yoloSocketInteractor = yoloSocketInteractor;
    }

    public Location getLastLocation() {
        return preferencesRepository.getLastLocation();
    }

    /**
     * Only the fine location request code is handled; a grant continues the chain at the GPS
     * check, and a denial either shows the settings dialog or asks again, depending on the
     * rationale check.
     */
    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        switch (requestCode) {
            case PermissionsHelper.ACCESS_FINE_LOCATION_PERMISSION_REQUEST:
                // An empty grantResults array counts as a denial, as does any result other than
                // PERMISSION_GRANTED in the first slot.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkGPSEnabled();
                } else {
                    boolean shouldShowRationale = PermissionsHelper.shouldShowPermissionRationale(getView(), Manifest.permission.ACCESS_FINE_LOCATION);
                    // When no rationale is to be shown, the user is sent to the app settings page
                    // instead of being prompted again.
                    if (!shouldShowRationale) {
                        if (!isPermissionRationaleOpened) {
                            showAccessLocationRationale();
                        }
                    } else {
                        PermissionsHelper.checkPermissions(getView(), PermissionsHelper.ACCESS_FINE_LOCATION_PERMISSION_REQUEST,
                                Manifest.permission.ACCESS_FINE_LOCATION);
                    }
                }
                break;
        }
    }

    public void onActivityResult(int requestCode, int resultCode) {
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    // The user was asked to change settings, but chose not to
                    case Activity.RESULT_CANCELED:
                        if(isViewAttached()) {
                        }
                        break;
                }
                break;
        }
    }

    /**
     * When the permission is already granted, the GPS check runs at once. Otherwise the chain
     * resumes from onRequestPermissionsResult with ACCESS_FINE_LOCATION_PERMISSION_REQUEST.
     */
    public void startLocationUpdates() {
        if (PermissionsHelper.checkPermissions(getView(), PermissionsHelper.ACCESS_FINE_LOCATION_PERMISSION_REQUEST,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            checkGPSEnabled();
        }
    }

    /**
     * Last step of the chain, reached only after the permission, GPS and internet checks have all
     * passed.
     */
    private void startLocationService() {
        Intent intent = new Intent(context, LocationService.class);
        context.startService(intent);
    }

    private void checkGPSEnabled() {
        if (PermissionsHelper.isGpsEnabled(getView())) {
            checkInternetAvailability();
        } else {
            if (!isGPSDisabledDialogOpened) showGPSDisabledDialog();
        }
    }

    private void checkInternetAvailability() {
        // Needs the fragment's activity, so the view must still be attached when this runs.
        if (InternetUtils.isInternetAvailable(getActivity())){
            // GPS enabled and internet available
            startLocationService();
        } else {
            if (!isNetworkAvailableDialogOpened) showInternetDisabledDialog();
        }
    }


    /**
     * The dialog cannot be cancelled, so its button is the only way out and the only place the
     * flag is cleared.
     */
    private void showAccessLocationRationale(){
        isPermissionRationaleOpened = true;

        Activity activity = getActivity();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

        alertDialog.setMessage(R.string.access_fine_location_rationale);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(R.string.open_settings, (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A "package" URI with this app's package name makes the details settings screen open
            // on this app.
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivity(intent);
            dialog.dismiss();
            isPermissionRationaleOpened = false;
        });

        alertDialog.show();
    }

    private void showGPSDisabledDialog() {
        isGPSDisabledDialogOpened = true;

        Activity activity = getActivity();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle(R.string.gps_disabled_title);
        alertDialog.setMessage(R.string.gps_disabled_message);
        alertDialog.setCancelable(false);
        // Sends the user to the system location source settings; the chain does not rerun by
        // itself when they return.
        alertDialog.setPositiveButton(R.string.open_settings, (dialog, which) -> {
            Intent callGPSSettingIntent = new Intent(
                    Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            activity.startActivity(callGPSSettingIntent);
            dialog.dismiss();
            isGPSDisabledDialogOpened = false;
        });

        alertDialog.show();
    }

    private void showInternetDisabledDialog() {
        isNetworkAvailableDialogOpened = true;

        Activity activity = getActivity();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle(R.string.internet_disabled_title);
        alertDialog.setMessage(R.string.internet_disabled_message);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(R.string.open_settings, (dialog, which) -> {
            // Opens the Wi-Fi settings screen and clears the flag so the dialog can appear again
            // on a later check.
            activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            isNetworkAvailableDialogOpened = false;
        });

        alertDialog.show();
    }

    public long getCurrentLocationUpdateInterval() {
        return preferencesRepository.getCurrentLocationUpdateInterval();
    }

    /**
     * Throws ClassCastException if the view is not a support Fragment, and returns null if that
     * fragment is not attached to an activity.
     */
    private Activity getActivity() {
        return ((Fragment) getView()).getActivity();
    }
}
