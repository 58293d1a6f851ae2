package com.valsafen.android.api.settings;

/**
 * Which web view the players use.
 */
public interface WebViewSettings {

    /**
     * @return whether players use the bundled web view even where the system one would do.
     */
    boolean isCustomWebViewForced();

    void setCustomWebViewForced(boolean forced);
}
