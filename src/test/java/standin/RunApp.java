package standin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.bribeza.driver.App;
import com.bribeza.driver.MainActivity;
import com.bribeza.driver.StandIns;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (scripts/run-app.sh): starts the server stand-ins, opens the app (App and MainActivity
 * under Robolectric) against them, prints the first screen and saves it as a PNG, then runs a ride by hand with the
 * commands it reads from standard input. Not a test: surefire does not pick this name up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    static final String HELP = "commands: screen | tap <id or text> | type <id> <text> | swipe <id> [<to, 0-1>] | grant"
            + " | back | location <lat> <lng> | activate <phone> <make> <model> | revoke <phone>"
            + " | ride <riderId> <firstName> <lastName> <phone> | idle <seconds> | quit";

    /** The test runs in Robolectric's class loader: the PNG path reaches it as a system property. */
    public static void main(String[] args) {
        System.setProperty("runapp.png", args.length > 0 ? args[0] : "target/screen.png");
        Result result = new JUnitCore().run(RunApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private StandIns standIns;
    private MainActivity activity;
    private final Map<String, Rider> riders = new HashMap<>();
    /** The system's permission dialog that the app has opened and the user not yet answered. */
    private ShadowActivity.IntentForResult permissionDialog;

    @Test
    public void run() throws Exception {
        standIns = new StandIns();
        System.out.println("backend " + standIns.backend.url() + "  directions " + standIns.directions.url()
                + "  socket " + standIns.socket.url());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1);
        screen();
        System.out.println(HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            String[] words = line.trim().split("\\s+", 3);
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + line.trim());
            try {
                command(line.trim(), words, line.trim().split("\\s+"));
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace(System.out);
            }
        }
        standIns.stop();
    }

    private void command(String line, String[] words, String[] all) throws Exception {
        switch (words[0] + " " + all.length) {
            case "screen 1":
                screen();
                return;
            case "idle 2":
                settle(Double.parseDouble(words[1]));
                return;
            case "activate 4":
                standIns.backend.activateDriver(all[1], all[2], all[3]);
                break;
            case "revoke 2":
                standIns.backend.revokeTokens(all[1]);
                break;
            case "swipe 2":
            case "swipe 3":
                swipe(view(all[1]), all.length == 3 ? Float.parseFloat(all[2]) : 0.9f);
                break;
            case "grant 1":
                // The dialog's answer reaches the app as the system sends it: through the activity's own dispatch
                // of the result, which ends the request so that the app can ask again
                if (permissionDialog == null) {
                    System.out.println("no permission asked");
                    return;
                }
                String[] names = permissionDialog.intent.getStringArrayExtra(
                        PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                shadowOf(activity).grantPermissions(names);
                int[] results = new int[names.length];
                Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
                shadowOf(activity).receiveResult(permissionDialog.intent, Activity.RESULT_OK, answer);
                permissionDialog = null;
                break;
            case "back 1":
                activity.onBackPressed();
                break;
            case "location 3":
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(Double.parseDouble(all[1]));
                fix.setLongitude(Double.parseDouble(all[2]));
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
                break;
            case "ride 5":
                ride(all[1], all[2], all[3], all[4]);
                break;
            default:
                if (words[0].equals("tap") && words.length > 1) {
                    tap(view(line.substring(4).trim()));
                    break;
                }
                if (words[0].equals("type") && words.length == 3) {
                    ((EditText) view(words[1])).setText(words[2]);
                    break;
                }
                System.out.println("unknown command; " + HELP);
                return;
        }
        settle(1);
    }

    /**
     * A finger goes down and up on the middle of the view; the view or the nearest clickable one around it takes the
     * touch, and a disabled one takes no click.
     */
    private void tap(View target) {
        View view = target;
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        int[] at = new int[2];
        int[] from = new int[2];
        target.getLocationInWindow(at);
        view.getLocationInWindow(from);
        float x = at[0] - from[0] + target.getWidth() / 2f;
        float y = at[1] - from[1] + target.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger drags over the view from its left edge to that fraction of its width, in half a second. */
    private void swipe(View view, float to) {
        float y = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 100, i < 5 ? MotionEvent.ACTION_MOVE
                    : MotionEvent.ACTION_UP, 1 + (view.getWidth() * to - 1) * i / 5, y, 0));
        }
    }

    /** A rider asks for a ride from about 300 m north of the driver's last location to about 3 km north-east. */
    private void ride(String riderId, String firstName, String lastName, String phone) throws Exception {
        String driverId = App.getComponent().preferencesRepository().getUserId();
        double[] at = driverId == null ? null : standIns.socket.driverLocation(driverId);
        if (at == null) {
            System.out.println("the driver has sent no location yet: use grant and location <lat> <lng> first");
            return;
        }
        if (!riders.containsKey(riderId)) {
            standIns.socket.addRider(riderId, firstName, lastName, phone);
            riders.put(riderId, new Rider(standIns.socket.url(), riderId));
        }
        double lat = at[1] + 0.0027;
        double lng = at[0];
        String rideId = riders.get(riderId).requestRide(String.format("%.4f, %.4f", lat, lng), lat, lng,
                String.format("%.4f, %.4f", lat + 0.02, lng + 0.02), lat + 0.02, lng + 0.02);
        System.out.println(rideId == null ? "no driver found" : "ride " + rideId);
    }

    /** Runs the app for that long: the main looper's clock and real time (socket and HTTP replies) both advance. */
    private void settle(double seconds) throws InterruptedException {
        for (long step = 0; step < seconds * 10; step++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            standIns.pump();
            Thread.sleep(100);
        }
        started();
    }

    /**
     * Prints each activity that the app has started since the last look (another app: its action and data, or its
     * component); the system's permission dialog is kept for grant.
     */
    private void started() {
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        ShadowActivity shadow = shadowOf(activity);
        for (ShadowActivity.IntentForResult next; (next = shadow.getNextStartedActivityForResult()) != null; ) {
            started.add(0, next);
        }
        shadow.clearNextStartedActivities();
        for (ShadowActivity.IntentForResult next : started) {
            Intent intent = next.intent;
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                permissionDialog = next;
            } else {
                System.out.println("[activity started: " + (intent.getAction() == null
                        ? intent.getComponent().flattenToShortString()
                        : intent.getAction() + (intent.getData() == null ? "" : " " + intent.getData())) + "]");
            }
        }
    }

    /** Prints each window's shown views that have text or are clickable, then saves all windows as one PNG. */
    private void screen() throws Exception {
        List<View> windows = windows();
        View base = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < windows.size(); i++) {
            View window = windows.get(i);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            System.out.println("[window " + (i + 1) + " of " + windows.size() + ": " + params.getTitle() + "]");
            print(window);
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(params.dimAmount, 0, 0, 0));
            }
            canvas.save();
            // Windows smaller than the screen (dialogs, the ride request overlay) are centred on it.
            canvas.translate((base.getWidth() - window.getWidth()) / 2f, (base.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        if (permissionDialog != null) {
            System.out.println("[permission asked: " + String.join(", ",
                    permissionDialog.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)) + "]");
        }
        File file = new File(System.getProperty("runapp.png", "target/screen.png"));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }

    private void print(View view) {
        if (!view.isShown()) {
            return;
        }
        String text = null;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            text = textView.getText().length() > 0 ? "\"" + textView.getText() + "\""
                    : textView.getHint() != null ? "hint \"" + textView.getHint() + "\"" : "";
            if (view instanceof CompoundButton) {
                text += (text.isEmpty() ? "" : " ") + (((CompoundButton) view).isChecked() ? "(on)" : "(off)");
            }
        }
        String id = idName(view);
        if ((text != null && !text.isEmpty()) || (view.isClickable() && id != null)) {
            System.out.println("  " + (id != null ? id : "-") + "  " + view.getClass().getSimpleName()
                    + (text != null ? "  " + text : "") + (view.isSelected() ? " (selected)" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = firstSeen((ViewGroup) view); i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Children under a later opaque one that covers the whole group (a fragment added on top) are not seen. */
    private static int firstSeen(ViewGroup group) {
        int first = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.isShown() && child.getBackground() != null
                    && child.getBackground().getOpacity() == PixelFormat.OPAQUE
                    && child.getLeft() <= 0 && child.getTop() <= 0
                    && child.getRight() >= group.getWidth() && child.getBottom() >= group.getHeight()) {
                first = i;
            }
        }
        return first;
    }

    /** The shown view with that id name, else with that text, looked for from the top window down. */
    private View view(String name) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = find(windows.get(i), name);
            if (view != null) {
                return view;
            }
        }
        throw new IllegalArgumentException("no shown view " + name);
    }

    private static View find(View view, String name) {
        if (!view.isShown()) {
            return null;
        }
        if (name.equals(idName(view))
                || (view instanceof TextView && name.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= firstSeen((ViewGroup) view); i--) {
                View found = find(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String idName(View view) {
        try {
            return view.getId() == View.NO_ID ? null : view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** The app's shown windows, bottom first: the activity, then dialogs and overlays. */
    private static List<View> windows() {
        List<View> windows = new ArrayList<>();
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view.isShown()) {
                windows.add(view);
            }
        }
        return windows;
    }
}
