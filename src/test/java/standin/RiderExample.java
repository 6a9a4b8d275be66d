package standin;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import mobi.torrinex.yolosocketworker.YoloSocketWorker;
import mobi.torrinex.yolosocketworker.YoloSocketWorkerDriverInterface;
import mobi.torrinex.yolosocketworker.models.YoloLocationModel;
import mobi.torrinex.yolosocketworker.models.YoloRiderRequestSuccessDataModel;
import mobi.torrinex.yolosocketworker.models.emit.YoloDriverLocationUpdateModel;
import mobi.torrinex.yolosocketworker.models.events.YoloDriverStatusEventSuccessDataModel;

/**
 * Example of the socket worker's rider side: a rider connects to the socket stand-in, asks for a ride from Taksim to
 * Kadikoy and prints what comes back, while a second worker connected as a driver accepts, drives and ends the ride.
 * Run with: mvn -B test -Dtest=RiderExample (the worker logs through android.util.Log, so it runs under Robolectric).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RiderExample {

    /**
     * The last driver status data received. It is written by the driver status subscriber and sent
     * back with every location update from move, so move needs at least one status event to have
     * arrived first.
     */
    private YoloDriverStatusEventSuccessDataModel status;

    @Test
    public void ride() throws Exception {
        RideSocketServer server = new RideSocketServer(null);
        // The address returned by start is the one both the driver worker and the Rider connect
        // to.
        String address = server.start();
        // The rider is registered on the server before a Rider connects with the same id
        // "rider-1".
        server.addRider("rider-1", "Ayse", "Yilmaz", "+905550000001");

        YoloSocketWorkerDriverInterface driver = new YoloSocketWorker().initDriver("driver-1");
        driver.setAddress(address);
        CountDownLatch online = new CountDownLatch(1);
        // The online latch opens at status code 300. The driver waits for it before sending its
        // first location.
        driver.getDriverStatusObservable().subscribe(event -> {
            status = event.getSuccess().getData();
            if (status.getStatusCode() == 300) {
                online.countDown();
            }
        });
        driver.getRideRequestForDriverObservable().subscribe(event -> {
            YoloRiderRequestSuccessDataModel.RideModel ride = event.getSuccess().getData().getRideObj();
            // Locations are [longitude, latitude] pairs, the same order move and beginRide take
            // them in.
            double[] from = ride.getRideBegin().getLocation();
            double[] to = ride.getRideEnd().getLocation();
            // Codes other than 251, 256 and 105 fall through and are ignored.
            switch (event.getSuccess().getCode()) {
                case 251:
                    System.out.println("driver: request from " + ride.getRider().getFirstName() + ", accepting");
                    // The driver accepts from 28.98, 41.03, the same point it reports at startup
                    // below.
                    driver.acceptRideRequest(ride.getId(), new YoloLocationModel(28.98, 41.03));
                    break;
                case 256:
                    move(driver, from);
                    driver.beginRide(ride.getId(), ride.getRideBegin().getPlace(), from[0], from[1]);
                    break;
                case 105:
                    // Midpoint of each coordinate: for example, from [28.985, 41.037] and to
                    // [29.027, 40.991] give [29.006, 41.014].
                    move(driver, new double[]{(from[0] + to[0]) / 2, (from[1] + to[1]) / 2});
                    move(driver, to);
                    driver.endRide(ride.getId(), ride.getRideEnd().getPlace(), to[0], to[1]);
                    break;
            }
        });
        Rider.connect(driver);
        driver.setDriverMode(true);
        // The boolean from await is ignored, so after 10 s without status 300 the example carries
        // on anyway.
        online.await(10, TimeUnit.SECONDS);
        move(driver, new double[]{28.98, 41.03});

        Rider rider = new Rider(address, "rider-1");
        CountDownLatch ended = new CountDownLatch(1);
        rider.worker.getNearbyDriversObservable().subscribe(event ->
                System.out.println("rider: " + event.getSuccess().getMessage()));
        rider.worker.getDriverLocationObservable().subscribe(event ->
                System.out.println("rider: driver at " + Arrays.toString(event.getSuccess().getData().getLocation())));
        rider.worker.getInRideDataEventObservable().subscribe(event ->
                System.out.println("rider: in-ride data of ride " + event.getSuccess().getData().getRideId()));
        rider.worker.getRideStatusObservable().subscribe(event -> {
            System.out.println("rider: ride status " + event.getSuccess().getCode()
                    + " with driver " + event.getSuccess().getData().getDriverObj().getId());
            // Status 106 is the one the rider waits for before tearing down.
            if (event.getSuccess().getCode() == 106) {
                ended.countDown();
            }
        });
        rider.worker.getNearbyDrivers(28.985, 41.037);
        System.out.println("rider: requested ride " + rider.requestRide("Taksim", 41.037, 28.985, "Kadikoy", 40.991, 29.027));
        // Waits at most 20 s. The workers are disconnected and the server is stopped whether or
        // not the ride ended.
        System.out.println(ended.await(20, TimeUnit.SECONDS) ? "rider: ride ended" : "rider: no end of ride");
        rider.worker.disconnect();
        driver.disconnect();
        server.stop();
    }

    /**
     * Builds the update from lngLat[0] as longitude and lngLat[1] as latitude, together with the
     * last status received.
     */
    private void move(YoloSocketWorkerDriverInterface driver, double[] lngLat) {
        driver.updateLocation(new YoloDriverLocationUpdateModel(lngLat[0], lngLat[1], status, 5, 0, 0, 0));
    }
}
