package com.valsafen.android.api.cache;

/**
 * State of a caching task.
 */
public enum CachingTaskStatus {
    IDLE,
    LOADING,
    DONE,
    ERROR,
    EVICTED
}
