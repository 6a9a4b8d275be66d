// Stands in for the rider app: a second YoloSocketWorker, made with new beside the app's shared driver worker, that
// connects to the socket server as a rider through the worker's rider side. It is the operator's way to request a ride
// for a driver in runs and tests.
package standin;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import mobi.torrinex.yolosocketworker.YoloSocketWorker;
import mobi.torrinex.yolosocketworker.YoloSocketWorkerInterface;
import mobi.torrinex.yolosocketworker.YoloSocketWorkerRiderInterface;
import mobi.torrinex.yolosocketworker.models.YoloDestinationPlaceModel;
import mobi.torrinex.yolosocketworker.models.YoloPickupPlaceModel;
import mobi.torrinex.yolosocketworker.models.base.YoloSocketConnection;
import mobi.torrinex.yolosocketworker.models.events.YoloInitiateRideRequestEventModel;
import mobi.torrinex.yolosocketworker.utils.YoloSocketConstants;

public class Rider {

    static final long WAIT_SECONDS = 10;

    public final YoloSocketWorkerRiderInterface worker;

    /** Connects riderId to the socket server at address (RideSocketServer.url()) and waits for the connection. */
    public Rider(String address, String riderId) throws Exception {
        worker = new YoloSocketWorker().initRider(riderId);
        worker.setAddress(address);
        connect(worker);
    }

    /**
     * Connects the worker to /yolo and waits until it is connected. The worker's one connection observable drops the
     * states sent while nobody subscribes, and disconnect() hands out the same observable: it is subscribed first.
     */
    public static void connect(YoloSocketWorkerInterface worker) throws Exception {
        CompletableFuture<YoloSocketConnection.State> connected = new CompletableFuture<>();
        Disposable subscription = worker.disconnect()
                .filter(state -> state == YoloSocketConnection.State.CONNECTED).subscribe(connected::complete);
        try {
            worker.connect();
            connected.get(WAIT_SECONDS, TimeUnit.SECONDS);
        } finally {
            subscription.dispose();
        }
    }

    /**
     * Requests a ride from the pickup to the destination and returns the ride's id once initiateRideResponse
     * answers; null when no driver was found or the request was refused.
     */
    public String requestRide(String pickUp, double pickUpLat, double pickUpLng,
                              String destination, double destinationLat, double destinationLng) throws Exception {
        CompletableFuture<YoloInitiateRideRequestEventModel> reply = new CompletableFuture<>();
        Disposable subscription = worker.getInitiateRideRequestObservable().subscribe(reply::complete);
        try {
            worker.initiateRideRequest(new YoloPickupPlaceModel(pickUp, pickUpLat, pickUpLng),
                    new YoloDestinationPlaceModel(destination, destinationLat, destinationLng),
                    0, 0, 0, null, null, null, null, null);
            YoloInitiateRideRequestEventModel response = reply.get(WAIT_SECONDS, TimeUnit.SECONDS);
            if (response.getSuccess() == null || response.getSuccess().getCode() != YoloSocketConstants.RIDE_REQUEST_INITIATED) {
                return null;
            }
            return response.getSuccess().getData().getRideObj().getId();
        } finally {
            subscription.dispose();
        }
    }
}
