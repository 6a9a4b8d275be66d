/*
 * Checks runtime permissions for fragment-based screens and requests the ones still missing, and
 * also offers single-permission, rationale and GPS checks. Both public checkPermissions overloads
 * cast their argument to a support Fragment and share one private method. Because of that, the
 * user's answer comes back through that fragment with the given request code. Below API 23 every
 * permission check reports granted without asking.
 */
package com.bribeza.driver.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.bribeza.driver.presentation.base.BaseMvpView;

import java.util.ArrayList;
import java.util.List;

public class PermissionsHelper {

  public static final int ACCESS_FINE_LOCATION_PERMISSION_REQUEST = 8000;

  public static final int CALL_PHONE_PERMISSION_REQUEST = 8001;

  public static final int CAMERA_PERMISSION_REQUEST = 8002;

  /**
   * The view must be a support Fragment, or the cast fails.
   */
  public static boolean checkPermissions(BaseMvpView baseMvpView, int permissionRequestId, String... permissions) {
    return checkPermissions((Fragment) baseMvpView, permissionRequestId, permissions);
  }

  public static boolean checkPermissions(BottomSheetDialogFragment bottomSheetDialogFragment, int permissionRequestId, String... permissions) {
    return checkPermissions((Fragment) bottomSheetDialogFragment, permissionRequestId, permissions);
  }

  /**
   * Returns true only when nothing needs requesting. On false, only the missing permissions are
   * requested: asking for camera and location with location already granted requests camera alone.
   */
  private static boolean checkPermissions(Fragment fragment, int permissionRequestId, String... permissions) {
    boolean permissionCheck = true;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      List<String> notGrantedPermissions = new ArrayList<>();
      for (String permission : permissions) {
        if (ContextCompat.checkSelfPermission(fragment.getContext(),
            permission) != PackageManager.PERMISSION_GRANTED) {
          notGrantedPermissions.add(permission);
        }
      }
      if (!Utils.empty(notGrantedPermissions)) {
        permissionCheck = false;
        String[] notGrantedPermissionsArray = notGrantedPermissions.toArray(new String[notGrantedPermissions.size()]);
        fragment.requestPermissions(notGrantedPermissionsArray, permissionRequestId);
      }
    }
    return permissionCheck;
  }

  public static boolean checkPermission(Context context, String permission) {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
  }

  public static boolean shouldShowPermissionRationale(BaseMvpView baseMvpView, String permission) {
    // Uses the fragment's host activity, so the fragment must be attached.
    return ActivityCompat.shouldShowRequestPermissionRationale(((Fragment) baseMvpView).getActivity(), permission);
  }

  public static boolean isGpsEnabled(BaseMvpView baseMvpView) {
    // Checks only the GPS provider; network location being on does not count.
    LocationManager locationManager = (LocationManager) ((Fragment)baseMvpView).getActivity().getSystemService(Context.LOCATION_SERVICE);

    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
  }
}
