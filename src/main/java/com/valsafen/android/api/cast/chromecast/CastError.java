/*
 * Fixed pair of an error code and a description for casting. For example, code "c" and description
 * "d" print as CastError{errorCode='c', description='d'}.
 */
package com.valsafen.android.api.cast.chromecast;

/**
 * An error of casting: its code and description.
 */
public class CastError {

    private final String errorCode;
    private final String description;

    public CastError(String errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "CastError{errorCode='" + errorCode + "', description='" + description + "'}";
    }
}
