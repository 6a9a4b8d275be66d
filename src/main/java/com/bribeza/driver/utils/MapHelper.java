/*
 * Draws route polylines and bitmap markers on a GoogleMap, loads the map style, and hands a route
 * off to an external navigation app. openRoute asks the package manager whether either app named
 * by the YANDEX_* constants can handle its route action. If one can, it shows a chooser between
 * openRouteInGoogleMaps and those apps; otherwise it goes straight to openRouteInGoogleMaps.
 * Install checks and launches build their intents from the same action and package pair, so a
 * passed check means the launch resolves.
 */
package com.bribeza.driver.utils;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CustomCap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.bribeza.driver.R;

import java.util.List;

public class MapHelper {

  /**
   * Draws the route without end caps and discards the returned Polyline.
   */
  public static void drawDirection(GoogleMap googleMap, int color, List<LatLng> latLngList) {
    drawDirection(googleMap, color, latLngList, null, null);
  }

  public static Polyline drawDirection(GoogleMap googleMap, int color, List<LatLng> latLngList,
                                       BitmapDescriptor startCap, BitmapDescriptor endCap) {
    // Width 9 is in screen pixels.
    PolylineOptions lineOptions = new PolylineOptions()
        .width(9)
        .color(color);
    if (startCap != null) lineOptions.startCap(new CustomCap(startCap));
    if (endCap != null) lineOptions.endCap(new CustomCap(endCap));
    // Points are added in list order, which also decides which end gets startCap and which gets
    // endCap.
    for (int z = 0; z < latLngList.size(); z++) {
      lineOptions.add(latLngList.get(z));
    }
    return googleMap.addPolyline(lineOptions);
  }

  /**
   * Rasterizes the drawable at its intrinsic size into an ARGB_8888 bitmap, because markers take a
   * BitmapDescriptor. setBounds is required since a drawable paints only inside its bounds, which
   * start empty.
   */
  public static BitmapDescriptor getMarkerIconFromDrawable(Drawable drawable) {
    Canvas canvas = new Canvas();
    Bitmap bitmap = Bitmap.createBitmap(
        drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
    canvas.setBitmap(bitmap);
    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    drawable.draw(canvas);
    return BitmapDescriptorFactory.fromBitmap(bitmap);
  }

  public static MapStyleOptions getMapStyleOptions(Context context) {
    return MapStyleOptions.loadRawResourceStyle(context, R.raw.google_map_style);
  }

  /**
   * The chooser appears only when at least one YANDEX_* app resolves its route action.
   */
  public static void openRoute(Context context, double srcLatitude, double srcLongitude, double destLatitude, double destLongitude) {

    if (isYandexMapsInstalled(context) || isYandexNaviInstalled(context)) {

      showChooser(context, srcLatitude, srcLongitude, destLatitude, destLongitude);

    } else {
      openRouteInGoogleMaps(context, srcLatitude, srcLongitude, destLatitude, destLongitude);
    }

  }

  private static void showChooser(Context context, double srcLatitude, double srcLongitude, double destLatitude, double destLongitude) {

    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(R.string.open_route_title);
    builder.setMessage(R.string.open_route_message);
    // The negative button prefers the navi app over the maps app when both are installed. If navi
    // is absent, the maps app must be the one that passed the check.
    builder.setPositiveButton(R.string.open_route_google_maps, (dialogInterface, i) -> {
      openRouteInGoogleMaps(context, srcLatitude, srcLongitude, destLatitude, destLongitude);
    });
    builder.setNegativeButton(R.string.open_route_yandex_maps, (dialogInterface, i) -> {

      if (isYandexNaviInstalled(context)) {
        openRouteInYandexNavi(context, srcLatitude, srcLongitude, destLatitude, destLongitude);
      } else {
        openRouteInYandexMaps(context, srcLatitude, srcLongitude, destLatitude, destLongitude);
      }

    });
    builder.show();
  }

  private static void openRouteInGoogleMaps(Context context, double srcLatitude, double srcLongitude, double destLatitude, double destLongitude) {
    try {
      // Only the destination goes into the URI, for example google.navigation:q=55.75,37.61.
      Intent mapIntent = new Intent(Intent.ACTION_VIEW,
          Uri.parse("google.navigation:q=" + destLatitude + "," + destLongitude));
      // Pinning the package makes a missing app throw ActivityNotFoundException, which is caught
      // below and shown as a toast.
      mapIntent.setPackage("com.google.android.apps.maps");
      context.startActivity(mapIntent);
    } catch (ActivityNotFoundException e) {
      Toast.makeText(context, "Please install Google Maps application", Toast.LENGTH_LONG).show();
    }
  }

  private static final String YANDEX_MAPS_APP_ACTION = "ru.yandex.yandexmaps.action.BUILD_ROUTE_ON_MAP";

  private static final String YANDEX_MAPS_APP_NAMESPACE = "ru.yandex.yandexmaps";

  /**
   * Passes both endpoints as double extras lat_from, lon_from, lat_to and lon_to on an intent
   * pinned to the given package. Nothing is caught here; callers reach it only for a package whose
   * install check passed.
   */
  private static void openRouteInYandex(Context context, double srcLatitude, double srcLongitude,
                                        double destLatitude, double destLongitude, String action, String namespace) {
    Intent intent = new Intent(action);
    intent.setPackage(namespace);
    intent.putExtra("lat_from", srcLatitude);
    intent.putExtra("lon_from", srcLongitude);
    intent.putExtra("lat_to", destLatitude);
    intent.putExtra("lon_to", destLongitude);
    context.startActivity(intent);
  }

  private static void openRouteInYandexMaps(Context context, double srcLatitude, double srcLongitude, double destLatitude, double destLongitude) {
    openRouteInYandex(context, srcLatitude, srcLongitude, destLatitude, destLongitude, YANDEX_MAPS_APP_ACTION, YANDEX_MAPS_APP_NAMESPACE);
  }

  private static final String YANDEX_NAVI_APP_ACTION = "ru.yandex.yandexnavi.action.BUILD_ROUTE_ON_MAP";

  private static final String YANDEX_NAVI_APP_NAMESPACE = "ru.yandex.yandexnavi";

  private static void openRouteInYandexNavi(Context context, double srcLatitude, double srcLongitude, double destLatitude, double destLongitude) {
    openRouteInYandex(context, srcLatitude, srcLongitude, destLatitude, destLongitude, YANDEX_NAVI_APP_ACTION, YANDEX_NAVI_APP_NAMESPACE);
  }

  /**
   * An app counts as installed when at least one activity in that package resolves the route
   * action; a null list counts as not installed.
   */
  private static boolean isAppInstalled(Context context, String action, String namespace) {
    Intent intent = new Intent(action);
    intent.setPackage(namespace);
    PackageManager pm = context.getPackageManager();
    List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
    return list != null && list.size() != 0;
  }

  private static boolean isYandexMapsInstalled(Context context) {
    return isAppInstalled(context, YANDEX_MAPS_APP_ACTION, YANDEX_MAPS_APP_NAMESPACE);
  }

  private static boolean isYandexNaviInstalled(Context context) {
    return isAppInstalled(context, YANDEX_NAVI_APP_ACTION, YANDEX_NAVI_APP_NAMESPACE);
  }
}
