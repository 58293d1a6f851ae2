package com.valsafen.android.api.ads;

/**
 * An ad that plays in place of the content.
 */
public interface LinearAd extends Ad {

    /**
     * @return the duration in whole seconds, or 0 or less when unknown.
     */
    int getDuration();
}
