package com.valsafen.android.internal.util.reflection;

/**
 * A class, field or method looked up by reflection is missing or failed.
 */
public class ReflectionException extends Exception {

    public ReflectionException(String message) {
        super(message);
    }

    public ReflectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
