package mobi.torrinex.yolosocketworker;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import mobi.torrinex.yolosocketworker.models.base.YoloSocketConnection;

import standin.RideSocketServer;
import standin.Rider;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J42: the worker's keep-alive pongs, its answer to the server's ping, and its switch between /yolo and /ride.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YoloSocketWorkerKeepAliveTest {

    @Test
    public void answersPingsKeepsPongingAndSwitchesNamespaces() throws Exception {
        RideSocketServer server = new RideSocketServer(null);
        YoloSocketWorker worker = new YoloSocketWorker();
        worker.initDriver("driver-1").setAddress(server.start());
        try {
            Rider.connect(worker);
            assertEquals("/yolo", server.namespaceOf("driver-1"));

            // Right after a timed pong (every 2 s) the ping's answer is the only one before the next
            int before = server.pongs("driver-1");
            await(() -> server.pongs("driver-1") > before);
            long tick = System.currentTimeMillis();
            int ticked = server.pongs("driver-1");
            server.ping("driver-1");
            await(() -> server.pongs("driver-1") > ticked);
            assertTrue(System.currentTimeMillis() - tick < 1500);
            assertEquals(ticked + 1, server.pongs("driver-1"));

            Observable<YoloSocketConnection.State> states = worker.connect("ride-1");
            assertFalse(worker.isGlobalNamespace());
            await(() -> "/ride".equals(server.namespaceOf("driver-1")));
            // The newer of two subscribers keeps the connection states when the earlier lets go
            TestObserver<YoloSocketConnection.State> earlier = states.test();
            TestObserver<YoloSocketConnection.State> newer = states.test();
            earlier.dispose();
            worker.connect();
            assertTrue(worker.isGlobalNamespace());
            await(() -> "/yolo".equals(server.namespaceOf("driver-1")));
            await(() -> newer.values().contains(YoloSocketConnection.State.CONNECTED));
        } finally {
            worker.disconnect();
            server.stop();
        }
    }

    /** Runs the main looper (the ping is answered there) until the condition holds; fails after five seconds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }
}
