/*
 * Turns an error event's JSON into a CastError holding the error's code and description.
 */
package com.valsafen.android.internal.cast.chromecast;

import com.valsafen.android.api.cast.chromecast.CastError;
import com.valsafen.android.internal.util.EventProcessorUtils;

import org.json.JSONObject;

/**
 * Builds a cast error from an error event's liteData.error {errorCode, description}.
 */
public class CastErrorFactory {

    private CastErrorFactory() {
    }

    public static CastError createCastError(JSONObject eventJson) {
        JSONObject error = EventProcessorUtils.extractJSONObjectFromLiteData(eventJson, "error");
        // The null fallback makes a missing field null rather than an empty string.
        return new CastError(error.optString("errorCode", null), error.optString("description", null));
    }
}
