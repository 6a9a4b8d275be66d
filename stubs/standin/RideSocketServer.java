// Stands in for the ride dispatch socket.io server that mobi.torrinex.yolosocketworker.YoloSocketWorker talks to
// (https://socket.ride-prod.example): namespaces /yolo and /ride, handshake query userId, userType and rideId. It keeps
// drivers (mode, status, last location) and rides in memory and relays between rider and driver sockets what the
// worker's event names say, with the codes of YoloSocketConstants. Ended rides go to the backend stand-in as trips.
// In memory, on loopback, on a free port.
package standin;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.listener.ExceptionListenerAdapter;
import com.corundumstudio.socketio.protocol.Packet;
import com.corundumstudio.socketio.protocol.PacketType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static mobi.torrinex.yolosocketworker.utils.YoloSocketConstants.*;

public class RideSocketServer {

    /** Riders asking for nearby drivers see the online, idle ones within this distance. */
    static final double NEARBY_METRES = 5000;

    private static class Driver {
        String id;
        int status = DRIVER_STATUS_UNAVAILABLE;
        /** [longitude, latitude], as the worker sends it. */
        double[] location;
        String rideId;
    }

    private static class RiderInfo {
        ObjectNode profile = JsonNodeFactory.instance.objectNode();
        /** Where the rider last asked for nearby drivers; null once a ride is requested. */
        double[] watching;
    }

    private static class Ride {
        String id;
        String riderId;
        String driverId;
        int status = RIDE_REQUEST_INITIATED;
        String pickUpPlace;
        double[] pickUp;
        String destinationPlace;
        double[] destination;
        double price;
        Set<String> rejectedBy = new HashSet<>();
        double[] acceptedAt;
        long acceptTime;
        String beginPlace;
        double[] begin;
        long beginTime;
        double[] last;
        double metres;
    }

    private final JsonNodeFactory json = JsonNodeFactory.instance;
    private final BackendServer backend;
    private final Map<String, Driver> drivers = new HashMap<>();
    private final Map<String, RiderInfo> riders = new HashMap<>();
    private final Map<String, Ride> rides = new HashMap<>();
    private final Map<String, Integer> pongs = new HashMap<>();
    private SocketIOServer server;
    private String url;

    /** backend receives trips, calls and online changes; null runs without it. */
    public RideSocketServer(BackendServer backend) {
        this.backend = backend;
    }

