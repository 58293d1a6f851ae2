package com.valsafen.android.api.cast;

import com.valsafen.android.api.cast.chromecast.GlobalChromecast;

/**
 * Casting shared by all players of the app.
 */
public interface GlobalCast {

    GlobalChromecast getChromeCast();
}
