package com.valsafen.android.api.ads;

/**
 * An ad the player plays.
 */
public interface Ad {

    String getId();

    /**
     * @return "linear" or "nonlinear".
     */
    String getType();
}
