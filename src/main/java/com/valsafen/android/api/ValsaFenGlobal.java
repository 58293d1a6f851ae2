package com.valsafen.android.api;

import android.app.Application;
import android.content.Context;

import com.valsafen.android.api.cache.Cache;
import com.valsafen.android.api.settings.SslSettings;
import com.valsafen.android.api.settings.WebViewSettings;
import com.valsafen.android.internal.global.ValsaFenGlobalImpl;

/**
 * Settings and services shared by all players of the app.
 */
public abstract class ValsaFenGlobal {

    /**
     * @return the app's one instance, created on the first call.
     */
    public static ValsaFenGlobal getSharedInstance(Context context) {
        return ValsaFenGlobalImpl.getSharedInstance(context);
    }

    public abstract Cache getCache();

    public abstract SslSettings getSsl();

    public abstract WebViewSettings getWebViewSettings();

    public abstract void setApplicationInstance(Application application);
}
