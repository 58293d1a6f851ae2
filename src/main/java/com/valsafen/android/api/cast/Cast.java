package com.valsafen.android.api.cast;

import com.valsafen.android.api.cast.chromecast.Chromecast;

/**
 * Casting of one player.
 */
public interface Cast {

    Chromecast getChromecast();

    boolean isCasting();
}
