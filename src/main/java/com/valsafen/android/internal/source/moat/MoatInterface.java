/*
 * Lists the operations on the ad analytics SDK that the player calls, so callers depend on this
 * contract rather than on the SDK's classes. start and trackVideoAd each return a boolean result.
 */
package com.valsafen.android.internal.source.moat;

import android.app.Application;
import android.view.View;

import com.valsafen.android.api.source.analytics.MoatOptions;
import com.valsafen.android.internal.source.moat.reflection.MoatAdEventTypeEnum;

import java.util.Map;

/**
 * The Moat SDK calls the analytics manager makes.
 */
public interface MoatInterface {

    boolean start(MoatOptions options, Application app);

    boolean trackVideoAd(Map<String, String> slicer, int durationMilliSec, View videoView);

    void dispatchEvent(MoatAdEventTypeEnum event, int value);

    void setPlayerVolume(double volume);

    void stopTracking();
}
