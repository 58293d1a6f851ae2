package com.valsafen.android.internal.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A ReadOnlyMap over a copy of the given map. Subclasses keep a constructor taking a Map, which
 * the JSON deserializer uses.
 */
public class ReadOnlyHashMap implements ReadOnlyMap<String, Object> {

    private final Map<String, Object> data;

    protected ReadOnlyHashMap() {
        this(null);
    }

    protected ReadOnlyHashMap(Map<String, ?> data) {
        this.data = data == null ? new HashMap<String, Object>() : new HashMap<String, Object>(data);
    }

    /**
     * For builders of subclasses, before the map is handed out.
     */
    protected void put(String key, Object value) {
        data.put(key, value);
    }

    @Override
    public Object get(String key) {
        return data.get(key);
    }

    @Override
    public boolean containsKey(String key) {
        return data.containsKey(key);
    }

    @Override
    public int size() {
        return data.size();
    }

    @Override
    public Map<String, Object> getData() {
        return Collections.unmodifiableMap(data);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ReadOnlyHashMap && data.equals(((ReadOnlyHashMap) o).data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
