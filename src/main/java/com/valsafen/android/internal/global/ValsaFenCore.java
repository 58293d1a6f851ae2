/*
 * A ValsaFenView built from a context alone, passing null for the middle two constructor arguments
 * and true for the last, then running a cache hook that subclasses may override. Private helpers
 * can expose a license cacher factory to page scripts or store a cache in the view's state
 * wrapper.
 */
package com.valsafen.android.internal.global;

import android.content.Context;

import com.valsafen.android.api.ValsaFenView;
import com.valsafen.android.api.cache.Cache;
import com.valsafen.android.internal.cache.LicenseCacherFactory;

public class ValsaFenCore extends ValsaFenView {
    public ValsaFenCore(Context context) {
        super(context, null, null, true);
        // Runs inside the constructor, so an override in a subclass executes before that
        // subclass's own field initializers have run.
        maybeInitialiseCache();
    }
    private void initialiseLicenseCacherFactory() {
        LicenseCacherFactory valsafenNativeLicenseCacherFactory = new LicenseCacherFactory(getJavaScript());
        // Page scripts reach the factory through this exact global name.
        getJavaScript().addJavaScriptInterface(valsafenNativeLicenseCacherFactory,  "valsafenNativeLicenseCacherFactory");
    }
    /**
     * Empty here, so a plain ValsaFenCore sets up no cache.
     */
    protected void maybeInitialiseCache() {
    }
    private void setCache(Cache cache) {
        getStateWrapper().cache = cache;
    }
    @Override
    public Cache getCache() {
        return super.getCache();
    }
}
