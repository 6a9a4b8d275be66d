/*
 * Runs two YoloSocketWorker instances against a RideSocketServer started for each test: one set up
 * as driver-1 and one inside Rider as rider-1. collect pushes events from a worker observable into
 * a blocking queue, and next takes them in arrival order, failing if none arrives within ten
 * seconds. setUp leaves the driver online with status 300, and moveDriver sends that status object
 * with every location update. The tests take ride requests through accept, destination change,
 * begin, end, cancel and abort, and check the codes each side receives.
 */
package mobi.torrinex.yolosocketworker;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import mobi.torrinex.yolosocketworker.models.YoloDestinationPlaceModel;
import mobi.torrinex.yolosocketworker.models.YoloLocationModel;
import mobi.torrinex.yolosocketworker.models.YoloPickupPlaceModel;
import mobi.torrinex.yolosocketworker.models.emit.YoloDriverLocationUpdateModel;
import mobi.torrinex.yolosocketworker.models.events.YoloChangeDestinationEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloDriverLocationEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloDriverNotificationEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloDriverStatusEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloDriverStatusEventSuccessDataModel;
import mobi.torrinex.yolosocketworker.models.events.YoloInitiateRideRequestEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloRideStatusEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloRiderInRideDataEvent;
import mobi.torrinex.yolosocketworker.models.events.YoloSocketNearbyDriversEventModel;
import standin.RideSocketServer;
import standin.Rider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * The rider side of the worker against the socket stand-in, with a second worker as the driver.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YoloSocketWorkerRiderTest {

    private RideSocketServer server;
    private YoloSocketWorkerDriverInterface driver;
    private BlockingQueue<YoloDriverStatusEventModel> driverStatuses;
    private BlockingQueue<YoloDriverNotificationEventModel> driverPushes;
    private YoloDriverStatusEventSuccessDataModel status;
    private Rider rider;

    @Before
    public void setUp() throws Exception {
        server = new RideSocketServer(null);
        String address = server.start();
        driver = new YoloSocketWorker().initDriver("driver-1");
        driver.setAddress(address);
        // Both queues subscribe before Rider.connect, so the status event that the connection
        // produces is caught.
        driverStatuses = collect(driver.getDriverStatusObservable());
        driverPushes = collect(driver.getRideRequestForDriverObservable());
        Rider.connect(driver);
        // The first driver status after connecting carries 305; after setDriverMode(true) it
        // carries 300, and that status object is kept for moveDriver.
        assertEquals(305, next(driverStatuses).getSuccess().getData().getStatusCode());
        driver.setDriverMode(true);
        status = next(driverStatuses).getSuccess().getData();
        assertEquals(300, status.getStatusCode());
        rider = new Rider(address, "rider-1");
    }

    @After
    public void tearDown() {
        // The rider and the driver disconnect before the server stops.
        rider.worker.disconnect();
        driver.disconnect();
        server.stop();
    }

    @Test
    public void nearbyDriversFollowTheDriver() throws Exception {
        BlockingQueue<YoloSocketNearbyDriversEventModel> nearby = collect(rider.worker.getNearbyDriversObservable());
        // Longitude comes first, the same order as moveDriver and the location arrays checked
        // below.
        rider.worker.getNearbyDrivers(28.97, 41.0);
        // The driver has not sent a location yet, so the list is empty.
        assertEquals(0, next(nearby).getSuccess().getData().size());

        // Each driver move sends the rider a new nearby list without another query, so the next
        // two takes see the driver's new positions.
        moveDriver(28.98, 41.01);
        YoloSocketNearbyDriversEventModel.YoloSocketNearbyDriversEventSuccessModel.YoloSocketNearbyDriversModel near =
                next(nearby).getSuccess().getData().get(0);
        assertEquals("driver-1", near.getDriverId());
        assertArrayEquals(new double[]{28.98, 41.01}, near.getLocation(), 1e-9);
        moveDriver(28.99, 41.02);
        assertArrayEquals(new double[]{28.99, 41.02}, next(nearby).getSuccess().getData().get(0).getLocation(), 1e-9);
    }

    @Test
    public void riderFollowsTheRideAndChangesItsDestination() throws Exception {
        BlockingQueue<YoloInitiateRideRequestEventModel> responses = collect(rider.worker.getInitiateRideRequestObservable());
        BlockingQueue<YoloRideStatusEventModel> rideStatuses = collect(rider.worker.getRideStatusObservable());
        BlockingQueue<YoloDriverLocationEventModel> driverLocations = collect(rider.worker.getDriverLocationObservable());
        BlockingQueue<YoloRiderInRideDataEvent> inRide = collect(rider.worker.getInRideDataEventObservable());
        BlockingQueue<YoloChangeDestinationEventModel> destinations = collect(driver.getChangeDestinationObservable());

        // The place models take latitude then longitude, the reverse of YoloLocationModel and
        // moveDriver.
        rider.worker.initiateRideRequest(new YoloPickupPlaceModel("Taksim", 41.037, 28.985),
                new YoloDestinationPlaceModel("Kadikoy", 40.991, 29.027), 9.5f, 0, 120, "economy", null, null, null, null);
        YoloInitiateRideRequestEventModel response = next(responses);
        assertEquals(100, (int) response.getSuccess().getCode());
        String rideId = response.getSuccess().getData().getRideObj().getId();
        // The rider's answer carries code 100 and the ride id; the online driver gets a 251 push
        // for the same ride.
        YoloDriverNotificationEventModel request = next(driverPushes);
        assertEquals(251, (int) request.getSuccess().getCode());
        assertEquals(rideId, request.getSuccess().getData().getRideObj().getId());
        assertEquals("Taksim", request.getSuccess().getData().getRideObj().getRideBegin().getPlace());

        // The driver's own push stream also gets 256, and the rider's status stream names
        // driver-1.
        driver.acceptRideRequest(rideId, new YoloLocationModel(28.98, 41.03));
        assertEquals(256, (int) next(driverPushes).getSuccess().getCode());
        YoloRideStatusEventModel accepted = next(rideStatuses);
        assertEquals(256, (int) accepted.getSuccess().getCode());
        assertEquals("driver-1", accepted.getSuccess().getData().getDriverObj().getId());
        moveDriver(28.984, 41.036);
        assertArrayEquals(new double[]{28.984, 41.036}, next(driverLocations).getSuccess().getData().getLocation(), 1e-9);

        // After the place name come longitude then latitude; the driver receives the new place on
        // its change-destination stream.
        rider.worker.changeDestination(rideId, "Moda", 29.025, 40.983);
        assertEquals("Moda", next(destinations).getSuccess().getData().getActualLocation().getPlace());

        // beginRide and endRide use the same place, longitude, latitude order; both sides get 105
        // here and 106 at the end.
        driver.beginRide(rideId, "Taksim", 28.985, 41.037);
        assertEquals(105, (int) next(driverPushes).getSuccess().getCode());
        assertEquals(105, (int) next(rideStatuses).getSuccess().getCode());
        // After the ride begins, a driver move reaches the rider as in-ride data that carries this
        // ride's id.
        moveDriver(29.0, 41.02);
        assertEquals(rideId, next(inRide).getSuccess().getData().getRideId());

        driver.endRide(rideId, "Moda", 29.025, 40.983);
        assertEquals(106, (int) next(driverPushes).getSuccess().getCode());
        YoloRideStatusEventModel ended = next(rideStatuses);
        assertEquals(106, (int) ended.getSuccess().getCode());
        assertEquals("Moda", ended.getSuccess().getData().getRideObj().getRideEnd().getPlace());
    }

    @Test
    public void riderCancelsBeforeAcceptanceAndAbortsAfterIt() throws Exception {
        // requestRide returns the new ride id; in the last step it returns null because the only
        // driver is offline.
        String cancelled = rider.requestRide("Taksim", 41.037, 28.985, "Kadikoy", 40.991, 29.027);
        assertEquals(251, (int) next(driverPushes).getSuccess().getCode());
        rider.worker.cancelRideRequest(cancelled, new YoloLocationModel(28.985, 41.037));
        assertEquals(253, (int) next(driverPushes).getSuccess().getCode());
        // Accepting a cancelled ride gives a 404 on the driver's push stream.
        driver.acceptRideRequest(cancelled, new YoloLocationModel(28.98, 41.03));
        assertEquals(404, (int) next(driverPushes).getSuccess().getCode());

        String aborted = rider.requestRide("Taksim", 41.037, 28.985, "Kadikoy", 40.991, 29.027);
        // The 251 push for the second request is taken without a check, so the next take is the
        // accept answer.
        next(driverPushes);
        driver.acceptRideRequest(aborted, new YoloLocationModel(28.98, 41.03));
        assertEquals(256, (int) next(driverPushes).getSuccess().getCode());
        rider.worker.abortRideRequest(aborted, "driver-1", false, new YoloLocationModel(28.985, 41.037), null);
        YoloDriverNotificationEventModel abort = next(driverPushes);
        // An abort after acceptance reaches the driver as 104 with the aborted ride's id.
        assertEquals(104, (int) abort.getSuccess().getCode());
        assertEquals(aborted, abort.getSuccess().getData().getRideObj().getId());

        driver.setDriverMode(false);
        // Going offline brings back status 305.
        assertEquals(305, next(driverStatuses).getSuccess().getData().getStatusCode());
        assertNull(rider.requestRide("Taksim", 41.037, 28.985, "Kadikoy", 40.991, 29.027));
    }

    private void moveDriver(double longitude, double latitude) {
        // Longitude comes first; status is the 300 status saved in setUp.
        driver.updateLocation(new YoloDriverLocationUpdateModel(longitude, latitude, status, 5, 0, 0, 0));
    }

    /**
     * The queue is an unbounded LinkedBlockingQueue, so queue::add never blocks the thread that
     * emits.
     */
    private static <T> BlockingQueue<T> collect(Observable<T> events) {
        BlockingQueue<T> queue = new LinkedBlockingQueue<>();
        events.subscribe(queue::add);
        return queue;
    }

    /**
     * poll waits up to ten seconds and returns null if nothing arrives; that null fails the test,
     * so next never returns null.
     */
    private static <T> T next(BlockingQueue<T> queue) throws InterruptedException {
        T event = queue.poll(10, TimeUnit.SECONDS);
        assertNotNull(event);
        return event;
    }
}
