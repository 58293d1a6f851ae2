package com.valsafen.android.api.cache;

/**
 * Whether the cache has been set up.
 */
public enum CacheStatus {
    UNINITIALISED,
    INITIALISED
}
