// Stand-in for the crash service: an HTTP server on loopback that records the crash reports posted to it
// (started by the tests, or from the command line by its main, which prints each report as it arrives).
package crashstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Listens on 127.0.0.1 at the port of the app's crash service setting ({@code app_hockeyapp_url}).
 * Every POST to {@code /api/2/apps/ID/app_versions/VERSION/crashes} is kept as a {@link Post} and
 * answered 201; a POST elsewhere or without a {@code raw} form field gets 400, any other method 405.
 */
public final class CrashService {

    /** One crash report as the service received it. */
    public static final class Post {
        public final String path;
        public final String appToken;
        public final String contentType;
        /** The {@code raw} form field, URL-decoded: the report text. */
        public final String raw;

        Post(String path, String appToken, String contentType, String raw) {
            this.path = path;
            this.appToken = appToken;
            this.contentType = contentType;
            this.raw = raw;
        }
    }

    private final HttpServer server;
    private final List<Post> posts = Collections.synchronizedList(new ArrayList<>());
    /** Where each report is printed as it arrives, or null. */
    private volatile PrintStream log;

    private CrashService(HttpServer server) {
        this.server = server;
    }

    /** Starts a service on loopback at the port of {@code baseUrl} (e.g. http://127.0.0.1:18471/). */
    public static CrashService start(String baseUrl) throws IOException {
        int port = URI.create(baseUrl).getPort();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        CrashService service = new CrashService(server);
        server.createContext("/", service::handle);
        server.start();
        return service;
    }

    /**
     * Command-line start: listens at the address args[0] or the app's (http://127.0.0.1:18471/) and
     * prints each report as it arrives, until the process is stopped.
     */
    public static void main(String[] args) throws IOException {
        String baseUrl = args.length > 0 ? args[0] : "http://127.0.0.1:18471/";
        CrashService service = start(baseUrl);
        service.log = System.out;
        System.out.println("crash service listening at " + baseUrl + " (Ctrl-C stops it)");
    }

    public void stop() {
        server.stop(0);
    }

    /** The reports received so far, oldest first. */
    public List<Post> posts() {
        synchronized (posts) {
            return new ArrayList<>(posts);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            String path = exchange.getRequestURI().getPath();
            String raw = formField(readBody(exchange.getRequestBody()), "raw");
            if (!path.matches("/api/2/apps/[^/]+/app_versions/\\d+/crashes") || raw == null) {
                exchange.sendResponseHeaders(400, -1);
                return;
            }
            Post post = new Post(path, exchange.getRequestHeaders().getFirst("X-HockeyAppToken"),
                    exchange.getRequestHeaders().getFirst("Content-Type"), raw);
            posts.add(post);
            PrintStream printer = log;
            if (printer != null) {
                printer.println("POST " + post.path + " (app token " + post.appToken + ")\n" + post.raw);
            }
            byte[] answer = "{\"status\":\"created\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(201, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        } finally {
            exchange.close();
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }

    /** The value of one field of an application/x-www-form-urlencoded body, or null. */
    private static String formField(String body, String name) {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
