/*
 * Lets array elements be read without catching JSONException. Each typed getter calls the matching
 * org.json method and routes a failure through ExceptionPrintingJSONObject.fail, which logs it and
 * yields an unchecked exception to throw. length, getJSONArray and toString pass straight through
 * to the wrapped array.
 */
package com.valsafen.android.internal.util.json.exception;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps a JSONArray like ExceptionPrintingJSONObject wraps an object: failing getters log and
 * rethrow unchecked.
 */
public class ExceptionPrintingJSONArray {

    private final JSONArray jsonArray;

    public ExceptionPrintingJSONArray(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
    }

    /**
     * Malformed text fails at construction with the unchecked exception, so an instance built from
     * a string always holds a parsed array.
     */
    public ExceptionPrintingJSONArray(String json) {
        try {
            this.jsonArray = new JSONArray(json);
        } catch (JSONException e) {
            throw ExceptionPrintingJSONObject.fail(e);
        }
    }

    public int length() {
        return jsonArray.length();
    }

    public Object get(int index) {
        try {
            return jsonArray.get(index);
        } catch (JSONException e) {
            throw ExceptionPrintingJSONObject.fail(e);
        }
    }

    public String getString(int index) {
        try {
            return jsonArray.getString(index);
        } catch (JSONException e) {
            throw ExceptionPrintingJSONObject.fail(e);
        }
    }

    /**
     * As in org.json, a numeric string such as "7" is coerced to 7. An index out of range or an
     * unconvertible value fails.
     */
    public int getInt(int index) {
        try {
            return jsonArray.getInt(index);
        } catch (JSONException e) {
            throw ExceptionPrintingJSONObject.fail(e);
        }
    }

    public double getDouble(int index) {
        try {
            return jsonArray.getDouble(index);
        } catch (JSONException e) {
            throw ExceptionPrintingJSONObject.fail(e);
        }
    }

    public JSONObject getJSONObject(int index) {
        try {
            return jsonArray.getJSONObject(index);
        } catch (JSONException e) {
            throw ExceptionPrintingJSONObject.fail(e);
        }
    }

    public JSONArray getJSONArray() {
        return jsonArray;
    }

    @Override
    public String toString() {
        return jsonArray.toString();
    }
}
