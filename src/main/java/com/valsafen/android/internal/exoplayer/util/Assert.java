package com.valsafen.android.internal.exoplayer.util;

/**
 * Checks of conditions the native player relies on.
 */
public final class Assert {

    private Assert() {
    }

    /**
     * @throws IllegalStateException when the expression is false.
     */
    public static void expression(boolean expression) {
        if (!expression) {
            throw new IllegalStateException("Assertion failed");
        }
    }
}
