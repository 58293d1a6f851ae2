package com.valsafen.android.internal;

/**
 * Thrown when a part of a player is used after the player was destroyed.
 */
public class InternalValsaFenDestroyedException extends Exception {

    public InternalValsaFenDestroyedException() {
        super("The player has been destroyed");
    }
}
