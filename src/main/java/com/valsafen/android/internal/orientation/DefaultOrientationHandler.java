/*
 * Links device orientation to full screen: while coupling is enabled, turning to landscape
 * requests full screen and turning to portrait exits it, and otherwise orientation changes are
 * ignored. Coupling is a flag toggled by the enable and disable callbacks. Both full-screen
 * orientation getters report user landscape. onDestroy clears coupling and drops the manager, so
 * no orientation callbacks should follow it.
 */
package com.valsafen.android.internal.orientation;

import android.content.pm.ActivityInfo;

import com.valsafen.android.api.fullscreen.FullScreenManager;

public class DefaultOrientationHandler implements OrientationHandler {

    /**
     * False by default, so orientation changes leave full screen alone until coupling is enabled.
     */
    private boolean coupled;

    private FullScreenManager fullScreenManager;

    private int nonCoupledFullScreenOrientation;

    public DefaultOrientationHandler(FullScreenManager fullScreenManager) {
        this.fullScreenManager = fullScreenManager;
        // Set only here; nothing in this class changes it afterwards.
        this.nonCoupledFullScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
    }

    @Override
    public void onSwitchToLandscape() {
        if (coupled) {
            fullScreenManager.requestFullScreen();
        }
    }

    @Override
    public void onSwitchToPortrait() {
        if (coupled) {
            fullScreenManager.exitFullScreen();
        }
    }

    @Override
    public void onEnableFullScreenCoupling() {
        coupled = true;
    }

    @Override
    public void onDisableFullScreenCoupling() {
        coupled = false;
    }

    @Override
    public boolean isFullScreenOrientationCoupled() {
        return coupled;
    }

    @Override
    public int getCoupledFullScreenOrientation() {
        // Constant, independent of the non-coupled field.
        return ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
    }

    @Override
    public int getNonCoupledScreenFullScreenOrientation() {
        return nonCoupledFullScreenOrientation;
    }

    @Override
    public void onDestroy() {
        coupled = false;
        // Re-enabling coupling after this and then switching orientation would call through a null
        // manager.
        fullScreenManager = null;
    }
}
