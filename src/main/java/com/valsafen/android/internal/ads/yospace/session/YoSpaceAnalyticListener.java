/*
 * Turns Yospace advert events into ad interface calls through the shared bridge. Each advert shows
 * the interface with its id and duration, and the end of an advert or of a break clears it.
 */
package com.valsafen.android.internal.ads.yospace.session;

import com.valsafen.android.internal.ads.yospace.YoSpaceUiHandlerBridge;
import com.yospace.android.hls.analytic.AnalyticEventListener;

/**
 * Shows the ad user interface while a Yospace advert plays.
 */
class YoSpaceAnalyticListener implements AnalyticEventListener {

    private final YoSpaceUiHandlerBridge uiBridge;

    YoSpaceAnalyticListener(YoSpaceUiHandlerBridge uiBridge) {
        this.uiBridge = uiBridge;
    }

    /**
     * Nothing is shown at break start; the interface appears per advert.
     */
    @Override
    public void onAdvertBreakStart(String breakId) {
    }

    @Override
    public void onAdvertBreakEnd(String breakId) {
        uiBridge.clearAdUi();
    }

    @Override
    public void onAdvertStart(String advertId, int durationMs) {
        uiBridge.showAdUi(advertId, durationMs);
    }

    @Override
    public void onAdvertEnd(String advertId) {
        uiBridge.clearAdUi();
    }
}