    /** Starts on a free loopback port and returns the address for YoloSocketWorker.setAddress. */
    public String start() throws IOException {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            config.setPort(probe.getLocalPort());
        }
        // netty-socketio logs through slf4j, which has no binding here: a failing handler is printed instead.
        config.setExceptionListener(new ExceptionListenerAdapter() {
            @Override
            public void onEventException(Exception e, List<Object> args, SocketIOClient client) {
                e.printStackTrace();
            }

            @Override
            public void onConnectException(Exception e, SocketIOClient client) {
                e.printStackTrace();
            }
        });
        server = new SocketIOServer(config);
        for (String name : new String[]{"/yolo", "/ride"}) {
            SocketIONamespace namespace = server.addNamespace(name);
            namespace.addConnectListener(this::connected);
            namespace.addEventListener("setDriverMode", JsonNode.class, (c, data, ack) -> setDriverMode(c, data));
            namespace.addEventListener("updateDriverLocation", JsonNode.class, (c, data, ack) -> updateLocation(c, data));
            namespace.addEventListener("getNearByDrivers", JsonNode.class, (c, data, ack) -> nearBy(c, data));
            namespace.addEventListener("initiateRideRequest", JsonNode.class, (c, data, ack) -> initiate(c, data));
            namespace.addEventListener("acceptRideRequest", JsonNode.class, (c, data, ack) -> accept(c, data));
            namespace.addEventListener("rejectRideRequest", JsonNode.class, (c, data, ack) -> reject(c, data));
            namespace.addEventListener("beginRide", JsonNode.class, (c, data, ack) -> begin(c, data));
            namespace.addEventListener("endRide", JsonNode.class, (c, data, ack) -> end(c, data));
            namespace.addEventListener("abortRideByDriver", JsonNode.class, (c, data, ack) -> abortByDriver(c, data));
            namespace.addEventListener("abortRideByRider", JsonNode.class, (c, data, ack) -> abortByRider(c, data));
            namespace.addEventListener("cancelRideRequest", JsonNode.class, (c, data, ack) -> cancel(c, data));
            namespace.addEventListener("changeDestination", JsonNode.class, (c, data, ack) -> changeDestination(c, data));
            namespace.addEventListener("pong", JsonNode.class, (c, data, ack) -> pong(c));
        }
        server.start();
        url = "http://127.0.0.1:" + config.getPort();
        return url;
    }

    public String url() {
        return url;
    }

    /** Returns at once: the sockets close now, while netty's graceful shutdown waits out its quiet period. */
    public void stop() {
        Thread stopping = new Thread(server::stop, "socket-stand-in-stop");
        stopping.setDaemon(true);
        stopping.start();
    }

    // ---- operator hooks and what tests look at ----

    /** Operator: the rider's name and phone, as the driver's trip screen shows them. */
    public synchronized void addRider(String riderId, String firstName, String lastName, String phone) {
        rider(riderId).profile.put("firstName", firstName).put("lastName", lastName).put("phone", phone);
    }

    /** Sends the event ping {beat:"1"} to the user's sockets; the worker answers pong. */
    public synchronized void ping(String userId) {
        for (SocketIOClient client : clients(userId)) {
            client.sendEvent("ping", json.objectNode().put("beat", "1"));
        }
    }

    public synchronized int pongs(String userId) {
        return pongs.getOrDefault(userId, 0);
    }

    /** "/yolo" or "/ride" while the user has a socket connected there, else null. */
    public synchronized String namespaceOf(String userId) {
        List<SocketIOClient> clients = clients(userId);
        return clients.isEmpty() ? null : clients.get(clients.size() - 1).getNamespace().getName();
    }

    public synchronized int driverStatus(String driverId) {
        return driver(driverId).status;
    }

    /** [longitude, latitude] of the driver's last updateDriverLocation, or null. */
    public synchronized double[] driverLocation(String driverId) {
        return driver(driverId).location;
    }

    public synchronized int rideStatus(String rideId) {
        return rides.get(rideId).status;
    }

    // ---- connections ----

    private synchronized void connected(SocketIOClient client) {
        // netty-socketio confirms the namespace (CONNECT) only after this listener, and socket.io-client 1.0.0 garbles
        // events that come before it (buffered with their name as first argument): so it is confirmed here first.
        Packet confirm = new Packet(PacketType.MESSAGE);
        confirm.setSubType(PacketType.CONNECT);
        client.send(confirm);
        String userId = userId(client);
        boolean isDriver = "driver".equals(client.getHandshakeData().getSingleUrlParam("userType"));
        if (client.getNamespace().getName().equals("/ride")) {
            Ride ride = rides.get(client.getHandshakeData().getSingleUrlParam("rideId"));
            boolean valid = ride != null && (ride.status == RIDE_REQUEST_ACCEPTED || ride.status == RIDE_BEGAN)
                    && (isDriver ? ride.driverId : ride.riderId).equals(userId);
            if (!valid && isDriver) {
                client.sendEvent("pushNotificationToDriver", success(RIDE_REQUEST_INVALIDRIDE, "RIDE_REQUEST_INVALIDRIDE",
                        json.objectNode().put("driverId", userId)));
            } else {
                client.sendEvent("getRideStatus", valid ? rideStatusEvent(ride) : error("RIDE_REQUEST_INVALIDRIDE"));
            }
        } else if (isDriver) {
            // A driver coming back mid-ride learns its status and ride here and follows it to /ride.
            client.sendEvent("setDriverStatus", statusEvent(driver(userId)));
        }
    }

    private synchronized void pong(SocketIOClient client) {
        pongs.merge(userId(client), 1, Integer::sum);
    }

    // ---- driver ----

    private synchronized void setDriverMode(SocketIOClient client, JsonNode data) {
        Driver driver = driver(userId(client));
        boolean online = data.path("mode").asBoolean();
        if (driver.rideId == null) {
            driver.status = online ? DRIVER_STATUS_IDLE : DRIVER_STATUS_UNAVAILABLE;
        }
        send(driver.id, "setDriverStatus", statusEvent(driver));
        if (backend != null && driver.rideId == null) {
            backend.setOnline(driver.id, online);
        }
    }

    private synchronized void updateLocation(SocketIOClient client, JsonNode data) {
        Driver driver = driver(userId(client));
        driver.location = lngLat(data.path("coordinates"));
        if (driver.location == null) {
            return;
        }
        Ride ride = driver.rideId != null ? rides.get(driver.rideId) : null;
        if (ride != null) {
            send(ride.riderId, "getDriverLocation", success(ride.status, "DRIVER_LOCATION", json.objectNode()
                    .put("driverId", driver.id).set("location", array(driver.location))));
            if (ride.status == RIDE_BEGAN) {
                ride.metres += metres(ride.last, driver.location);
                ride.last = driver.location;
                send(ride.riderId, "inRideData", success(RIDE_BEGAN, "IN_RIDE", json.objectNode()
                        .put("rideId", ride.id)
                        .put("distance", Math.round(ride.metres) / 1000.0)
                        .put("duration", (System.currentTimeMillis() - ride.beginTime) / 60000)));
            }
        }
        for (Map.Entry<String, RiderInfo> rider : riders.entrySet()) {
            double[] at = rider.getValue().watching;
            if (at != null && metres(at, driver.location) <= NEARBY_METRES) {
                send(rider.getKey(), "nearByDrivers", nearByDrivers(at));
            }
        }
    }

    private synchronized void accept(SocketIOClient client, JsonNode data) {
        Driver driver = driver(userId(client));
        Ride ride = rides.get(data.path("rideId").asText());
        if (ride == null || ride.status != RIDE_REQUEST_ADDRESSED || !driver.id.equals(ride.driverId)) {
            invalid(driver.id, ride);
            return;
        }
        ride.status = RIDE_REQUEST_ACCEPTED;
        ride.acceptTime = System.currentTimeMillis();
        ride.acceptedAt = driver.location;
        driver.status = DRIVER_STATUS_ONTHEWAY;
        driver.rideId = ride.id;
        toDriver(ride, RIDE_REQUEST_ACCEPTED, "RIDE_REQUEST_ACCEPTED");
        send(ride.riderId, "getRideStatus", rideStatusEvent(ride));
        if (backend != null) {
            backend.recordCall(driver.id, true);
        }
    }

    private synchronized void reject(SocketIOClient client, JsonNode data) {
        String driverId = userId(client);
        Ride ride = rides.get(data.path("rideId").asText());
        if (ride == null || ride.status != RIDE_REQUEST_ADDRESSED || !driverId.equals(ride.driverId)) {
            return;
        }
        ride.rejectedBy.add(driverId);
        if (!dispatch(ride)) {
            send(ride.riderId, "getRideStatus", rideStatusEvent(ride));
        }
        if (backend != null) {
            backend.recordCall(driverId, false);
        }
    }

    private synchronized void begin(SocketIOClient client, JsonNode data) {
        Driver driver = driver(userId(client));
        Ride ride = rides.get(data.path("rideId").asText());
        if (ride == null || ride.status != RIDE_REQUEST_ACCEPTED || !driver.id.equals(ride.driverId)) {
            invalid(driver.id, ride);
            return;
        }
        JsonNode actual = data.path("actualLocation");
        ride.status = RIDE_BEGAN;
        ride.beginTime = System.currentTimeMillis();
        ride.beginPlace = actual.has("place") ? actual.path("place").asText() : ride.pickUpPlace;
        ride.begin = actual.has("location") ? lngLat(actual.path("location")) : ride.pickUp;
        ride.last = ride.begin;
        driver.status = DRIVER_STATUS_ENROUTE;
        toDriver(ride, RIDE_BEGAN, "RIDE_BEGAN");
        send(ride.riderId, "getRideStatus", rideStatusEvent(ride));
    }

    private synchronized void end(SocketIOClient client, JsonNode data) {
        Driver driver = driver(userId(client));
        Ride ride = rides.get(data.path("rideId").asText());
        if (ride == null || ride.status != RIDE_BEGAN || !driver.id.equals(ride.driverId)) {
            invalid(driver.id, ride);
            return;
        }
        JsonNode actual = data.path("actualLocation");
        String endPlace = actual.has("place") ? actual.path("place").asText() : ride.destinationPlace;
        double[] end = actual.has("location") ? lngLat(actual.path("location")) : ride.destination;
        ride.status = RIDE_END;
        driver.status = DRIVER_STATUS_IDLE;
        driver.rideId = null;
        toDriver(ride, RIDE_END, "RIDE_END");
        send(ride.riderId, "getRideStatus", rideStatusEvent(ride));
        if (backend != null) {
            // The fare is the price the rider was quoted; without one the backend prices the trip by its tariff.
            BackendServer.Trip trip = new BackendServer.Trip(ride.id, ride.beginPlace, ride.begin[1], ride.begin[0],
                    endPlace, end[1], end[0], ride.beginTime, System.currentTimeMillis(), ride.price);
            if (ride.acceptedAt != null) {
                trip.enRouteKm = Math.round(metres(ride.acceptedAt, ride.pickUp) / 100) / 10.0;
            }
            trip.enRouteMin = (int) ((ride.beginTime - ride.acceptTime) / 60000);
            backend.addTrip(driver.id, trip);
        }
    }

    private synchronized void abortByDriver(SocketIOClient client, JsonNode data) {
        Driver driver = driver(userId(client));
        Ride ride = rides.get(data.path("rideId").asText());
        if (ride == null || ride.status != RIDE_REQUEST_ACCEPTED || !driver.id.equals(ride.driverId)) {
            send(driver.id, "pushNotificationToDriver", success(RIDE_REQUEST_ABORT_FAILED, "RIDE_REQUEST_ABORT_FAILED",
                    json.objectNode().put("driverId", driver.id)));
            return;
        }
        ride.status = RIDE_REQUEST_ABORTED_DRIVER;
        driver.status = DRIVER_STATUS_IDLE;
        driver.rideId = null;
        toDriver(ride, RIDE_REQUEST_ABORTED_DRIVER, "RIDE_REQUEST_ABORTED_DRIVER");
        send(ride.riderId, "getRideStatus", rideStatusEvent(ride));
    }

    // ---- rider ----

    private synchronized void nearBy(SocketIOClient client, JsonNode data) {
        RiderInfo rider = rider(userId(client));
        rider.watching = new double[]{data.path("longitude").asDouble(), data.path("latitude").asDouble()};
        client.sendEvent("nearByDrivers", nearByDrivers(rider.watching));
    }

    private synchronized void initiate(SocketIOClient client, JsonNode data) {
        JsonNode pickUp = data.path("pickUp");
        JsonNode destination = data.path("destination");
        double[] from = lngLat(pickUp.path("pickUpCoords"));
        double[] to = lngLat(destination.path("destinationCoords"));
        if (from == null || to == null) {
            client.sendEvent("initiateRideResponse", error("pickUp and destination need coordinates"));
            return;
        }
        Ride ride = new Ride();
        ride.id = UUID.randomUUID().toString().replace("-", "");
        ride.riderId = userId(client);
        ride.pickUpPlace = pickUp.path("pickUpPlaceName").asText();
        ride.pickUp = from;
        ride.destinationPlace = destination.path("destinationPlaceName").asText();
        ride.destination = to;
        ride.price = data.path("price").asDouble();
        rides.put(ride.id, ride);
        rider(ride.riderId).watching = null;
        boolean found = dispatch(ride);
        client.sendEvent("initiateRideResponse", success(found ? RIDE_REQUEST_INITIATED : RIDE_REQUEST_DRIVER_NOT_FOUND,
                found ? "RIDE_REQUEST_INITIATED" : "RIDE_REQUEST_DRIVER_NOT_FOUND", rideData(ride)));
    }

    private synchronized void cancel(SocketIOClient client, JsonNode data) {
        Ride ride = ridersRide(client, data);
        if (ride == null || ride.status != RIDE_REQUEST_ADDRESSED) {
            client.sendEvent("getRideStatus", error("RIDE_REQUEST_ABORT_FAILED"));
            return;
        }
        ride.status = RIDE_REQUEST_CANCELED;
        toDriver(ride, RIDE_REQUEST_CANCELED, "RIDE_REQUEST_CANCELED");
        client.sendEvent("getRideStatus", rideStatusEvent(ride));
    }

    private synchronized void abortByRider(SocketIOClient client, JsonNode data) {
        Ride ride = ridersRide(client, data);
        if (ride == null || ride.status != RIDE_REQUEST_ACCEPTED) {
            client.sendEvent("getRideStatus", error("RIDE_REQUEST_ABORT_FAILED"));
            return;
        }
        ride.status = RIDE_REQUEST_ABORTED_RIDER;
        Driver driver = driver(ride.driverId);
        driver.status = DRIVER_STATUS_IDLE;
        driver.rideId = null;
        toDriver(ride, RIDE_REQUEST_ABORTED_RIDER, "RIDE_REQUEST_ABORTED_RIDER");
        client.sendEvent("getRideStatus", rideStatusEvent(ride));
    }

    private synchronized void changeDestination(SocketIOClient client, JsonNode data) {
        Ride ride = ridersRide(client, data);
        JsonNode actual = data.path("actualLocation");
        double[] to = lngLat(actual.path("location"));
        if (ride == null || (ride.status != RIDE_REQUEST_ACCEPTED && ride.status != RIDE_BEGAN) || to == null) {
            client.sendEvent("changeDestination", error("The destination of this ride can't be changed"));
            return;
        }
        ride.destinationPlace = actual.path("place").asText();
        ride.destination = to;
        // The quoted price was for the old destination: the backend prices the trip by its tariff instead.
        ride.price = 0;
        send(ride.driverId, "changeDestination", success(ride.status, "DESTINATION_CHANGED", json.objectNode()
                .put("rideId", ride.id).put("riderId", ride.riderId).set("actualLocation", actual)));
    }

    // ---- helpers ----

    /** Offers the ride to the nearest connected, online, idle driver who has not rejected it. */
    private boolean dispatch(Ride ride) {
        List<Driver> candidates = new ArrayList<>();
        for (Driver driver : drivers.values()) {
            if (driver.status == DRIVER_STATUS_IDLE && !ride.rejectedBy.contains(driver.id)
                    && !clients(driver.id).isEmpty()) {
                candidates.add(driver);
            }
        }
        candidates.sort(Comparator.comparingDouble(d -> d.location == null ? Double.MAX_VALUE : metres(d.location, ride.pickUp)));
        if (candidates.isEmpty()) {
            ride.status = RIDE_REQUEST_DRIVER_NOT_FOUND;
            ride.driverId = null;
            return false;
        }
        ride.status = RIDE_REQUEST_ADDRESSED;
        ride.driverId = candidates.get(0).id;
        toDriver(ride, RIDE_REQUEST_REQUESTED, "RIDE_REQUEST_REQUESTED");
        return true;
    }

    private void invalid(String driverId, Ride ride) {
        ObjectNode data = json.objectNode().put("driverId", driverId);
        if (ride != null) {
            data.set("rideObj", rideObj(ride));
        }
        send(driverId, "pushNotificationToDriver", success(RIDE_REQUEST_INVALIDRIDE, "RIDE_REQUEST_INVALIDRIDE", data));
    }

    private void toDriver(Ride ride, int code, String message) {
        send(ride.driverId, "pushNotificationToDriver", success(code, message,
                json.objectNode().put("driverId", ride.driverId).set("rideObj", rideObj(ride))));
    }

    private Ride ridersRide(SocketIOClient client, JsonNode data) {
        Ride ride = rides.get(data.path("rideId").asText());
        return ride != null && ride.riderId.equals(userId(client)) ? ride : null;
    }

    private ObjectNode statusEvent(Driver driver) {
        String status;
        int frequency = 5;
        switch (driver.status) {
            case DRIVER_STATUS_IDLE: status = "IDLE"; break;
            case DRIVER_STATUS_ONTHEWAY: status = "ONTHEWAY"; frequency = 3; break;
            case DRIVER_STATUS_ENROUTE: status = "ENROUTE"; frequency = 3; break;
            default: status = "UNAVAILABLE"; frequency = 30; break;
        }
        return success(driver.status, status, json.objectNode().put("driverId", driver.id).put("status", status)
                .put("statusCode", String.valueOf(driver.status)).put("frequency", frequency).put("rideId", driver.rideId));
    }

    private ObjectNode nearByDrivers(double[] at) {
        List<Driver> near = new ArrayList<>();
        for (Driver driver : drivers.values()) {
            if (driver.status == DRIVER_STATUS_IDLE && driver.location != null && metres(at, driver.location) <= NEARBY_METRES) {
                near.add(driver);
            }
        }
        near.sort(Comparator.comparingDouble(d -> metres(at, d.location)));
        ArrayNode list = json.arrayNode();
        for (Driver driver : near) {
            list.addObject().put("driverId", driver.id).set("location", array(driver.location));
        }
        return success(200, near.size() + " drivers nearby", list);
    }

    private ObjectNode rideStatusEvent(Ride ride) {
        ObjectNode data = rideData(ride);
        if (ride.driverId != null) {
            data.putObject("driverObj").put("_id", ride.driverId);
        }
        return success(ride.status, "RIDE_STATUS", data);
    }

    private ObjectNode rideData(Ride ride) {
        ObjectNode data = json.objectNode();
        data.set("rideObj", rideObj(ride));
        return data;
    }

    private ObjectNode rideObj(Ride ride) {
        ObjectNode obj = json.objectNode().put("_id", ride.id);
        obj.putObject("rideBegin").put("place", ride.pickUpPlace).set("location", array(ride.pickUp));
        obj.putObject("rideEnd").put("place", ride.destinationPlace).set("location", array(ride.destination));
        obj.set("rider", rider(ride.riderId).profile);
        return obj;
    }

    private ObjectNode success(int code, String message, JsonNode data) {
        ObjectNode reply = json.objectNode();
        reply.putObject("success").put("code", code).put("message", message).set("data", data);
        return reply;
    }

    private ObjectNode error(String message) {
        ObjectNode reply = json.objectNode();
        reply.putObject("error").put("message", message);
        return reply;
    }

    private void send(String userId, String event, ObjectNode data) {
        for (SocketIOClient client : clients(userId)) {
            client.sendEvent(event, data);
        }
    }

    private List<SocketIOClient> clients(String userId) {
        List<SocketIOClient> clients = new ArrayList<>();
        for (String namespace : new String[]{"/yolo", "/ride"}) {
            for (SocketIOClient client : server.getNamespace(namespace).getAllClients()) {
                if (userId != null && userId.equals(userId(client))) {
                    clients.add(client);
                }
            }
        }
        return clients;
    }

    private static String userId(SocketIOClient client) {
        return client.getHandshakeData().getSingleUrlParam("userId");
    }

    private Driver driver(String id) {
        return drivers.computeIfAbsent(id, key -> {
            Driver driver = new Driver();
            driver.id = key;
            return driver;
        });
    }

    private RiderInfo rider(String id) {
        return riders.computeIfAbsent(id, key -> new RiderInfo());
    }

    private ArrayNode array(double[] lngLat) {
        return json.arrayNode().add(lngLat[0]).add(lngLat[1]);
    }

    private static double[] lngLat(JsonNode node) {
        return node.isArray() && node.size() == 2 ? new double[]{node.get(0).asDouble(), node.get(1).asDouble()} : null;
    }

    private static double metres(double[] a, double[] b) {
        return DirectionsServer.haversine(a[1], a[0], b[1], b[0]);
    }
}
