/*
 * Wraps one Socket.IO connection for a ride app and serves both the rider and the driver role from
 * a single object. Callers set an address, call initRider or initDriver to store the user id and
 * type, and then call connect. connect builds a fresh socket whose query string carries that
 * identity, attaches every event listener, starts a keep-alive timer and returns a
 * connection-state Observable that is shared across calls. Incoming server events pass through
 * SocketObservableListener fields to the Observables returned by the getters. Outgoing methods
 * send model JSON over the current socket, so all of them depend on the socket, user id and
 * namespace state left by the last connect.
 */
package mobi.torrinex.yolosocketworker;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import io.socket.engineio.client.EngineIOException;

import java.net.URISyntaxException;
import java.util.Timer;
import java.util.TimerTask;

import mobi.torrinex.yolosocketworker.models.YoloDestinationPlaceModel;
import mobi.torrinex.yolosocketworker.models.YoloEtaModel;
import mobi.torrinex.yolosocketworker.models.YoloLocationModel;
import mobi.torrinex.yolosocketworker.models.YoloPickupPlaceModel;
import mobi.torrinex.yolosocketworker.models.base.YoloSocketConnection;
import mobi.torrinex.yolosocketworker.models.emit.YoloAbortRideRequestModel;
import mobi.torrinex.yolosocketworker.models.emit.YoloChangeDestinationEmitModel;
import mobi.torrinex.yolosocketworker.models.emit.YoloDriverLocationUpdateModel;
import mobi.torrinex.yolosocketworker.models.emit.YoloDriverModeModel;
import mobi.torrinex.yolosocketworker.models.emit.YoloDriverRideEmitModel;
import mobi.torrinex.yolosocketworker.models.emit.YoloDriverRideRejectEmitModel;
import mobi.torrinex.yolosocketworker.models.emit.YoloGetNearbyDriversEmitModel;
import mobi.torrinex.yolosocketworker.models.emit.YoloSocketRideRequestModel;
import mobi.torrinex.yolosocketworker.models.events.YoloChangeDestinationEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloDriverLocationEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloDriverNotificationEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloDriverStatusEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloInitiateRideRequestEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloLocationUpdatePeriodEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloRideRequestEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloRideStatusEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloRiderInRideDataEvent;
import mobi.torrinex.yolosocketworker.models.events.YoloSocketNearbyDriversEventModel;
import mobi.torrinex.yolosocketworker.utils.SocketObservableListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements all three interfaces so that initRider and initDriver can return this same object
 * typed as the rider or the driver view.
 */
public class YoloSocketWorker implements YoloSocketWorkerInterface, YoloSocketWorkerRiderInterface, YoloSocketWorkerDriverInterface {


    /**
     * Created lazily by getSharedInstance and kept for as long as the class stays loaded.
     */
    private static YoloSocketWorker sharedInstance = null;
    /**
     * Replaced on every connect. It stays null until the first successful IO.socket call, which is
     * why every emit method checks it first.
     */
    private Socket socket;
    /**
     * Holds only the base address, because connect appends mNamespace to it. It is filled with a
     * default on the first connect if setAddress was never called.
     */
    private String mAddress = null;
    /**
     * volatile because the socket listeners read this field on the client's event thread, while
     * subscribe and cancel write it on the subscriber's thread.
     */
    private volatile ObservableEmitter<YoloSocketConnection.State> mConnectionObservableEmitter = null;

    private String mUserId;
    private String mUserType;
    /**
     * Either "/yolo" or "/ride", reset by every connect; isGlobalNamespace reads it.
     */
    private String mNamespace = "/yolo";
    /**
     * Each of these listeners is both the handler registered for a server event and the source of
     * a public Observable. They are final so the same instance is passed to on and to off.
     */
    private final SocketObservableListener<YoloInitiateRideRequestEventModel> mInitiateRideRequestListener  = new SocketObservableListener<>(YoloInitiateRideRequestEventModel.class);
    private final SocketObservableListener<YoloRideStatusEventModel> mRideStatusListener  = new SocketObservableListener<>(YoloRideStatusEventModel.class);
    private final SocketObservableListener<YoloDriverLocationEventModel> mDriverLocationListener = new SocketObservableListener<>(YoloDriverLocationEventModel.class);
    private final SocketObservableListener<YoloSocketNearbyDriversEventModel> mNearbyDriversLocationListener = new SocketObservableListener<>(YoloSocketNearbyDriversEventModel.class);


