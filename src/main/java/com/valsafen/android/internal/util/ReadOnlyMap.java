package com.valsafen.android.internal.util;

import java.util.Map;

/**
 * A map that can be read but not changed after it was built.
 */
public interface ReadOnlyMap<K, V> {

    V get(K key);

    boolean containsKey(K key);

    int size();

    /**
     * @return the wrapped data, unmodifiable.
     */
    Map<K, V> getData();
}
