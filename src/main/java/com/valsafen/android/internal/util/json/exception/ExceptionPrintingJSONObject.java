/*
 * Wraps one org.json object, passing presence checks, keys and the opt getters straight through.
 * The get getters get an unchecked failure path instead. Required fields are read with get
 * methods, which log and throw when a key is missing or mistyped. Optional fields are read with
 * opt methods, which return a fallback instead of failing. The array wrapper in this package
 * shares the static fail method, so both log and convert failures the same way.
 */
package com.valsafen.android.internal.util.json.exception;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Wraps a JSONObject so that its getters need no checked JSONException: a failing getter logs the
 * exception and rethrows it unchecked (as JSONRuntimeException).
 */
public class ExceptionPrintingJSONObject {

    private static final String TAG = "ExceptionPrintingJSON";

    private final JSONObject jsonObject;

    /**
     * Holds the given object without copying, so changes to it show through this wrapper and
     * through getInternalJSONObject.
     */
    public ExceptionPrintingJSONObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public ExceptionPrintingJSONObject(String json) {
        try {
            this.jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            throw fail(e);
        }
    }

    /**
     * Returns rather than throws the exception, so callers write throw fail(e). That lets the
     * compiler see that the catch block does not complete normally.
     */
    static JSONRuntimeException fail(JSONException e) {
        Log.e(TAG, "JSON access failed", e);
        return new JSONRuntimeException(e);
    }

    public JSONObject getInternalJSONObject() {
        return jsonObject;
    }

    public boolean has(String name) {
        return jsonObject.has(name);
    }

    public boolean isNull(String name) {
        return jsonObject.isNull(name);
    }

    public Iterator<String> keys() {
        return jsonObject.keys();
    }

    public Object get(String name) {
        try {
            return jsonObject.get(name);
        } catch (JSONException e) {
            throw fail(e);
        }
    }

    public String getString(String name) {
        try {
            return jsonObject.getString(name);
        } catch (JSONException e) {
            throw fail(e);
        }
    }

    /**
     * Numbers and numeric strings are accepted, as org.json coerces them. A double is truncated,
     * e.g. 2.9 reads as 2. A missing key or a non-numeric string fails.
     */
    public int getInt(String name) {
        try {
            return jsonObject.getInt(name);
        } catch (JSONException e) {
            throw fail(e);
        }
    }

    public long getLong(String name) {
        try {
            return jsonObject.getLong(name);
        } catch (JSONException e) {
            throw fail(e);
        }
    }

    public double getDouble(String name) {
        try {
            return jsonObject.getDouble(name);
        } catch (JSONException e) {
            throw fail(e);
        }
    }

    public boolean getBoolean(String name) {
        try {
            return jsonObject.getBoolean(name);
        } catch (JSONException e) {
            throw fail(e);
        }
    }

    public JSONObject getJSONObject(String name) {
        try {
            return jsonObject.getJSONObject(name);
        } catch (JSONException e) {
            throw fail(e);
        }
    }

    public JSONArray getJSONArray(String name) {
        try {
            return jsonObject.getJSONArray(name);
        } catch (JSONException e) {
            throw fail(e);
        }
    }

    /**
     * @return a copy of the named object, or null when there is none.
     */
    public JSONObject createCopy(String name) {
        JSONObject value = jsonObject.optJSONObject(name);
        if (value == null) {
            return null;
        }
        try {
            // Rebuilds the object from its serialized text, giving a deep copy whose nested
            // objects and arrays are independent of this one.
            return new JSONObject(value.toString());
        } catch (JSONException e) {
            throw fail(e);
        }
    }

    /**
     * Without a fallback, org.json returns the empty string for a missing key.
     */
    public String optString(String name) {
        return jsonObject.optString(name);
    }

    public String optString(String name, String fallback) {
        return jsonObject.optString(name, fallback);
    }

    public int optInt(String name, int fallback) {
        return jsonObject.optInt(name, fallback);
    }

    public long optLong(String name, long fallback) {
        return jsonObject.optLong(name, fallback);
    }

    /**
     * Returns NaN for a missing or non-numeric value, so callers test with Double.isNaN rather
     * than comparing to a number.
     */
    public double optDouble(String name) {
        return jsonObject.optDouble(name);
    }

    public double optDouble(String name, double fallback) {
        return jsonObject.optDouble(name, fallback);
    }

    public boolean optBoolean(String name, boolean fallback) {
        return jsonObject.optBoolean(name, fallback);
    }

    public JSONObject optJSONObject(String name) {
        return jsonObject.optJSONObject(name);
    }

    public JSONArray optJSONArray(String name) {
        return jsonObject.optJSONArray(name);
    }

    @Override
    public String toString() {
        return jsonObject.toString();
    }
}