    /**
     * Returns the base interface; callers reach the role-specific methods through the value
     * returned by initRider or initDriver.
     */
    public static YoloSocketWorkerInterface getSharedInstance() {


        // Lazy creation on the first call; later calls return the same object, and with it its
        // socket and identity.
        if (sharedInstance == null)
            sharedInstance = new YoloSocketWorker();

        return sharedInstance;
    }

    /**
     * Only one emitter is held. Each new subscriber replaces the previous one, so only the latest
     * subscriber receives connection states. Cancelling clears the field if it still holds that
     * subscriber's emitter.
     */
    private Observable<YoloSocketConnection.State> mConnectionObservable
            = Observable.create(new ObservableOnSubscribe<YoloSocketConnection.State>() {
        // Runs once per subscription, so subscribing again redirects states away from the earlier
        // subscriber.
        @Override
        public void subscribe(ObservableEmitter<YoloSocketConnection.State> observableEmitter) throws Exception {
            mConnectionObservableEmitter = observableEmitter;
            observableEmitter.setCancellable(new Cancellable() {
                @Override
                public void cancel() throws Exception {
                    // The identity check stops an older subscriber's disposal from clearing a
                    // newer one. For example, A subscribes, then B subscribes and the field holds
                    // B; when A is disposed, the field still holds B.
                    if (mConnectionObservableEmitter == observableEmitter) {
                        mConnectionObservableEmitter = null;
                    }
                }
            });
        }
    });


