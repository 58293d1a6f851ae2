package com.valsafen.android.internal.orientation;

/**
 * Decides what turning the device does to a player's full-screen state.
 */
public interface OrientationHandler {

    void onSwitchToLandscape();

    void onSwitchToPortrait();

    void onEnableFullScreenCoupling();

    void onDisableFullScreenCoupling();

    boolean isFullScreenOrientationCoupled();

    /**
     * @return the ActivityInfo screen orientation of full screen while coupled.
     */
    int getCoupledFullScreenOrientation();

    int getNonCoupledScreenFullScreenOrientation();

    void onDestroy();
}
