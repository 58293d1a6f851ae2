/*
 * Lazily created process-wide entry point for casting. It hands out the GlobalChromecastImpl
 * singleton and records an activity through CurrentActivityHelper, which startSession needs in
 * order to find the last resumed activity.
 */
package com.valsafen.android.internal.cast.chromecast;

import android.app.Activity;

import com.valsafen.android.api.cast.GlobalCast;
import com.valsafen.android.api.cast.chromecast.GlobalChromecast;
import com.valsafen.android.internal.activity.CurrentActivityHelper;

public class GlobalCastImpl implements GlobalCast {

    private static GlobalCastImpl singleton;

    private GlobalCastImpl() {
    }

    public static GlobalCastImpl getInstance() {
        if (singleton == null) {
            singleton = new GlobalCastImpl();
        }

        return singleton;
    }

    @Override
    public GlobalChromecast getChromeCast() {
        return GlobalChromecastImpl.getInstance();
    }

    /**
     * If this is never called, GlobalChromecastImpl.startSession finds no helper instance, logs an
     * error and returns.
     */
    public void initialize(Activity activity) { CurrentActivityHelper.initialize(activity); }

}
