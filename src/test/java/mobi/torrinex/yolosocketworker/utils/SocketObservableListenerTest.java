/*
 * Checks that SocketObservableListener turns the JSONObject handed to call into the model class
 * given to its constructor and emits it to its observable's subscribers. One test follows a ride
 * request down to the nested ride model and then through RideInfo.getRideInfo. The other checks
 * that a ride status event still reaches a subscriber after an earlier subscriber has disposed.
 */
package mobi.torrinex.yolosocketworker.utils;

import com.bribeza.driver.model.source.local.data.RideInfo;

import io.reactivex.observers.TestObserver;

import mobi.torrinex.yolosocketworker.models.YoloRiderRequestSuccessDataModel;
import mobi.torrinex.yolosocketworker.models.events.YoloDriverNotificationEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloRideStatusEventModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SocketObservableListenerTest {

    @Test
    public void rideRequestEventBecomesRideModelAndRideInfo() throws Exception {
        SocketObservableListener<YoloDriverNotificationEventModel> listener =
                new SocketObservableListener<>(YoloDriverNotificationEventModel.class);
        // The observer subscribes before call, so the single event emitted by call is
        // values().get(0).
        TestObserver<YoloDriverNotificationEventModel> observer = listener.getObservable().test();

        listener.call(new JSONObject("{\"success\":{\"code\":251,\"message\":\"requested\",\"data\":{\"driverId\":\"d1\","
                + "\"rideObj\":{\"_id\":\"r7\",\"rideBegin\":{\"place\":\"Pier\",\"location\":[28.97,41.01]},"
                + "\"rideEnd\":{\"place\":\"Airport\",\"location\":[28.81,40.98]},"
                + "\"rider\":{\"firstName\":\"Ada\",\"lastName\":\"Kaya\",\"phone\":\"5551234\"}}}}}"));

        YoloDriverNotificationEventModel event = observer.values().get(0);
        // The payload carries only a success object, so the parsed model's error stays null.
        assertNull(event.getError());
        assertEquals(251, event.getSuccess().getCode().intValue());
        YoloRiderRequestSuccessDataModel.RideModel ride = event.getSuccess().getData().getRideObj();
        assertEquals("r7", ride.getId());
        assertEquals("Pier", ride.getRideBegin().getPlace());

        // RideInfo reads the location arrays as [longitude, latitude]: rideBegin [28.97, 41.01]
        // gives latitude 41.01 and longitude 28.97, and rideEnd [28.81, 40.98] gives end latitude
        // 40.98.
        RideInfo rideInfo = RideInfo.getRideInfo(ride);
        assertEquals("Ada Kaya", rideInfo.getRiderName());
        assertEquals("5551234", rideInfo.getRiderPhone());
        assertEquals(41.01, rideInfo.getBeginLatitude(), 1e-9);
        assertEquals(28.97, rideInfo.getBeginLongitude(), 1e-9);
        assertEquals("Airport", rideInfo.getEndPlace());
        assertEquals(40.98, rideInfo.getEndLatitude(), 1e-9);
    }

    @Test
    public void rideStatusReachesTheNewerSubscriberAndItsDataGivesTheCode() throws Exception {
        SocketObservableListener<YoloRideStatusEventModel> listener = new SocketObservableListener<>(YoloRideStatusEventModel.class);
        TestObserver<YoloRideStatusEventModel> earlier = listener.getObservable().test();
        TestObserver<YoloRideStatusEventModel> newer = listener.getObservable().test();
        // Only the newer observer is still subscribed when the event arrives, so this checks that
        // disposing one subscriber does not cut off the other.
        earlier.dispose();

        listener.call(new JSONObject("{\"success\":{\"code\":105,\"message\":\"RIDE_BEGAN\",\"data\":{\"rideObj\":{\"_id\":\"r7\"}}}}"));
        // The JSON has no code inside data, only 105 beside it at success level, yet the test
        // expects getData().getCode() to return 105.
        Integer code = newer.values().get(0).getSuccess().getData().getCode();
        assertEquals(105, (int) code);
    }
}
