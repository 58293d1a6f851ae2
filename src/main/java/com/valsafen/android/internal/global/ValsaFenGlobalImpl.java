/*
 * Lazily created process-wide singleton that keeps the application context and builds its SSL and
 * WebView settings once, in the constructor. Callers fetch it through getSharedInstance and may
 * later hand it the Application object, which is stored as given. Settings getters always return
 * those same two objects, while getCache always answers null.
 */
package com.valsafen.android.internal.global;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.valsafen.android.api.ValsaFenGlobal;
import com.valsafen.android.api.cache.Cache;
import com.valsafen.android.api.settings.SslSettings;
import com.valsafen.android.api.settings.WebViewSettings;
import com.valsafen.android.internal.settings.SslSettingsImpl;
import com.valsafen.android.internal.settings.WebViewSettingsImpl;

public class ValsaFenGlobalImpl extends ValsaFenGlobal {

    @SuppressLint("StaticFieldLeak") // Since no Activity is held, it can be safely done
    private static ValsaFenGlobal instance;

    /**
     * The first call creates the instance; every later call returns it and ignores its own context
     * argument.
     */
    public static ValsaFenGlobal getSharedInstance(Context context) {
        if (instance == null) {
            // Storing the application context rather than the caller's context keeps the static
            // field from holding an Activity.
            instance = new ValsaFenGlobalImpl(context.getApplicationContext());
        }
        return instance;
    }

    private Context appContext;

    private final SslSettings sslSettings;
    private final WebViewSettings webViewSettings;

    /**
     * Stays null until setApplicationInstance is called, so getApplication returns null before
     * then.
     */
    private Application application;
    private ValsaFenCore core;

    private ValsaFenGlobalImpl(Context appContext) {
        // make it private for respecting the singleton pattern
        this.appContext = appContext;
        // The SSL settings receive the application context, never the caller's original context.
        sslSettings = new SslSettingsImpl(this.appContext);
        webViewSettings = new WebViewSettingsImpl();
    }

    public Application getApplication() {
        return application;
    }

    @Override
    public Cache getCache() {
        // Callers must handle a null cache from this global object.
        return null;
    }

    @Override
    public SslSettings getSsl() {
        return sslSettings;
    }

    @Override
    public WebViewSettings getWebViewSettings() {
        return webViewSettings;
    }

    @Override
    public void setApplicationInstance(Application application) {
        this.application = application;
    }


}
