/*
 * Reads fields from event JSON whose payload sits under a nested liteData object, and builds
 * JavaScript expressions that point at mirrored cue and track objects in the page. Every liteData
 * extractor goes through getLiteDataJson, so an event without liteData fails there; the JSONObject
 * overloads only wrap their input and delegate.
 */
package com.valsafen.android.internal.util;

import com.google.gson.Gson;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONArray;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

import org.json.JSONObject;

public class EventProcessorUtils {

    public static boolean extractBooleanFromLiteData(ExceptionPrintingJSONObject jsonObject, String key) {
        return getLiteDataJson(jsonObject).getBoolean(key);
    }

    public static ExceptionPrintingJSONArray extractJSONArrayFromLiteData(ExceptionPrintingJSONObject jsonObject, String key) {
        return new ExceptionPrintingJSONArray(getLiteDataJson(jsonObject).getJSONArray(key));
    }

    public static ExceptionPrintingJSONObject extractJSONObjectFromLiteData(ExceptionPrintingJSONObject jsonObject, String key) {
        return new ExceptionPrintingJSONObject(getLiteDataJson(jsonObject).getJSONObject(key));
    }

    public static JSONObject extractJSONObjectFromLiteData(JSONObject json, String key) {
        ExceptionPrintingJSONObject jsonObject = new ExceptionPrintingJSONObject(json);
        return getLiteDataJson(jsonObject).getJSONObject(key);
    }

    public static String extractJsCueObjectRef(ExceptionPrintingJSONObject json) {
        int jsObjectRefId = json.getInt("jsObjectRefId");
        // -1 marks an event with no mirrored object, which is reported as null rather than as an
        // expression.
        if (jsObjectRefId == -1) {
            return null;
        } else {
            // Returns JavaScript source, not a value: an expression that looks the id up in the
            // page's cue map. For example, id 7 gives
            // "valsafenEventProcessors.cueMirroringMap.get(7)".
            return "valsafenEventProcessors.cueMirroringMap.get(" + jsObjectRefId + ")";
        }
    }

    public static String extractJsCueObjectRef(JSONObject json) {
        return extractJsCueObjectRef(new ExceptionPrintingJSONObject(json));
    }

    public static String extractJsTrackObjectRef(ExceptionPrintingJSONObject json) {
        int jsObjectRefId = json.getInt("jsObjectRefId");
        if (jsObjectRefId == -1) {
            return null;
        } else {
            // Same pattern as the cue variant but against the track map; id 3 gives
            // "valsafenEventProcessors.trackMirroringMap.get(3)".
            return "valsafenEventProcessors.trackMirroringMap.get(" + jsObjectRefId + ")";
        }
    }

    public static ExceptionPrintingJSONObject extractLiteEventTrack(ExceptionPrintingJSONObject eventJSON) {
        return extractJSONObjectFromLiteData(eventJSON, "track");
    }

    public static int extractLiteEventTrackUid(JSONObject eventJSON) {
        // The value read is liteData.track.uid.
        return extractLiteEventTrack(new ExceptionPrintingJSONObject(eventJSON)).getInt("uid");
    }

    private static ExceptionPrintingJSONObject getLiteDataJson(ExceptionPrintingJSONObject jsonObject) {
        // Built fresh on each call, so every extractor repeats the liteData lookup.
        return new ExceptionPrintingJSONObject(jsonObject.getJSONObject("liteData"));
    }

    public static <E> E parseObjectFromLiteData(ExceptionPrintingJSONObject jsonObject, String field, Class<E> classOfT) {
        String json;
        // Enums arrive as a bare string value; other types arrive as a nested object that is
        // turned back into JSON text so Gson can map it onto the class.
        if (classOfT.isEnum()) {
            json = getLiteDataJson(jsonObject).getString(field);
        } else {
            json = getLiteDataJson(jsonObject).getJSONObject(field).toString();
        }
        return new Gson().fromJson(json, classOfT);
    }

}
