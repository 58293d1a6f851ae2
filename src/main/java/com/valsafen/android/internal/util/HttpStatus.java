/*
 * Pairs two status codes with their reason phrases: NOT_FOUND.value() gives 404 and
 * getReasonPhrase gives "Not Found".
 */
package com.valsafen.android.internal.util;

/**
 * HTTP status codes with their reason phrases.
 */
public enum HttpStatus {
    OK(200, "OK"),
    NOT_FOUND(404, "Not Found");

    private final int value;
    private final String reasonPhrase;

    HttpStatus(int value, String reasonPhrase) {
        this.value = value;
        this.reasonPhrase = reasonPhrase;
    }

    public int value() {
        return value;
    }

    public String getReasonPhrase() {
        return reasonPhrase;
    }
}
