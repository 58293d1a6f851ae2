/*
 * Wraps one HttpURLConnection for a request described by a method, a URL and a header map, which
 * can also come from a JSON string through parse. Callers open() first, may then send a body and
 * receive the response body into a stream, build an HTTPResponse from the status, headers and
 * error text, and finally close(). Methods that use the connection need open() to have run first,
 * and only send checks for this. HTTPS connections take the socket factory of a shared SSLContext
 * when one exists.
 */
package com.valsafen.android.internal.util.http;

import android.webkit.CookieManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class HTTPRequest {

    private static final String TAG = HTTPRequest.class.getSimpleName();
    /**
     * Applies to reads only, since openConnection sets no connect timeout.
     */
    private static final int READ_TIMEOUT_IN_MS = 30000;

    private HttpURLConnection connection;

    private String method;
    private URL url;
    private Map<String, String> headers;

    public HTTPRequest(String method, URL url, Map<String, String> headers) {
        this.method = method;
        this.url = url;
        this.headers = headers;
    }

    /**
     * Joins several values of one header with commas and no spaces, e.g. values ["a=1", "b=2"]
     * become "a=1,b=2". A header with a single value is copied unchanged.
     */
    private Map<String, String> flattenHeaders(Map<String, List<String>> unflattenedHeaders) {
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, List<String>> unflattenedHeader : unflattenedHeaders.entrySet()) {
            StringBuilder headerString = new StringBuilder();
            for (String headerValue : unflattenedHeader.getValue()) {
                if (headerString.length() != 0) {
                    headerString.append(',');
                }
                headerString.append(headerValue);
            }
            headers.put(unflattenedHeader.getKey(), headerString.toString());
        }
        return headers;
    }

    /**
     * Gives -1 instead of throwing when the status cannot be read, so createResponse still builds
     * a response.
     */
    private int getResponseCode() {
        try {
            return connection.getResponseCode();
        } catch (IOException e) {
            return -1;
        }
    }

    private HttpURLConnection openConnection() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setUseCaches(false);
        connection.setReadTimeout(READ_TIMEOUT_IN_MS);
        // isHttps checks the URL protocol, so the cast in upgradeToHttps only sees connections
        // opened for https URLs.
        return isHttps() ? upgradeToHttps(connection) : connection;
    }

    /**
     * Expects "method", "url" and "headers" keys. A missing key raises JSONException, and a
     * malformed url raises MalformedURLException.
     */
    public static HTTPRequest parse(String json) throws MalformedURLException, JSONException {
        JSONObject request = new JSONObject(json);

        return new HTTPRequest(
                request.getString("method"),
                new URL(request.getString("url")),
                parseHeaders(request.getJSONObject("headers"))
        );
    }

    private static Map<String, String> parseHeaders(JSONObject jsonHeaders) throws JSONException {
        Map<String, String> headers = new HashMap<>();
        Iterator<String> iter = jsonHeaders.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            headers.put(key, jsonHeaders.getString(key));
        }
        return headers;
    }

    /**
     * Appends a newline after every line, so a body "a\nb" comes back as "a\nb\n". A read failure
     * keeps what was read so far, and no error stream gives "".
     */
    private String readErrorStream() {
        InputStream errorStream = connection.getErrorStream();
        if (errorStream == null) {
            return "";
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
        StringBuilder message = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                message.append(line + "\n");
            }
        } catch (Exception e) {
            // ignore further errors
        }
        return message.toString();
    }

    /**
     * Copies in 8 KB chunks until end of stream and returns the total byte count. Neither stream
     * is closed here.
     */
    private int transfer(InputStream input, OutputStream output) throws IOException {
        int bytesTransferred = 0;
        byte[] buffer = new byte[8192];
        int size;
        while ((size = input.read(buffer)) != -1) {
            bytesTransferred += size;
            output.write(buffer, 0, size);
        }
        return bytesTransferred;
    }

    private HttpURLConnection upgradeToHttps(HttpURLConnection connection) {
        HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
        SSLContext sslContext = SSLContext.getSharedInstance(null);
        // When getSharedInstance returns null, the connection keeps its default socket factory.
        if (sslContext != null) {
            httpsConnection.setSSLSocketFactory(sslContext.getSocketFactory());
        }
        return httpsConnection;
    }

    public void close() {
        connection.disconnect();
    }

    /**
     * A non-null error replaces the server's error stream as the body text. Passing null reads the
     * error stream instead.
     */
    public HTTPResponse createResponse(String error) {
        return new HTTPResponse(
                url.toString(),
                this,
                flattenHeaders(connection.getHeaderFields()),
                getResponseCode(),
                error == null ? readErrorStream() : error
        );
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getMethod() {
        return method;
    }

    public URL getURL() {
        return url;
    }

    public boolean isHttps() {
        return url.getProtocol().equals("https");
    }

    public void open() throws IOException {
        connection = openConnection();
        connection.setRequestMethod(method);
        // Output is enabled for every method except GET and HEAD, which is what lets send write a
        // request body.
        connection.setDoOutput(!"GET".equals(method) && !"HEAD".equals(method));
        // Cookies held by the WebView CookieManager for this URL go out first. Because
        // addRequestProperty adds rather than replaces, a "Cookie" entry in headers is sent
        // alongside them.
        if (CookieManager.getInstance().getCookie(url.toString()) != null) {
            connection.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url.toString()));
        }
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.addRequestProperty(header.getKey(), header.getValue());
        }
        connection.setInstanceFollowRedirects(true);
        connection.connect();
    }

    public int receive(OutputStream output) throws IOException {
        // Any status outside 200–299 returns -1 without reading the body, e.g. a 404 leaves the
        // error text for createResponse.
        if (connection.getResponseCode() < 200 || connection.getResponseCode() >= 300) {
            return -1;
        }
        return transfer(connection.getInputStream(), output);
    }

    public int send(InputStream input) throws IOException {
        // The only guard against calling before open(); the other connection methods would throw
        // NullPointerException instead.
        if (connection == null) {
            throw new IllegalStateException("Connection closed");
        }
        return transfer(input, connection.getOutputStream());
    }
}
