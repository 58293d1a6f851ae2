package com.valsafen.android.internal.player;

/**
 * A mirrored object that can drop the listeners and state it holds for the current source.
 */
public interface Resettable {

    void reset();
}
