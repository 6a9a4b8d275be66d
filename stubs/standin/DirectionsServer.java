// Stands in for the directions proxy (YoloProxyApiInterface.getDirection, GET directions/json?origin=lat,lng&destination=lat,lng):
// answers a Google-Directions-shaped route whose overview polyline, distance and duration are computed from the coordinates.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves only directions/json on a loopback port and answers in the shape of a Google Directions
 * response, but computes the route itself rather than along real roads as Google does. The path is
 * always an L from origin to destination, and each leg has only distance and duration, with no
 * steps or addresses.
 */
public class DirectionsServer {

    /** Assumed average city speed, in km/h. */
    static final double SPEED_KMH = 30;

    private HttpServer server;

    /** Starts on a free loopback port and returns the base URL (ending in "/"). */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/directions/json", this::directions);
        server.start();
        return url();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void directions(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        double[] origin = latLng(query.get("origin"));
        double[] destination = latLng(query.get("destination"));
        JsonObject reply = new JsonObject();
        JsonArray routes = new JsonArray();
        // Only a "lat,lng" pair is accepted, and an address, which Google would geocode, gives
        // INVALID_REQUEST with an empty routes array here.
        if (origin == null || destination == null) {
            reply.addProperty("status", "INVALID_REQUEST");
        } else {
            List<double[]> points = route(origin[0], origin[1], destination[0], destination[1]);
            long metres = Math.round(length(points));
            // Duration is the distance at a fixed 30 km/h, whatever the traffic or travel mode:
            // 5000 m gives 600 s, shown as "10 mins".
            long seconds = secondsFor(metres);
            JsonObject distance = new JsonObject();
            distance.addProperty("text", String.format(Locale.US, "%.1f km", metres / 1000.0));
            distance.addProperty("value", metres);
            JsonObject duration = new JsonObject();
            duration.addProperty("text", Math.max(1, Math.round(seconds / 60.0)) + " mins");
            duration.addProperty("value", seconds);
            JsonObject leg = new JsonObject();
            leg.add("distance", distance);
            leg.add("duration", duration);
            JsonArray legs = new JsonArray();
            legs.add(leg);
            JsonObject polyline = new JsonObject();
            polyline.addProperty("points", encode(points));
            JsonObject route = new JsonObject();
            route.add("overview_polyline", polyline);
            route.add("legs", legs);
            routes.add(route);
            reply.addProperty("status", "OK");
        }
        reply.add("routes", routes);
        BackendServer.send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static double[] latLng(String value) {
        if (value == null) {
            return null;
        }
        String[] parts = value.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A street-like route: along the origin's latitude to the destination's longitude, then along that meridian. */
    static List<double[]> route(double lat1, double lng1, double lat2, double lng2) {
        List<double[]> points = new ArrayList<>();
        points.add(new double[]{lat1, lng1});
        points.add(new double[]{lat1, lng2});
        points.add(new double[]{lat2, lng2});
        return points;
    }

    /** Length of a polyline in metres (haversine between consecutive points). */
    static double length(List<double[]> points) {
        double metres = 0;
        for (int i = 1; i < points.size(); i++) {
            metres += haversine(points.get(i - 1)[0], points.get(i - 1)[1], points.get(i)[0], points.get(i)[1]);
        }
        return metres;
    }

    static long secondsFor(double metres) {
        return Math.round(metres / (SPEED_KMH / 3.6));
    }

    static double haversine(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Google's encoded polyline format: 1e5-scaled deltas, zig-zag signed, 5-bit chunks offset by 63. */
    static String encode(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] point : points) {
            long lat = Math.round(point[0] * 1e5);
            long lng = Math.round(point[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long value, StringBuilder out) {
        value = value < 0 ? ~(value << 1) : value << 1;
        while (value >= 0x20) {
            out.append((char) ((0x20 | (value & 0x1f)) + 63));
            value >>= 5;
        }
        out.append((char) (value + 63));
    }
}
