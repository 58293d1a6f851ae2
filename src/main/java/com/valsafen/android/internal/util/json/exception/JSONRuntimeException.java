package com.valsafen.android.internal.util.json.exception;

import org.json.JSONException;

/**
 * A JSONException rethrown unchecked by the exception-printing JSON wrappers.
 */
public class JSONRuntimeException extends RuntimeException {

    public JSONRuntimeException(JSONException cause) {
        super(cause.getMessage(), cause);
    }
}
