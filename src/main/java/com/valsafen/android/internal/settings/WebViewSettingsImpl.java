package com.valsafen.android.internal.settings;

import com.valsafen.android.api.settings.WebViewSettings;

/**
 * The web view choice, for players created from now on.
 */
public class WebViewSettingsImpl implements WebViewSettings {

    private boolean customWebViewForced;

    @Override
    public boolean isCustomWebViewForced() {
        return customWebViewForced;
    }

    @Override
    public void setCustomWebViewForced(boolean forced) {
        this.customWebViewForced = forced;
    }
}
