package com.valsafen.android.internal.bridge;

/**
 * Error codes sent back to script with a failed callback.
 */
public enum ErrorCode {
    UNKNOWN,
    SERIALIZE_ERROR,
    LOAD_MEDIA_FAILED,
    SESSION_ERROR,
    CANCEL
}
