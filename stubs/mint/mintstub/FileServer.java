// Stand-in for the service's file server: an HTTP server on loopback that serves the default avatars and the files uploaded to the service.
package mintstub;

import com.google.gson.JsonElement;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;

/**
 * Listens on 127.0.0.1 at the port of the data's {@code files.baseUrl} (http://127.0.0.1:18472/).
 * A GET of a file uploaded to the service ({@link Images#upload}) answers it as it was uploaded;
 * {@code /avatars/NAME.png} answers the default avatar {@code stubs/mint/avatars/NAME.png} (a test
 * resource: a plain placeholder, one solid shape in a colour of its own); anything else is 404.
 *
 * <p>Started by the service's first read of its data, once per class loader (a test sandbox). When
 * the port is taken (another sandbox or process serves it, with the same avatars), it listens at a
 * free port instead, and the uploads name that port.
 */
public final class FileServer {
  private static final String DEFAULT_BASE = "http://127.0.0.1:18472/";
  private static volatile String base;

  private FileServer() {
  }

  /** Starts the server at the "files" part of the data unless it runs already. */
  static synchronized void start(JsonElement files) {
    if (base != null) {
      return;
    }
    JsonElement url = files != null && files.isJsonObject() ? files.getAsJsonObject().get("baseUrl") : null;
    String wanted = url == null ? DEFAULT_BASE : url.getAsString();
    HttpServer server;
    try {
      try {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), URI.create(wanted).getPort()), 0);
      } catch (BindException taken) {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
      }
    } catch (IOException e) {
      throw new IllegalStateException("file server at " + wanted, e);
    }
    base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    server.createContext("/", FileServer::handle);
    server.start();
  }

  /** The address the server answers at, ending in '/'. */
  public static String base() {
    if (base == null) {
      Service.seed();
    }
    return base;
  }

  private static void handle(HttpExchange exchange) throws IOException {
    try {
      if (!"GET".equals(exchange.getRequestMethod())) {
        exchange.sendResponseHeaders(405, -1);
        return;
      }
      String path = exchange.getRequestURI().getRawPath().substring(1);
      byte[] data = Images.uploaded(base + path);
      if (data == null && path.matches("avatars/[\\w-]+\\.png")) {
        try (InputStream in = FileServer.class.getClassLoader().getResourceAsStream(path)) {
          data = in == null ? null : in.readAllBytes();
        }
      }
      if (data == null) {
        exchange.sendResponseHeaders(404, -1);
        return;
      }
      String type = URLConnection.guessContentTypeFromName(path);
      exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
      exchange.sendResponseHeaders(200, data.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(data);
      }
    } finally {
      exchange.close();
    }
  }
}
