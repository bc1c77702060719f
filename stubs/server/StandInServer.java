/*
 * Stand-in for the app's own REST server, which can't be had: a small working replacement on
 * 127.0.0.1, written from the app's API calls and DTOs. It keeps its state in memory, seeded from
 * seed.json, and computes every answer. Answers are {"data": ...}; errors are an HTTP status with
 * {"message": "...", "errors": {"field": ["..."]}}. The seed's image links (img/...) get plain solid
 * placeholder pictures.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class StandInServer {

    /** Every feature's routes, registered in this one place: a new feature adds its class here. */
    static List<Routes> features() {
        return List.of(
                new AuthRoutes(), new HomeRoutes(), new CarModelRoutes(), new CarLoanRoutes(),
                new FavoriteRoutes(), new TestDriveRoutes(), new OrderRoutes(),
                new NotificationRoutes(), new InfoRoutes(), new AiMatchingRoutes(), new PushRoutes(),
                new PaymentRoutes(), new BranchRoutes(), new RemoteConfigRoutes());
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final List<Route> routes = new ArrayList<>();
    private final String baseUrl;
    public final Store store;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(baseUrl);
        Router router = (method, pattern, handler) -> routes.add(new Route(method, pattern, handler));
        for (Routes feature : features()) {
            feature.register(router, store);
        }
        http.createContext("/", this::dispatch);
        http.setExecutor(executor);
    }

    /** Starts the server on the port (0 = any free port). */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.http.start();
        return server;
    }

    /** The base URL of the running server, ending in '/'. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Starts the server on the given port (default 8080) and prints its base URL. */
    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    /** Adds routes; a pattern is a path relative to the base URL with {name} segments. */
    public interface Router {
        void add(String method, String pattern, Handler handler);
    }

    /** Answers a call with the value of "data", or a {@link Reply} for any other answer. */
    public interface Handler {
        Object handle(Call call);
    }

    /** One feature's routes. */
    public interface Routes {
        void register(Router router, Store store);
    }

    /** An answer that is not a {"data": ...} envelope (a redirect, a page, an outside service's JSON). */
    public record Reply(int status, String contentType, String body, Map<String, String> headers) {
        static Reply redirect(String location) {
            return new Reply(302, "text/plain", "", Map.of("Location", location));
        }

        static Reply page(String html) {
            return new Reply(200, "text/html; charset=utf-8", html, Map.of());
        }

        /** An outside service's own JSON answer, without the envelope. */
        static Reply json(Object body) {
            return new Reply(200, "application/json; charset=utf-8", GSON.toJson(body), Map.of());
        }
    }

    private record Route(String method, String[] segments, Handler handler) {
        Route(String method, String pattern, Handler handler) {
            this(method, pattern.split("/"), handler);
        }

        /** The path parameters when the path matches, else null. */
        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != segments.length) return null;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < path.length; i++) {
                String segment = segments[i];
                if (segment.startsWith("{")) {
                    params.put(segment.substring(1, segment.length() - 1), path[i]);
                } else if (!segment.equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (path.startsWith("img/")) {
                sendImage(exchange, path);
                return;
            }
            String[] segments = path.split("/");
            Route found = null;
            Map<String, String> params = null;
            // A literal segment wins over a {name} segment (car-models/filters over car-models/{no}).
            for (Route route : routes) {
                Map<String, String> match = route.match(exchange.getRequestMethod(), segments);
                if (match != null && (found == null || match.size() < params.size())) {
                    found = route;
                    params = match;
                }
            }
            if (found == null) throw new ApiError(404, "找不到此路徑：" + path);
            Call call = new Call(exchange, params, store);
            Object data;
            synchronized (store) {
                data = found.handler.handle(call);
            }
            if (data instanceof Reply reply) {
                send(exchange, reply.status(), reply.contentType(), reply.body(), reply.headers());
                return;
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("data", data);
            answer = envelope;
        } catch (ApiError error) {
            status = error.status;
            answer = error.body();
        } catch (RuntimeException error) {
            status = 500;
            answer = new ApiError(500, String.valueOf(error)).body();
            error.printStackTrace();
        }
        // Gson leaves out null values, but the envelope keeps its "data" key: {"data":null}.
        String json = answer instanceof Map<?, ?> map && map.size() == 1 && map.containsKey("data") && map.get("data") == null
                ? "{\"data\":null}" : GSON.toJson(answer);
        send(exchange, status, "application/json; charset=utf-8", json, Map.of());
    }

    /** The seed's pictures (img/<name>.png): one plain solid placeholder each, its colour from its name. */
    private static void sendImage(HttpExchange exchange, String path) throws IOException {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.8f));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, String body,
                             Map<String, String> headers) throws IOException {
        // -Dstandin.log=true prints each call and its status (the start command sets it)
        if (Boolean.getBoolean("standin.log")) {
            System.out.println("[stand-in] " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