    /**
     * Turns the socket's connect event into a CONNECTED state. States are dropped while no one is
     * subscribed.
     */
    private final Emitter.Listener connectListener = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            // Read once: a subscriber on another thread may clear the field in between.
            ObservableEmitter<YoloSocketConnection.State> emitter = mConnectionObservableEmitter;
            if (emitter != null) {
                emitter.onNext(YoloSocketConnection.State.CONNECTED);
            }
        }
    };

    private final Emitter.Listener errorListener = new Emitter.Listener() {

        @Override
        public void call(Object... args) {

            // Only EngineIOException payloads are logged; any other error payload still produces
            // ERROR, but without a log line.
            if( args.length > 0 && args[0] instanceof  EngineIOException ){
                Log.d("YoloSocketError", ""+((EngineIOException) args[0]).getMessage());
            }
            // Read once: a subscriber on another thread may clear the field in between.
            ObservableEmitter<YoloSocketConnection.State> emitter = mConnectionObservableEmitter;
            if (emitter != null) {
                emitter.onNext(YoloSocketConnection.State.ERROR);
            }
        }
    };


    /**
     * Reports DISCONNECTED for drops seen while listeners are attached, including drops before a
     * reconnection attempt.
     */
    private final Emitter.Listener disconnectListener = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            // Read once: a subscriber on another thread may clear the field in between.
            ObservableEmitter<YoloSocketConnection.State> emitter = mConnectionObservableEmitter;
            if (emitter != null) {
                emitter.onNext(YoloSocketConnection.State.DISCONNECTED);
            }
        }
    };


    @Override
    public boolean isGlobalNamespace() {
        // Returns true unless the last connect was given a ride id.
        return mNamespace.equals("/yolo");
    }

    /**
     * Builds the query from the stored identity. For example, userId "u1", userType "rider" and
     * rideId "r9" give "userId=u1&userType=rider&rideId=r9", and a null rideId leaves off the last
     * pair.
     */
    private IO.Options getOptions(String rideId) {
        IO.Options opts = new IO.Options();
        opts.transports = new String[]{"websocket"};// websocket transport only, no http long polling
        opts.forceNew = true; // each connect allocates a new connection instead of multiplexing
        // Lets the client retry on its own after a drop; each retry can fire the connect, error
        // and disconnect listeners again.
        opts.reconnection = true;
        opts.query = "userId=" + mUserId;
        opts.query += "&userType=" + mUserType;
        if (rideId != null) {
            opts.query += "&rideId=" + rideId;
        }
        return opts;
    }

    @Override
    public void setAddress(String address) {
        // Takes effect only on the next connect, and the namespace is appended to it.
        mAddress = address;
    }

    /**
     * Must run before connect, which returns null while either field is null.
     */
    private YoloSocketWorkerInterface init(String userId, String userType) {
        mUserId = userId;
        mUserType = userType;
        return this;
    }

    @Override
    public YoloSocketWorkerRiderInterface initRider(String userId) {

        // The literal "rider" is what the server receives as userType.
        init(userId, "rider");
        return this;
    }

    @Override
    public YoloSocketWorkerDriverInterface initDriver(String userId) {
        init(userId, "driver");
        return this;
    }

    @Override
    public Observable<YoloSocketConnection.State> connect() {
        // With no ride id, the socket joins the "/yolo" namespace.
        return connect(null);
    }

    /**
     * Tears down any old socket, picks a namespace and opens a new socket. The return value is
     * null when no user is set, so callers must check it.
     */
    @Override
    public Observable<YoloSocketConnection.State> connect(String rideId) {
        if (mUserId == null || mUserType == null) return null;

        // Default server used when setAddress was never called; it is kept in mAddress for later
        // connects.
        if (mAddress == null) mAddress = "https://socket.ride-prod.example";

        // Reset on every call, so a "/ride" connection does not carry over into a later connect
        // without a ride id.
        mNamespace = "/yolo";
        if (rideId != null) {
            mNamespace = "/ride";
        }

        // The old socket is disconnected and its listeners are removed so it stops feeding the
        // shared Observables before the field is replaced.
        if (socket != null) {
            socket.disconnect();
            removeSocketListeners();
        }

        try {
            // The URL is the address plus the namespace, for example the address followed by
            // "/ride" when a ride id is given.
            socket = IO.socket(mAddress + mNamespace, getOptions(rideId));
            // Listeners are attached before socket.connect so the first connect event is not
            // missed.
            setSocketListeners();
            // Creates the timer only on the first connect. It reads the socket field on every
            // tick, so it follows whichever socket is current.
            startInternalPong();
            socket.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        // Every connect and disconnect returns the same Observable instance.
        return mConnectionObservable;
    }

    @Override
    public Observable<YoloSocketConnection.State> disconnect() {
        // Listeners are removed before the disconnect, so subscribers get no DISCONNECTED state
        // from this call. The pong timer keeps running and logs that the socket is not connected.
        if (socket != null) {
            removeSocketListeners();
            socket.disconnect();
        }
        return mConnectionObservable;
    }

    @Override
    public void abortRideRequest(String rideId, YoloLocationModel location, YoloEtaModel eta) {

        if (socket != null) {
            // Sent as the driver: the rider id is null and mUserId fills the driver slot. Unlike
            // the rider-side calls, rideId is not checked for null.
            socket.emit("abortRideByDriver", new YoloAbortRideRequestModel(null, rideId, mUserId, location, eta).toJSONObject());
        }
    }

    @Override
    public void updateLocation(YoloDriverLocationUpdateModel model) {

        model.toJSONObject().toString();

        // Location updates are sent only while connected; updates made while offline are
        // discarded.
        if (model != null && socket != null && socket.connected()) {
            socket.emit("updateDriverLocation", model.toJSONObject());
        }

    }

    @Override
    public Observable<YoloInitiateRideRequestEventModel> getInitiateRideRequestObservable() {
        return mInitiateRideRequestListener.getObservable();
    }

    @Override
    public Observable<YoloRideStatusEventModel> getRideStatusObservable() {
        return mRideStatusListener.getObservable();
    }

    @Override
    public Observable<YoloDriverLocationEventModel> getDriverLocationObservable() {
        return mDriverLocationListener.getObservable();
    }

    @Override
    public Observable<YoloSocketNearbyDriversEventModel> getNearbyDriversObservable() {
        return mNearbyDriversLocationListener.getObservable();
    }

    @Override
    public Observable<YoloInitiateRideRequestEventModel> initiateRideRequest(YoloPickupPlaceModel start, YoloDestinationPlaceModel destination, float distance, float arrivalTime, float price, String vehicleTypeId, String cardId, String cityId, String riderProfile, String riderProfileId) {

        // Returns null rather than an Observable when either place is missing or the socket is not
        // connected. This is stricter than the other emit methods, which need only a socket.
        if (destination == null || start == null || socket == null || !socket.connected()) return null;

        // The optional payment, city and profile fields are set through chained setters after the
        // required fields.
        YoloSocketRideRequestModel rideRequestModel = new YoloSocketRideRequestModel(start, destination, distance, arrivalTime, mUserId, price, vehicleTypeId);
        rideRequestModel.setCardId(cardId)
                .setCityId(cityId)
                .setRiderProfile(riderProfile)
                .setRiderProfileId(riderProfileId);

        socket.emit("initiateRideRequest", rideRequestModel.toJSONObject());

        // Returns the shared Observable, which also carries initiateRideResponse events that were
        // not triggered by this call.
        return getInitiateRideRequestObservable();
    }

    @Override
    public void cancelRideRequest(String rideId, YoloLocationModel location) {
        if (rideId == null || socket == null) return;

        // mUserId fills the rider slot and the driver slot is null, the reverse of the driver-side
        // abort.
        socket.emit("cancelRideRequest", new YoloAbortRideRequestModel(mUserId, rideId, null, location, null).toJSONObject());
    }

    @Override
    public void abortRideRequest(String rideId, String driverId, Boolean cancelFee, YoloLocationModel location, YoloEtaModel eta) {
        if (rideId == null || socket == null) return;

        // The cancelFee Boolean is passed to the model as given, including null.
        socket.emit("abortRideByRider", new YoloAbortRideRequestModel(mUserId, rideId, driverId, cancelFee, location, eta).toJSONObject());
    }

    @Override
    public void getNearbyDrivers(double longitude, double latitude) {
        if (socket == null) return;

        // Results arrive asynchronously on getNearbyDriversObservable as "nearByDrivers" events.
        socket.emit("getNearByDrivers", new YoloGetNearbyDriversEmitModel(mUserId, longitude, latitude).toJSONObject());
    }

    @Override
    public void changeDestination(String rideId, String placeName, double longitude, double latitude) {
        if (rideId == null || socket == null) return;

        // The outgoing event name matches the incoming "changeDestination" event, which feeds
        // changeDestinationListener.
        socket.emit("changeDestination", new YoloChangeDestinationEmitModel(mUserId, rideId, placeName, longitude, latitude).toJSONObject());
    }


    /**
     * Called only while socket is non-null. off() with no arguments removes every listener on this
     * socket, and the per-event calls then name each pairing added in setSocketListeners.
     */
    private void removeSocketListeners() {

        socket.off();

        socket.off(Socket.EVENT_CONNECT, connectListener);
        socket.off(Socket.EVENT_ERROR, errorListener);
        socket.off(Socket.EVENT_DISCONNECT, disconnectListener);
        socket.off("pushNotificationToRider", notificationToRiderListener);
        socket.off("initiateRideResponse", mInitiateRideRequestListener);
        socket.off("getRideStatus", mRideStatusListener);
        socket.off("getDriverLocation", mDriverLocationListener);
        socket.off("inRideData", inRideDataListener);
        socket.off("nearByDrivers", mNearbyDriversLocationListener);
        socket.off("setLocationUpdatePeriod", setLocationUpdatePeriodListener);
        socket.off("setDriverStatus", setDriverStatusListener);
        socket.off("pushNotificationToDriver", notificationToDriverListener);
        socket.off("changeDestination", changeDestinationListener);
        socket.off("ping", sendPongListener);

    }


    /**
     * Must stay in step with removeSocketListeners: any event added here needs its matching off
     * there, or it keeps feeding Observables after a reconnect.
     */
    private void setSocketListeners() {

        socket.on(Socket.EVENT_CONNECT, connectListener);
        socket.on(Socket.EVENT_ERROR, errorListener);
        socket.on(Socket.EVENT_DISCONNECT, disconnectListener);
        socket.on("pushNotificationToRider", notificationToRiderListener);
        socket.on("initiateRideResponse", mInitiateRideRequestListener);
        socket.on("getRideStatus", mRideStatusListener);
        socket.on("getDriverLocation", mDriverLocationListener);
        socket.on("inRideData", inRideDataListener);
        socket.on("nearByDrivers", mNearbyDriversLocationListener);
        socket.on("setLocationUpdatePeriod", setLocationUpdatePeriodListener);
        socket.on("setDriverStatus", setDriverStatusListener);
        socket.on("pushNotificationToDriver", notificationToDriverListener);
        socket.on("changeDestination", changeDestinationListener);
        socket.on("ping", sendPongListener);

    }


    /**
     * These fields are declared below their use but are set at construction, before connect can
     * call setSocketListeners.
     */
    private final SocketObservableListener<YoloRideRequestEventModel> notificationToRiderListener = new SocketObservableListener<>(YoloRideRequestEventModel.class);

    private final SocketObservableListener<YoloRiderInRideDataEvent> inRideDataListener = new SocketObservableListener<>(YoloRiderInRideDataEvent.class);

    private final SocketObservableListener<YoloChangeDestinationEventModel> changeDestinationListener = new SocketObservableListener<>(YoloChangeDestinationEventModel.class);

    private final SocketObservableListener<YoloDriverStatusEventModel> setDriverStatusListener = new SocketObservableListener<>(YoloDriverStatusEventModel.class);

    private final SocketObservableListener<YoloLocationUpdatePeriodEventModel> setLocationUpdatePeriodListener = new SocketObservableListener<>(YoloLocationUpdatePeriodEventModel.class);

    private final SocketObservableListener<YoloDriverNotificationEventModel> notificationToDriverListener = new SocketObservableListener<>(YoloDriverNotificationEventModel.class);


    /**
     * Answers server "ping" events: when the payload's "beat" field is "1", it replies with
     * "pong".
     */
    private Emitter.Listener sendPongListener = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            if (args.length >= 1) {
                // Expects a JSONObject payload; any other type throws here, on the socket thread.
                final JSONObject data = (JSONObject) args[0];
                Log.d("YoloSocketPing", "data - " + data.toString());

                // Hands the JSON read and the reply to the main thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    public void run() {
                        String ping = "";
                        try {
                            ping = data.getString("beat");
                            Log.d("YoloSocketPing", ping);
                        } catch (JSONException e) {
                            Log.d("YoloSocketPing", e.getMessage());
                            // A payload without a string "beat" is logged and gets no reply.
                            return;
                        }

                        // Reads the socket field when the posted task runs, so the reply goes to
                        // whichever socket is current by then. Any beat other than "1" is ignored.
                        if(ping.equals("1")) socket.emit("pong", new Object[]{"pong"}, null);

                    }
                });
            }


        }
    };






    /**
     * Each getter returns the Observable of the listener registered for the matching server event
     * in setSocketListeners.
     */
    @Override
    public Observable<YoloRideRequestEventModel> getRideRequestObservable() {
        return notificationToRiderListener.getObservable();
    }

    @Override
    public Observable<YoloRiderInRideDataEvent> getInRideDataEventObservable() {
        return inRideDataListener.getObservable();
    }

    @Override
    public Observable<YoloChangeDestinationEventModel> getChangeDestinationObservable() {
        return changeDestinationListener.getObservable();
    }

    @Override
    public Observable<YoloDriverStatusEventModel> getDriverStatusObservable() {
        return setDriverStatusListener.getObservable();
    }

    @Override
    public Observable<YoloLocationUpdatePeriodEventModel> getLocationUpdateObservable() {
        return setLocationUpdatePeriodListener.getObservable();
    }

    @Override
    public Observable<YoloDriverNotificationEventModel> getRideRequestForDriverObservable() {
        return notificationToDriverListener.getObservable();
    }

    @Override
    public void rejectRideRequest(String rideId, YoloLocationModel location) {
        if (rideId == null || socket == null) return;
        socket.emit("rejectRideRequest", new YoloDriverRideRejectEmitModel(mUserId, rideId, location).toJSONObject());
    }

    @Override
    public void acceptRideRequest(String rideId, YoloLocationModel location) {
        if (rideId == null || socket == null) return;
        socket.emit("acceptRideRequest", new YoloDriverRideEmitModel(mUserId, rideId, location).toJSONObject());
    }

    @Override
    public void setDriverMode(boolean available) {
        // Unlike the neighbouring methods, this one checks mUserId, because the model carries only
        // the user id and the availability flag.
        if (mUserId == null || socket == null) return;
        socket.emit("setDriverMode", new YoloDriverModeModel(mUserId, available).toJSONObject());
    }

    @Override
    public void beginRide(String rideId, String pickUpPlaceName, double longitude, double latitude) {
        if (rideId == null || socket == null) return;
        // beginRide and endRide build the same model and differ only in the event name.
        socket.emit("beginRide", new YoloDriverRideEmitModel(mUserId, rideId, pickUpPlaceName, longitude, latitude).toJSONObject());
    }

    @Override
    public void endRide(String rideId, String pickUpPlaceName, double longitude, double latitude) {
        if (rideId == null || socket == null) return;
        socket.emit("endRide", new YoloDriverRideEmitModel(mUserId, rideId, pickUpPlaceName, longitude, latitude).toJSONObject());
    }


    /**
     * Created once by startInternalPong and never cancelled, so one timer thread serves every
     * socket this object opens.
     */
    private Timer mPongTimer = null;

    // Sends a keep-alive pong every two seconds while the socket is connected
    private void startInternalPong(){

        // The null guard keeps repeated connects from stacking timers.
        if(mPongTimer == null ){

            mPongTimer  = new Timer();
            // Fixed-rate schedule on the Timer's own thread: the first run is immediate and later
            // runs follow every 2000 ms.
            mPongTimer.scheduleAtFixedRate(new TimerTask() {

                @Override
                public void run() {

                        // Ticks with no socket, or a socket that is not connected, only log.
                        // Otherwise a "pong" carrying "pongo-pong" is sent with no acknowledgement
                        // callback.
                        if( socket == null )
                            Log.d("YoloSocketPing", "No active socket to send pong");
                        else if( !socket.connected())
                            Log.d("YoloSocketPing", "Socket is not connected");
                        else
                            socket.emit("pong", new Object[]{"pongo-pong"}, null);


                }
            }, 0l, 2000l);

        }
    }

}
