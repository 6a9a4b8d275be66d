/*
 * Groups app-wide helpers: soft keyboard control, null-or-empty checks, string joining, email
 * validation, status bar flags, unit conversions, and a resume request to SocketService. The
 * keyboard methods share one static flag recording the last show or hide done through this class.
 * isKeyboardVisible reports that flag, which changes only through these methods.
 */
package com.bribeza.driver.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.bribeza.driver.presentation.service.SocketService;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class Utils {

    private static boolean isKeyboardVisible = false;

    /**
     * Shows the keyboard for the view 100 ms after each of its focus changes, gained or lost, by
     * posting to the view. The flag is set just before the request.
     */
    public static View.OnFocusChangeListener onFocusChangeListener(final Activity activity) {
        return (v, hasFocus) -> v.postDelayed(() -> {
            if (activity == null) {
                return;
            }
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (v != null && imm != null) {
                isKeyboardVisible = true;
                imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);
    }

    public static void showKeyboard(Activity activity) {
        // Acts only on the currently focused view; with no focus nothing happens and the flag
        // keeps its value.
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            isKeyboardVisible = true;
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            isKeyboardVisible = false;
            // Hiding needs only the window token, so any focused view in the window works.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isKeyboardVisible() {
        return isKeyboardVisible;
    }

    public static boolean empty(final String in) {
        return null == in || 0 == in.length();
    }

    /**
     * Null counts as empty, and strings, collections, maps and arrays are empty at size zero. Any
     * other object is never empty, so empty(new int[0]) is true and empty(5) is false.
     */
    public static boolean empty(final Object e) {
        if (null == e) {
            return true;
        } else if (e instanceof String) {
            return 0 == ((String) e).length();
        } else if (e instanceof Collection<?>) {
            return 0 == ((Collection) e).size();
        } else if (e instanceof Map<?, ?>) {
            return 0 == ((Map) e).size();
        }
        return e.getClass().isArray() && 0 == Array.getLength(e);
    }

    public static String join(String separator, Collection<String> list) {
        return join(separator, list.toArray(new Object[list.size()]));
    }

    /**
     * Skips items whose text is empty and puts the separator only between kept items, so join(",
     * ", "a", "", "b") gives "a, b".
     */
    public static String join(String separator, Object... list) {
        StringBuilder result = new StringBuilder("");
        for (int z = 0; z < list.length; z++) {
            String item = list[z].toString();
            if (!empty(item)) {
                if (result.length() > 0) {
                    result.append(separator);
                }
                result.append(item);
            }
        }
        return result.toString();
    }

    public static boolean isValidEmail(CharSequence target) {
        return target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static boolean isDebuggable() {
        return false;
    }

    public static void setupLightStatusBar(Window window, boolean lightStatus) {
        if (lightStatus) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The light status bar flag exists from API 23. Every branch keeps layout stable
                // and fullscreen so content draws behind the status bar, and each call replaces
                // any flags set earlier.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public static float pxToDp(float px) {
        // Uses the system display density: at 3.0, 90 px becomes 30 dp.
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static double getDistanceInKM(long distanceInMeter) {
        return distanceInMeter / 1000.0;
    }

    public static void resumeAppFromBackground(Context context) {
        // Delivers a resume_app action to SocketService through startService.
        Intent socketServiceIntent = new Intent(context, SocketService.class);
        socketServiceIntent.setAction("resume_app");
        context.startService(socketServiceIntent);
    }
}
