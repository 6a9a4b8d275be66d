// Stands in for the driver app's backend REST API (RestApiInterface at Constants.getApiEndPoint(), paths api/v2.0/...):
// driver accounts and tokens, profile and photo upload, password reset requests, rating and cancel tags, the driver's
// trips and the earnings reports computed from them, reservations, and the images its data names.
// In memory, on loopback; seeded from seed.json and tags.json beside this file.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    /** Share of the fare that is tax (the fare includes it). */
    static final double TAX_RATE = 0.08;
    /** Service fee on the fare without tax. */
    static final double FEE_RATE = 0.20;
    static final int AWAITING = 100;
    static final int CONFIRMED = 101;
    static final int DECLINED = 103;
    private static final long HOUR = 3600_000L;
    private static final long DAY = 24 * HOUR;
    private static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    /** A driver's finished trip: from the seed file, or handed in by the socket server through addTrip. */
    public static class Trip {
        public String rideId;
        public String startPlace;
        public double startLat;
        public double startLng;
        public String endPlace;
        public double endLat;
        public double endLng;
        /** Epoch milliseconds. */
        public long beginTime;
        public long endTime;
        /** Paid by the rider, tax included; 0 lets addTrip price it with the Economy tariff. */
        public double fare;
        /** "card" or "cash". */
        public String payment = "card";
        /** The way to the pickup. */
        public double enRouteKm;
        public int enRouteMin;
        /** Rider discount that the service pays the driver. */
        public double promotion;
        public List<Amount> adjustments = new ArrayList<>();
        public List<Amount> extras = new ArrayList<>();
        /** The rider's rating of the driver. */
        public Float driverRating;
        /** The driver's rating of the rider (POST trips/rate). */
        public Float riderRating;
        public List<String> riderTags;
        public String comments;
        double hoursAgo;
        double minutes;

        public Trip() {
        }

        public Trip(String rideId, String startPlace, double startLat, double startLng, String endPlace, double endLat,
                    double endLng, long beginTime, long endTime, double fare) {
            this.rideId = rideId;
            this.startPlace = startPlace;
            this.startLat = startLat;
            this.startLng = startLng;
            this.endPlace = endPlace;
            this.endLat = endLat;
            this.endLng = endLng;
            this.beginTime = beginTime;
            this.endTime = endTime;
            this.fare = fare;
        }

        List<double[]> route() {
            return DirectionsServer.route(startLat, startLng, endLat, endLng);
        }

        double km() {
            return DirectionsServer.length(route()) / 1000;
        }

        double tax() {
            return fare * TAX_RATE / (1 + TAX_RATE);
        }

        double fee() {
            return (fare - tax()) * FEE_RATE;
        }

        double adjustmentsTotal() {
            double total = 0;
            for (Amount amount : adjustments) {
                total += amount.adjustedValue;
            }
            return total;
        }

        double extrasTotal() {
            double total = 0;
            for (Amount amount : extras) {
                total += amount.value;
            }
            return total;
        }

        double payout() {
            return fare - tax() - fee() + adjustmentsTotal() + extrasTotal() + promotion;
        }
    }

    /** One row of a trip's adjustments (adjustmentType, adjustedValue) or extras (value). */
    public static class Amount {
        public String adjustmentType;
        public int adjustedValue;
        public int value;
        public String notes = "";
    }

    private static class Driver {
        String id;
        String email;
        String phone;
        String password;
        String firstName;
        String lastName;
        String cityName;
        String inviteCode;
        boolean active;
        String make;
        String model;
        String picture;
        int accepted;
        int rejected;
        int cancels;
        List<Online> online = new ArrayList<>();
        List<Trip> trips = new ArrayList<>();
        Long onlineSince;
    }

    private static class Online {
        double hoursAgo;
        double hours;
        long from;
        long to;
    }

    private static class Tariff {
        double base;
        double perKm;
    }

    private static class Reservation {
        String id;
        String client;
        String vehicleType;
        double inHours;
        String beginPlace;
        double beginLat;
        double beginLng;
        String endPlace;
        double endLat;
        double endLng;
        long time;
        long created;
        /** Driver id to application status. */
        Map<String, Integer> applications = new LinkedHashMap<>();
    }

    private static class Application {
        String reservation;
        String phone;
        int status;
    }

    private static class Seed {
        List<Driver> drivers;
        Map<String, Tariff> tariffs;
        List<Reservation> reservations;
        List<Application> applications;
    }

    private static class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Driver> drivers = new LinkedHashMap<>();
    private final Map<String, Driver> tokens = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Tariff> tariffs;
    private final List<Reservation> reservations;
    private final JsonArray ratingTags;
    private final JsonArray cancelTags;
    private HttpServer server;
    private ExecutorService executor;
    private String base;

    public BackendServer() throws IOException {
        long now = System.currentTimeMillis();
        Seed seed = gson.fromJson(resource("seed.json"), Seed.class);
        for (Driver driver : seed.drivers) {
            for (Trip trip : driver.trips) {
                trip.endTime = now - (long) (trip.hoursAgo * HOUR);
                trip.beginTime = trip.endTime - (long) (trip.minutes * 60_000);
            }
            for (Online period : driver.online) {
                period.from = now - (long) (period.hoursAgo * HOUR);
                period.to = period.from + (long) (period.hours * HOUR);
            }
            drivers.put(driver.id, driver);
        }
        tariffs = seed.tariffs;
        reservations = seed.reservations;
        for (Reservation reservation : reservations) {
            reservation.time = now + (long) (reservation.inHours * HOUR);
            reservation.created = now - HOUR;
        }
        for (Application application : seed.applications) {
            reservation(application.reservation).applications.put(byPhone(application.phone).id, application.status);
        }
        JsonObject tags = JsonParser.parseString(resource("tags.json")).getAsJsonObject();
        ratingTags = tags.getAsJsonArray("ratingTags");
        cancelTags = tags.getAsJsonArray("cancelTags");
    }

    /** Starts on a free loopback port and returns the base URL (ending in "/"). */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/api/v2.0/", this::api);
        server.createContext("/images/", this::image);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return base;
    }

    public String url() {
        return base;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ---- operator and socket-server hooks ----

    /** The driver's id (the socket's userId and the profile's _id), or null for an unknown phone. */
    public synchronized String driverId(String phone) {
        Driver driver = findByPhone(phone);
        return driver != null ? driver.id : null;
    }

    /** Operator: lets a registered driver log in, with the car the office assigned. */
    public synchronized void activateDriver(String phone, String make, String model) {
        Driver driver = byPhone(phone);
        driver.active = true;
        driver.make = make;
        driver.model = model;
    }

    /** Operator: every token of the driver stops working (the next call answers 401). */
    public synchronized void revokeTokens(String phone) {
        Driver driver = byPhone(phone);
        tokens.values().removeIf(d -> d == driver);
    }

    /** Operator: confirms (it then shows under future bookings; other applicants are declined) or declines an application. */
    public synchronized void decideApplication(String reservationId, String phone, boolean confirm) {
        Reservation reservation = reservation(reservationId);
        String driverId = byPhone(phone).id;
        if (!reservation.applications.containsKey(driverId)) {
            throw new IllegalArgumentException(phone + " did not apply for " + reservationId);
        }
        if (confirm) {
            reservation.applications.replaceAll((id, status) -> DECLINED);
        }
        reservation.applications.put(driverId, confirm ? CONFIRMED : DECLINED);
    }

    /** Socket server: a ride ended (endRide); the trip counts in past trips and every report. */
    public synchronized void addTrip(String driverId, Trip trip) {
        if (trip.fare <= 0) {
            trip.fare = round(price("Economy", trip.km()));
        }
        driver(driverId).trips.add(trip);
    }

    /** Socket server: a ride request offered to the driver was accepted or rejected (acceptance ratio). */
    public synchronized void recordCall(String driverId, boolean accepted) {
        Driver driver = driver(driverId);
        if (accepted) {
            driver.accepted++;
        } else {
            driver.rejected++;
        }
    }

    /** Socket server: the driver went online or offline (online hours). */
    public synchronized void setOnline(String driverId, boolean online) {
        goOnline(driver(driverId), online);
    }

    // ---- what tests look at ----

    /** The driver's trip of that ride, or null; POST trips/rate sets its riderRating, riderTags and comments. */
    public synchronized Trip trip(String driverId, String rideId) {
        for (Trip trip : driver(driverId).trips) {
            if (trip.rideId.equals(rideId)) {
                return trip;
            }
        }
        return null;
    }

    /** Rides the driver cancelled through POST rides/cancel/driver, each with a known cancel tag. */
    public synchronized int cancels(String driverId) {
        return driver(driverId).cancels;
    }

    // ---- HTTP ----

    private void api(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject reply;
        try {
            Request request = new Request(exchange);
            synchronized (this) {
                reply = dispatch(request);
            }
        } catch (Failure failure) {
            status = failure.status;
            reply = error(failure.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = error(String.valueOf(e));
        }
        send(exchange, status, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject dispatch(Request r) {
        if (r.is("POST", "drivers/register")) {
            return register(r.json());
        }
        if (r.is("POST", "drivers/login")) {
            return login(r.json());
        }
        if (r.is("GET", "drivers/expired/logout/*")) {
            return logout(byPhone404(r.arg(0)), null);
        }
        if (r.is("POST", "users/password/reset/request")) {
            return resetRequest(text(r.json(), "email"));
        }
        String token = r.token();
        Driver driver = token != null ? tokens.get(token) : null;
        if (driver == null) {
            throw new Failure(401, "Unauthorized");
        }
        long now = System.currentTimeMillis();
        if (r.is("GET", "drivers/profile")) {
            return ok("Profile", profile(driver));
        }
        if (r.is("PUT", "users/upload/photo")) {
            return uploadPhoto(driver, r);
        }
        if (r.is("GET", "drivers/logout")) {
            return logout(driver, token);
        }
        if (r.is("GET", "rating-presets/driver-tags")) {
            return ok("Rating tags", ratingTags);
        }
        if (r.is("GET", "cancel-tags/drivers")) {
            return ok("Cancel tags", cancelTags);
        }
        if (r.is("POST", "rides/cancel/driver")) {
            return cancelRide(driver, r.json());
        }
        if (r.is("POST", "trips/rate")) {
            return rate(driver, r.json());
        }
        if (r.is("GET", "trips/past/driver/*")) {
            return pastTrips(driver, r.arg(0));
        }
        if (r.is("GET", "reports/driver/todaysSummary")) {
            long from = dayStart(now);
            return ok("Today's summary", obj("activeHrs", activeHours(driver, from, from + DAY),
                    "dayReport", totals(trips(driver, from, from + DAY), "thisDay")));
        }
        if (r.is("GET", "reports/driver/ratio")) {
            return ok("Ratio", ratio(driver, now));
        }
        if (r.is("GET", "reports/driver/presentWeekSummary")) {
            return ok("Present week", weekSummary(driver, weekStart(now)));
        }
        if (r.is("GET", "reports/driver/week/list/*/*")) {
            return weeklyReports(driver, time(r.arg(0)), time(r.arg(1)));
        }
        if (r.is("GET", "reports/driver/week/detail/*/*")) {
            return ok("Week details", weekDetails(driver, time(r.arg(0)), time(r.arg(1))));
        }
        if (r.is("GET", "drivers/reservations/latest")) {
            return reservations(driver, null, now);
        }
        if (r.is("GET", "drivers/reservations/applied")) {
            return reservations(driver, AWAITING, now);
        }
        if (r.is("GET", "rides/driver/future-booking")) {
            return reservations(driver, CONFIRMED, now);
        }
        if (r.is("GET", "rides/apply/*")) {
            return apply(driver, r.arg(0), now);
        }
        throw new Failure(404, "No such endpoint: " + r.method + " " + r.path);
    }

    // ---- accounts ----

    private JsonObject register(JsonObject body) {
        Driver driver = new Driver();
        driver.email = required(body, "email");
        driver.phone = required(body, "phone");
        driver.password = required(body, "password");
        driver.firstName = required(body, "firstName");
        driver.lastName = required(body, "lastName");
        driver.cityName = required(body, "cityName");
        driver.inviteCode = text(body, "inviteCode");
        if (findByPhone(driver.phone) != null) {
            throw new Failure(409, "This phone number is already registered");
        }
        if (findByEmail(driver.email) != null) {
            throw new Failure(409, "This email is already registered");
        }
        driver.id = "d-" + (1001 + drivers.size());
        drivers.put(driver.id, driver);
        return ok("Registered; the account is activated after a call with our office", profile(driver));
    }

    private JsonObject login(JsonObject body) {
        Driver driver = findByPhone(text(body, "phone"));
        if (driver == null || !driver.password.equals(text(body, "password"))) {
            throw new Failure(400, "Wrong phone number or password");
        }
        if (!driver.active) {
            throw new Failure(403, "NOTACTIVE");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, driver);
        return ok("Logged in", obj("token", token, "loginPhoneNo", driver.phone));
    }

    /** Ends one token's session, or (token null: the app's expired logout) all of the driver's. */
    private JsonObject logout(Driver driver, String token) {
        if (token != null) {
            tokens.remove(token);
        } else {
            tokens.values().removeIf(d -> d == driver);
        }
        if (!tokens.containsValue(driver)) {
            goOnline(driver, false);
        }
        return ok("Logged out", obj("token", null, "loginPhoneNo", driver.phone));
    }

    private JsonObject resetRequest(String email) {
        Driver driver = findByEmail(email);
        if (driver == null) {
            throw new Failure(404, "NOEMAIL");
        }
        System.out.println("[backend] mail to " + driver.email + ": reset your password with code "
                + UUID.randomUUID().toString().substring(0, 8));
        return ok("Reset instructions sent to " + driver.email);
    }

    private JsonObject profile(Driver driver) {
        JsonElement car = driver.make == null ? null
                : obj("make", driver.make, "model", driver.model, "carImage", base + "images/car/" + driver.id + ".png");
        return obj("_id", driver.id, "email", driver.email, "phone", driver.phone, "firstName", driver.firstName,
                "lastName", driver.lastName, "cityName", driver.cityName,
                "picture", driver.picture != null ? driver.picture : base + "images/avatar/" + driver.id + ".png",
                "car", car);
    }

    /** Reads the multipart body and keeps the part named fileUpload as the driver's photo. */
    private JsonObject uploadPhoto(Driver driver, Request r) {
        String type = r.exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw new Failure(400, "Expected a multipart body");
        }
        String boundary = type.substring(at + 9).split(";")[0].replace("\"", "").trim();
        byte[] body = r.bytes;
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] photo = null;
        // The first delimiter has no CRLF before it: search from a virtual CRLF at -2.
        int pos = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0) - 2;
        while (pos >= -2) {
            int start = pos + delimiter.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) {
                throw new Failure(400, "Malformed multipart body");
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            if (headers.contains("name=\"fileUpload\"")) {
                photo = Arrays.copyOfRange(body, headersEnd + 4, next);
            }
            pos = next;
        }
        if (photo == null || photo.length == 0) {
            throw new Failure(400, "No fileUpload part");
        }
        String name = "photo-" + driver.id + "-" + (uploads.size() + 1) + extension(photo);
        uploads.put(name, photo);
        driver.picture = base + "images/upload/" + name;
        return ok("Photo uploaded", new JsonPrimitive(driver.picture));
    }

    // ---- rides ----

    private JsonObject cancelRide(Driver driver, JsonObject body) {
        String rideId = required(body, "rideId");
        String reason = required(body, "reason");
        JsonObject tag = tag(cancelTags, reason);
        if (tag == null) {
            throw new Failure(400, "Unknown cancel reason: " + reason);
        }
        driver.cancels++;
        return ok("Ride cancelled", obj("rideId", rideId, "reason", reason, "adminApproval", tag.get("adminApproval")));
    }

    private JsonObject rate(Driver driver, JsonObject body) {
        String rideId = required(body, "rideId");
        Trip trip = trip(driver.id, rideId);
        if (trip == null) {
            throw new Failure(404, "Ride not found: " + rideId);
        }
        float rating = body.has("rating") ? body.get("rating").getAsFloat() : -1;
        if (rating < 0 || rating > 5) {
            throw new Failure(400, "The rating must be between 0 and 5");
        }
        List<String> tags = new ArrayList<>();
        if (body.has("tags") && body.get("tags").isJsonArray()) {
            for (JsonElement tag : body.getAsJsonArray("tags")) {
                if (tag(ratingTags, tag.getAsString()) == null) {
                    throw new Failure(400, "Unknown tag: " + tag.getAsString());
                }
                tags.add(tag.getAsString());
            }
        }
        trip.riderRating = rating;
        trip.riderTags = tags;
        trip.comments = text(body, "comments");
        return ok("Thanks for rating");
    }

    private JsonObject pastTrips(Driver driver, String date) {
        List<Trip> trips;
        if ("NODATE".equals(date)) {
            trips = trips(driver, Long.MIN_VALUE, Long.MAX_VALUE);
        } else {
            long day = dayStart(time(date));
            trips = trips(driver, day, day + DAY);
        }
        JsonArray data = new JsonArray();
        for (int i = trips.size() - 1; i >= 0; i--) {
            data.add(trip(driver, trips.get(i)));
        }
        return ok("Past trips", data);
    }

    private JsonObject trip(Driver driver, Trip trip) {
        return obj("tripDate", iso(trip.beginTime), "status", "Completed", "mapUrl", base + "images/map/" + trip.rideId + ".png",
                "car", obj("make", driver.make, "model", driver.model, "carImage", base + "images/car/" + driver.id + ".png"),
                "startLocation", obj("place", trip.startPlace), "endLocation", obj("place", trip.endPlace),
                "billedToRider", round(trip.fare), "tax", round(trip.tax()), "driverPayout", round(trip.payout()),
                "tripDuration", obj("enRoute", trip.enRouteMin, "onTrip", (trip.endTime - trip.beginTime) / 60_000.0),
                "tripDistance", obj("enRoute", trip.enRouteKm, "onTrip", round(trip.km())),
                "adjustments", obj("total", trip.adjustmentsTotal(), "breakUp", gson.toJsonTree(trip.adjustments)),
                "driverExtras", obj("total", trip.extrasTotal(), "breakUp", gson.toJsonTree(trip.extras)));
    }

    // ---- reports ----

    /** Trips that began in [from, to), oldest first. */
    private List<Trip> trips(Driver driver, long from, long to) {
        List<Trip> trips = new ArrayList<>();
        for (Trip trip : driver.trips) {
            if (trip.beginTime >= from && trip.beginTime < to) {
                trips.add(trip);
            }
        }
        trips.sort((a, b) -> Long.compare(a.beginTime, b.beginTime));
        return trips;
    }

    /**
     * Money of a set of trips. Net fares exclude tax; card trips are paid out by bank, while on cash trips the
     * driver keeps the fare and owes the service its part (yoloRevenue), which the bank payout deducts.
     */
    private JsonObject totals(List<Trip> trips, String prefix) {
        double fares = 0, adjustments = 0, bonus = 0, fees = 0, promotions = 0, payout = 0, owed = 0, card = 0;
        for (Trip trip : trips) {
            fares += trip.fare - trip.tax();
            adjustments += trip.adjustmentsTotal();
            bonus += trip.extrasTotal();
            fees += trip.fee();
            promotions += trip.promotion;
            payout += trip.payout();
            if ("cash".equals(trip.payment)) {
                owed += trip.fare - trip.payout();
            } else {
                card += trip.payout();
            }
        }
        return obj(prefix + "Earning", round(payout), prefix + "TripCnt", trips.size(), "fares", round(fares),
                "fareAdjustments", round(adjustments), "bonus", round(bonus), "totalFares", round(fares + adjustments + bonus),
                "yoloFees", round(fees), "promotions", round(promotions), "yoloRevenue", round(owed),
                "bankPayout", round(card - owed), "totalRevenue", round(payout));
    }

    private String activeHours(Driver driver, long from, long to) {
        long millis = 0;
        List<Online> periods = new ArrayList<>(driver.online);
        if (driver.onlineSince != null) {
            Online now = new Online();
            now.from = driver.onlineSince;
            now.to = System.currentTimeMillis();
            periods.add(now);
        }
        for (Online period : periods) {
            millis += Math.max(0, Math.min(to, period.to) - Math.max(from, period.from));
        }
        long minutes = millis / 60_000;
        return String.format(Locale.US, "%d:%02d", minutes / 60, minutes % 60);
    }

    private JsonObject ratio(Driver driver, long now) {
        int calls = driver.accepted + driver.rejected;
        double rated = 0;
        int count = 0;
        long first = weekStart(now);
        for (Trip trip : driver.trips) {
            if (trip.driverRating != null) {
                rated += trip.driverRating;
                count++;
            }
            first = Math.min(first, weekStart(trip.beginTime));
        }
        return obj("rating", count == 0 ? 0 : Math.round(rated / count * 10) / 10.0,
                "totalCalls", calls, "accepted", driver.accepted, "rejected", driver.rejected,
                "acceptanceRatio", percent(driver.accepted, calls), "cancelRatio", percent(driver.cancels, driver.accepted),
                "points", Math.max(0, 10 * driver.trips.size() - 5 * driver.cancels),
                "weeklyReport", obj("startDate", iso(first), "endDate", iso(weekStart(now) + 7 * DAY - 1)));
    }

    private JsonObject weekSummary(Driver driver, long start) {
        List<Trip> week = trips(driver, start, start + 7 * DAY);
        JsonArray days = new JsonArray();
        for (long day = start; day < start + 7 * DAY; day += DAY) {
            List<Trip> trips = trips(driver, day, day + DAY);
            days.add(obj("dow", dayOfWeek(day).name(), "dailyTrips", trips.size(), "dailyEarning", earning(trips)));
        }
        return obj("weekDates", weekDates(start), "thisWeekEarning", earning(week), "thisWeekTripCnt", week.size(),
                "dayBreakUp", days, "lastRide", week.isEmpty() ? 0 : round(week.get(week.size() - 1).payout()));
    }

    /** One row per week (Sunday to Saturday) from the week of from to the week of to, newest first. */
    private JsonObject weeklyReports(Driver driver, long from, long to) {
        if (to < from) {
            throw new Failure(400, "The end date is before the start date");
        }
        JsonArray rows = new JsonArray();
        for (long start = weekStart(to); start >= weekStart(from); start -= 7 * DAY) {
            List<Trip> trips = trips(driver, start, start + 7 * DAY);
            rows.add(obj("startOfWeek", iso(start), "endOfWeek", iso(start + 7 * DAY - 1),
                    "totalEarning", earning(trips), "noOfTrips", trips.size()));
        }
        return ok("Weekly reports", rows);
    }

    private JsonObject weekDetails(Driver driver, long from, long to) {
        long start = dayStart(from);
        long end = dayStart(to) + DAY;
        JsonObject report = totals(trips(driver, start, end), "thisWeek");
        JsonArray days = new JsonArray();
        for (long day = start; day < end; day += DAY) {
            List<Trip> trips = trips(driver, day, day + DAY);
            days.add(obj("date", iso(day), "dow", dayOfWeek(day).name(), "dailyEarning", earning(trips),
                    "dailyTrips", trips.size()));
        }
        report.add("weekDates", weekDates(start));
        report.add("dayBreakUp", days);
        return obj("weeklyReport", report, "activeHrs", activeHours(driver, start, end));
    }

    private JsonObject weekDates(long start) {
        return obj("startDate", iso(start), "endDate", iso(start + 7 * DAY - 1));
    }

    private static double earning(List<Trip> trips) {
        double total = 0;
        for (Trip trip : trips) {
            total += trip.payout();
        }
        return round(total);
    }

    // ---- reservations ----

    /** status null: open reservations the driver has not applied for; AWAITING: the driver's pending or declined
     *  applications; CONFIRMED: the ones confirmed to the driver. Only rides still ahead; none answers 404. */
    private JsonObject reservations(Driver driver, Integer status, long now) {
        JsonArray data = new JsonArray();
        for (Reservation reservation : reservations) {
            Integer mine = reservation.applications.get(driver.id);
            boolean taken = reservation.applications.containsValue(CONFIRMED);
            boolean listed = status == null ? mine == null && !taken
                    : status == CONFIRMED ? mine != null && mine == CONFIRMED
                    : mine != null && mine != CONFIRMED;
            if (listed && reservation.time > now) {
                data.add(reservation(reservation, mine));
            }
        }
        if (data.size() == 0) {
            throw new Failure(404, "No reservations");
        }
        return ok("Reservations", data);
    }

    private JsonObject apply(Driver driver, String id, long now) {
        Reservation reservation = findReservation(id);
        if (reservation == null || reservation.time <= now) {
            throw new Failure(404, "Reservation not found");
        }
        if (reservation.applications.containsKey(driver.id)) {
            throw new Failure(409, "You already applied for this reservation");
        }
        if (reservation.applications.containsValue(CONFIRMED)) {
            throw new Failure(409, "This reservation is taken");
        }
        reservation.applications.put(driver.id, AWAITING);
        return ok("Applied", reservation(reservation, AWAITING));
    }

    private JsonObject reservation(Reservation reservation, Integer status) {
        List<double[]> route = DirectionsServer.route(reservation.beginLat, reservation.beginLng, reservation.endLat, reservation.endLng);
        double km = DirectionsServer.length(route) / 1000;
        double minutes = DirectionsServer.secondsFor(km * 1000) / 60.0;
        double price = price(reservation.vehicleType, km);
        return obj("_id", reservation.id, "created", iso(reservation.created),
                "rideBegin", obj("place", reservation.beginPlace, "time", iso(reservation.time)),
                "rideEnd", obj("place", reservation.endPlace),
                "vehicle", obj("vehicleTypeName", reservation.vehicleType),
                "client", obj("name", reservation.client, "logo", base + "images/logo/" + reservation.id + ".png"),
                "estimate", obj("distance", round(km), "arrivalTime", Math.round(minutes), "price", Math.round(price)),
                "actual", obj("distance", round(km), "arrivalTime", Math.round(minutes), "price", round(price)),
                "applicationStatus", status);
    }

    private double price(String vehicleType, double km) {
        Tariff tariff = tariffs.get(vehicleType);
        return tariff.base + tariff.perKm * km;
    }

    // ---- images ----

    private void image(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        byte[] picture = null;
        if (parts.length == 4) {
            synchronized (this) {
                picture = picture(parts[2], parts[3].replaceFirst("\\.png$", ""), parts[3]);
            }
        }
        if (picture == null) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, extension(picture).equals(".jpg") ? "image/jpeg" : "image/png", picture);
        }
    }

    private byte[] picture(String kind, String key, String file) throws IOException {
        switch (kind) {
            case "upload":
                return uploads.get(file);
            case "avatar":
                return drivers.containsKey(key) ? Pictures.avatar(key) : null;
            case "car":
                Driver driver = drivers.get(key);
                return driver != null && driver.make != null ? Pictures.car(driver.make + driver.model) : null;
            case "logo":
                Reservation reservation = findReservation(key);
                return reservation != null ? Pictures.logo(reservation.client) : null;
            case "map":
                for (Driver d : drivers.values()) {
                    Trip trip = trip(d.id, key);
                    if (trip != null) {
                        return Pictures.map(trip.route());
                    }
                }
                return null;
            default:
                return null;
        }
    }

    // ---- helpers ----

    private class Request {
        final HttpExchange exchange;
        final String method;
        final String path;
        final byte[] bytes;
        String[] args;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath().substring("/api/v2.0/".length());
            bytes = read(exchange.getRequestBody());
        }

        boolean is(String method, String pattern) {
            String[] want = pattern.split("/");
            String[] have = path.split("/", -1);
            if (!this.method.equals(method) || want.length != have.length) {
                return false;
            }
            List<String> found = new ArrayList<>();
            for (int i = 0; i < want.length; i++) {
                if (want[i].equals("*")) {
                    found.add(have[i]);
                } else if (!want[i].equals(have[i])) {
                    return false;
                }
            }
            args = found.toArray(new String[0]);
            return true;
        }

        String arg(int i) {
            return args[i];
        }

        String token() {
            return exchange.getRequestHeaders().getFirst("Authorization");
        }

        JsonObject json() {
            try {
                JsonElement body = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
                if (body.isJsonObject()) {
                    return body.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // answered below
            }
            throw new Failure(400, "Expected a JSON object");
        }
    }

    private static JsonObject ok(String message, Object... data) {
        JsonArray list = new JsonArray();
        if (data.length == 1 && data[0] instanceof JsonArray) {
            list = (JsonArray) data[0];
        } else {
            for (Object item : data) {
                list.add((JsonElement) item);
            }
        }
        return obj("success", obj("code", 200, "message", message, "data", list));
    }

    private static JsonObject error(String message) {
        return obj("error", obj("message", message));
    }

    /** A JSON object from key, value pairs (String, Number, Boolean, JsonElement or null). */
    private static JsonObject obj(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            String key = (String) pairs[i];
            Object value = pairs[i + 1];
            if (value == null) {
                object.add(key, JsonNull.INSTANCE);
            } else if (value instanceof JsonElement) {
                object.add(key, (JsonElement) value);
            } else if (value instanceof Number) {
                object.addProperty(key, (Number) value);
            } else if (value instanceof Boolean) {
                object.addProperty(key, (Boolean) value);
            } else {
                object.addProperty(key, value.toString());
            }
        }
        return object;
    }

    private static JsonObject tag(JsonArray tags, String name) {
        for (JsonElement tag : tags) {
            if (tag.getAsJsonObject().get("tagName").getAsString().equals(name)) {
                return tag.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String required(JsonObject body, String key) {
        String value = text(body, key);
        if (value == null || value.trim().isEmpty()) {
            throw new Failure(400, key + " is required");
        }
        return value.trim();
    }

    private Driver findByPhone(String phone) {
        for (Driver driver : drivers.values()) {
            if (driver.phone.equals(phone)) {
                return driver;
            }
        }
        return null;
    }

    private Driver findByEmail(String email) {
        for (Driver driver : drivers.values()) {
            if (driver.email.equalsIgnoreCase(email)) {
                return driver;
            }
        }
        return null;
    }

    private Driver byPhone(String phone) {
        Driver driver = findByPhone(phone);
        if (driver == null) {
            throw new IllegalArgumentException("No driver with phone " + phone);
        }
        return driver;
    }

    private Driver byPhone404(String phone) {
        Driver driver = findByPhone(phone);
        if (driver == null) {
            throw new Failure(404, "No driver with phone " + phone);
        }
        return driver;
    }

    private Driver driver(String id) {
        Driver driver = drivers.get(id);
        if (driver == null) {
            throw new IllegalArgumentException("No driver " + id);
        }
        return driver;
    }

    private Reservation findReservation(String id) {
        for (Reservation reservation : reservations) {
            if (reservation.id.equals(id)) {
                return reservation;
            }
        }
        return null;
    }

    private Reservation reservation(String id) {
        Reservation reservation = findReservation(id);
        if (reservation == null) {
            throw new IllegalArgumentException("No reservation " + id);
        }
        return reservation;
    }

    private void goOnline(Driver driver, boolean online) {
        if (online && driver.onlineSince == null) {
            driver.onlineSince = System.currentTimeMillis();
        } else if (!online && driver.onlineSince != null) {
            Online period = new Online();
            period.from = driver.onlineSince;
            period.to = System.currentTimeMillis();
            driver.online.add(period);
            driver.onlineSince = null;
        }
    }

    private static String percent(int part, int whole) {
        return (whole == 0 ? 0 : Math.round(100.0 * part / whole)) + "%";
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String iso(long millis) {
        return ISO.format(Instant.ofEpochMilli(millis));
    }

    /** An ISO timestamp as the app sends it back, or a plain yyyy-MM-dd date. */
    private static long time(String value) {
        try {
            return Instant.parse(value).toEpochMilli();
        } catch (RuntimeException e) {
            try {
                return LocalDate.parse(value.substring(0, Math.min(10, value.length()))).atStartOfDay(ZoneOffset.UTC)
                        .toInstant().toEpochMilli();
            } catch (RuntimeException e2) {
                throw new Failure(400, "Invalid date: " + value);
            }
        }
    }

    private static long dayStart(long millis) {
        return Math.floorDiv(millis, DAY) * DAY;
    }

    private static DayOfWeek dayOfWeek(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).getDayOfWeek();
    }

    /** Weeks run Sunday to Saturday (UTC), as the app's chart does. */
    private static long weekStart(long millis) {
        return dayStart(millis) - (dayOfWeek(millis).getValue() % 7) * DAY;
    }

    private static String extension(byte[] picture) {
        return picture.length > 2 && (picture[0] & 0xff) == 0xFF && (picture[1] & 0xff) == 0xD8 ? ".jpg" : ".png";
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String resource(String name) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
            return new String(read(in), StandardCharsets.UTF_8);
        }
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
