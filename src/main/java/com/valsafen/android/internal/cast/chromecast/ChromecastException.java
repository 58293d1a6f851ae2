package com.valsafen.android.internal.cast.chromecast;

/**
 * The Cast framework could not be set up.
 */
public class ChromecastException extends RuntimeException {

    public ChromecastException(String message) {
        super(message);
    }
}
