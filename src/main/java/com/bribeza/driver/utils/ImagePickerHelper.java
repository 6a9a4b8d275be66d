package com.bribeza.driver.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

public class ImagePickerHelper {

    /**
     * New empty JPEG file in files/&lt;subDir&gt; (shared through the app's FileProvider), or null
     * when it cannot be created.
     */
    public static File createImageFile(Context context, String subDir) {
        File dir = new File(context.getFilesDir(), subDir);
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
            return File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", dir);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Lets every app that can handle the intent read and write the uri.
     */
    public static void grantAppPermission(Context context, Intent intent, Uri uri) {
        int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        intent.addFlags(flags);
        for (ResolveInfo resolveInfo : context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            context.grantUriPermission(resolveInfo.activityInfo.packageName, uri, flags);
        }
    }

    /**
     * File path of a picked image: the media store's path for a content uri, the uri's own path
     * otherwise.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        String path = uri.getPath();
        Cursor cursor = context.getContentResolver()
                .query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }
}
