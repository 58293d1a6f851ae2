/*
 * Holds offline licenses in memory for page script, keyed by key set id: storeLicense decodes
 * Base64 text to bytes, getLicense encodes them back and removeLicense drops them. Every access to
 * the map holds its lock, because web view script calls these methods off the main thread.
 */
package com.valsafen.android.internal.cache;

import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.valsafen.android.internal.bridge.JavaScriptCallbackHandler;
import com.valsafen.android.internal.util.JavaScript;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the offline licenses the cache fetched, by key set id, for script; a stored license is
 * handed back as Base64.
 */
public class LicenseCacherFactory {

    private final JavaScriptCallbackHandler callbackHandler;
    private final Map<String, byte[]> licenses = new HashMap<>();

    public LicenseCacherFactory(JavaScript javaScript) {
        this.callbackHandler = new JavaScriptCallbackHandler(javaScript, "valsafenNativeLicenseCacherCallbackHandler");
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void storeLicense(String keySetId, String base64License, int callbackId) {
        synchronized (licenses) {
            // DEFAULT decoding accepts text with or without line breaks; if decoding throws,
            // nothing is stored and the callback is not run.
            licenses.put(keySetId, Base64.decode(base64License, Base64.DEFAULT));
        }
        callbackHandler.handle(callbackId);
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public String getLicense(String keySetId) {
        byte[] license;
        synchronized (licenses) {
            license = licenses.get(keySetId);
        }
        // An unknown id gives null to script; NO_WRAP returns the bytes as one line of text.
        return license == null ? null : Base64.encodeToString(license, Base64.NO_WRAP);
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void removeLicense(String keySetId) {
        synchronized (licenses) {
            licenses.remove(keySetId);
        }
    }
}
