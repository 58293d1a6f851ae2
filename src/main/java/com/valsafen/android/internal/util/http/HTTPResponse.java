/*
 * Holds the URL, headers, status, status text and body of an HTTP response, along with the request
 * that produced it. The request is transient, so serialization leaves it out. Static factories
 * build synthetic 400 and 500 responses that have no URL, headers, body or request.
 */
package com.valsafen.android.internal.util.http;

import com.valsafen.android.internal.player.ValsaFenSerializer;

import java.util.Map;

/**
 * Written out through ValsaFenSerializer. The message of an error response ends up in body or
 * statusText, depending on which constructor made it.
 */
public class HTTPResponse  {

    /**
     * Used by both factories when they are given a null message.
     */
    private static String DEFAULT_ERROR_MESSAGE = "An unexpected error occured in the Android SDK";

    private String url;
    /**
     * transient keeps the request and its connection out of the JSON that toJson produces.
     */
    private transient HTTPRequest request;
    private Map<String, String> headers;
    private int status;
    private String statusText;
    private String body;

    public HTTPResponse(String url, HTTPRequest request, Map<String, String> headers, int status, String body) {
        // statusText is always "" here, so HTTPRequest.createResponse puts its error text into
        // body.
        this(url, request, headers, status, "", body);
    }

    private HTTPResponse(String url, HTTPRequest request, Map<String, String> headers, int status, String statusText, String body) {
        this.url = url;
        this.request = request;
        this.headers = headers;
        this.status = status;
        this.statusText = statusText;
        this.body = body;
    }

    /**
     * statusText is a fixed client-error prefix followed by the message, e.g. passing "timeout"
     * yields status 400 with statusText ending in "- timeout".
     */
    public static HTTPResponse createClientError(String errorMessage) {
        return new HTTPResponse(
                null,
                null,
                null,
                400,
                "THEO client error - " + (errorMessage == null ? DEFAULT_ERROR_MESSAGE : errorMessage),
                null
        );
    }

    /**
     * Same shape as createClientError, but with status 500 and a server-error prefix.
     */
    public static HTTPResponse createServerError(String errorMessage) {
        return new HTTPResponse(
                null,
                null,
                null,
                500,
                "THEO server error - " + (errorMessage == null ? DEFAULT_ERROR_MESSAGE : errorMessage),
                null
        );
    }

    public String getBody() {
        return body;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public HTTPRequest getRequest() {
        return request;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getUrl() {
        return url;
    }

    public String toJson() {
        return ValsaFenSerializer.toJson(this);
    }
}
