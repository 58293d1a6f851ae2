/*
 * Lets native code answer the player page's resource requests, using plain immutable holders for
 * the request passed in and the response returned. The web view client turns each request into a
 * WebInterceptorRequest, calls shouldInterceptRequest, and copies a returned
 * WebInterceptorResponse field by field into the platform's response.
 */
package com.valsafen.android.internal.util.webinterceptor;

import java.io.InputStream;
import java.util.Map;

/**
 * Answers requests of the player's page from native data instead of the network; null means the
 * request goes to the network.
 */
public interface WebInterceptor {

    /**
     * Implementations return null or a response whose fields the caller hands unchanged to the web
     * view.
     */
    WebInterceptorResponse shouldInterceptRequest(WebInterceptorRequest request);

    class WebInterceptorRequest {
        private final String url;
        private final String method;
        /**
         * Stored by reference, so later changes to the map show through getRequestHeaders.
         */
        private final Map<String, String> requestHeaders;

        public WebInterceptorRequest(String url, String method, Map<String, String> requestHeaders) {
            this.url = url;
            this.method = method;
            this.requestHeaders = requestHeaders;
        }

        public String getUrl() {
            return url;
        }

        public String getMethod() {
            return method;
        }

        public Map<String, String> getRequestHeaders() {
            return requestHeaders;
        }
    }

    /**
     * Each field maps one to one onto an argument of the platform's web resource response. data is
     * the body stream the web view reads.
     */
    class WebInterceptorResponse {
        private final String mimeType;
        private final String encoding;
        private final int statusCode;
        private final String reasonPhrase;
        private final Map<String, String> responseHeaders;
        private final InputStream data;

        public WebInterceptorResponse(String mimeType, String encoding, int statusCode, String reasonPhrase,
                Map<String, String> responseHeaders, InputStream data) {
            this.mimeType = mimeType;
            this.encoding = encoding;
            this.statusCode = statusCode;
            this.reasonPhrase = reasonPhrase;
            this.responseHeaders = responseHeaders;
            this.data = data;
        }

        public String getMimeType() {
            return mimeType;
        }

        public String getEncoding() {
            return encoding;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public String getReasonPhrase() {
            return reasonPhrase;
        }

        public Map<String, String> getResponseHeaders() {
            return responseHeaders;
        }

        public InputStream getData() {
            return data;
        }
    }
}
