/*
 * Prepares a camera capture intent that writes its photo into a newly created file shared through
 * a FileProvider, and keeps that file and a file: path for the caller to read once the capture
 * returns. The public request codes let callers tag the capture, gallery pick and permission
 * requests. The static availability check resolves the capture action and shows a toast when no
 * app can handle it.
 */
package com.bribeza.driver.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.bribeza.driver.R;

import java.io.File;
import java.util.Locale;

public class CameraManager {

    public static final int RC_CAPTURE = 2000;
    public static final int RC_CHOOSE = 2001;

    public static final int RC_PERMISSION_REQUEST_READ_EXTERNAL_STORAGE = 23;
    public static final int RC_PERMISSION_REQUEST_CAMERA = 24;

    private Context context;

    private File imageFile;
    private String imagePath;

    public CameraManager(Context context) {
        this.context = context;
    }

    /**
     * Returns null if the file can't be created. Otherwise it overwrites imageFile and imagePath,
     * so the getters describe only the latest intent built.
     */
    public Intent getCameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        imageFile = ImagePickerHelper.createImageFile(context, "Camera");
        if (imageFile != null) {
            Context appContext = context.getApplicationContext();
            // The authority is the package name plus .imagepicker.provider, and getUriForFile
            // rejects it unless a provider with that exact authority is declared.
            String authority = String.format(Locale.ENGLISH, "%s%s", appContext.getPackageName(), ".imagepicker.provider");
            uri = FileProvider.getUriForFile(appContext, authority, imageFile);
            imagePath = "file:" + imageFile.getAbsolutePath();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            ImagePickerHelper.grantAppPermission(context, intent, uri);
        } else {
            intent = null;
        }
        return intent;
    }

    public static boolean checkCameraAvailability(Context context) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        boolean isAvailable = cameraIntent.resolveActivity(context.getPackageManager()) != null;
        if (!isAvailable) {
            Context appContext = context.getApplicationContext();
            Toast.makeText(appContext, appContext.getString(R.string.error_no_camera), Toast.LENGTH_LONG).show();
        }
        return isAvailable;
    }

    public File getImageFile() {
        return imageFile;
    }

    public String getImagePath() {
        return imagePath;
    }
}
