/*
 * Runs JavaScript in the player's web view on the right thread and at the right time. Two flags,
 * set by listeners registered in the constructor, record whether the page has finished loading and
 * whether user scripts have run. execute and executeUserScript run code at once when their flag is
 * set; otherwise they register a listener that runs the code when the matching event fires. The
 * class also fetches the device advertising ID, caching the outcome in static state shared by all
 * instances.
 */
package com.valsafen.android.internal.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.ValueCallback;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.valsafen.android.api.player.DoneCallback;
import com.valsafen.android.api.player.RequestCallback;
import com.valsafen.android.internal.InternalValsaFenDestroyedException;
import com.valsafen.android.internal.webview.CustomWebView;
import com.valsafen.android.internal.webview.OnLoadStoppedListener;

public class JavaScript {

    private final CustomWebView webview;
    private boolean valsafenReadyInJS = false;
    private boolean userScriptsExecutedInJS = false;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Captured at construction, so runOrPost treats the constructing thread, which need not be the
     * main thread, as the one where code may run inline.
     */
    private final Thread mainThread = Thread.currentThread();

    public static final ValueCallback<String> NOOP_HANDLER = new ValueCallback<String>() {
        @Override
        public final void onReceiveValue(String s) {
        }
    };

    public JavaScript(CustomWebView webview) {
        this.webview = webview;

        this.webview.getWebViewHelper().addOnLoadStoppedListener(new OnLoadStoppedListener() {
            @Override
            public void handleEvent() {
                valsafenReadyInJS = true;
            }
        });

        this.webview.getWebViewHelper().addOnUserScriptExecutedListener(new OnLoadStoppedListener() {
            @Override
            public void handleEvent() {
                userScriptsExecutedInJS = true;
            }
        });
    }

    private void runOrPost(Runnable runnable) {
        // Calls from any other thread are posted to the handler on the main looper instead of
        // running inline.
        if (Thread.currentThread() == mainThread) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    private static String toValidJsMapKey(String value) {
        // Replaces every character outside A-Z, a-z and 0-9 with an underscore, so "en-US.vtt"
        // becomes "en_US_vtt" and toValidQuotedJsMapKey returns "'en_US_vtt'".
        return value.replaceAll("[^A-Za-z0-9]", "_");
    }

    public static String toValidQuotedJsMapKey(String value) {
        if (value == null) {
            return null;
        }
        return "'" + toValidJsMapKey(value) + "'";
    }

    public void addJavaScriptInterface(final Object object, final String name) {
        runOrPost(new Runnable() {
            @Override
            public void run() {
                webview.addJavascriptInterface(object, name);
            }
        });
    }

    public void execute(String js) {
        execute(js, NOOP_HANDLER);
    }

    public void execute(final String jsCode, final ValueCallback<String> callback) {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (webview != null) {
                    webview.evaluateJavascript(jsCode, callback);
                }
            }
        };

        // Before the page has loaded, the code is held back until the load-stopped event instead
        // of running against a page that is not ready.
        if (valsafenReadyInJS) {
            runOrPost(runnable);
        } else {
            webview.getWebViewHelper().addOnLoadStoppedListener(new OnLoadStoppedListener() {
                @Override
                public void handleEvent() {
                    runOrPost(runnable);
                }
            });
        }
    }

    public void execute(String js, final DoneCallback callback) {
        execute(js, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                if (callback == null) {
                    return;
                }
                // The script's result string is ignored; only completion is reported.
                callback.handleResult();
            }
        });
    }

    public void executeUserScript(final String jsCode, final ValueCallback<String> callback) {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (webview != null) {
                    webview.evaluateJavascript(jsCode, callback);
                }
            }
        };

        // Same queuing as execute, but tied to the user-scripts-executed event, so this code runs
        // only after user scripts have run.
        if (userScriptsExecutedInJS) {
            runOrPost(runnable);
        } else {
            webview.getWebViewHelper().addOnUserScriptExecutedListener(new OnLoadStoppedListener() {
                @Override
                public void handleEvent() {
                    runOrPost(runnable);
                }
            });
        }
    }

    public void executeUsingLoadUrl(final String js) {
        // Always posted, never run inline, and does not wait for the load flag; the code is
        // wrapped in an immediately invoked function inside a javascript: URL, and no result comes
        // back.
        handler.post(new Runnable() {
            @Override
            public void run() {
                webview.loadUrl("javascript:(function() {" + js + "})()");
            }
        });
    }

    public void getAdvertisingId(RequestCallback<String> callback) {
        // An earlier failure or an already cached ID is answered at once without a new fetch.
        if (AdvertisingIdFetcher.isAdvertisingIdFetchFailed()) {
            callback.handleResult(null);
            return;
        }
        if (AdvertisingIdFetcher.getAdvertisingID() != null) {
            callback.handleResult(AdvertisingIdFetcher.getAdvertisingID());
            return;
        }
        AdvertisingIdFetcher fetcher;
        try {
            fetcher = new AdvertisingIdFetcher(webview.getAsView().getContext(), callback);
        } catch (InternalValsaFenDestroyedException e) {
            // If the web view is already destroyed, the callback is never invoked.
            return;
        }
        fetcher.execute();
    }

    public String getUserAgentString() {
        return webview.getUserAgentString();
    }

    private static class AdvertisingIdFetcher extends AsyncTask<Void, Void, String> {
        /**
         * Static, so one successful fetch serves every JavaScript instance for the rest of the
         * process.
         */
        private static String advertisingID = null;
        private static boolean advertisingIdFetchFailed = false;

        private Context context;
        private RequestCallback callback;

        public AdvertisingIdFetcher(Context context, RequestCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        public static String getAdvertisingID() {
            return advertisingID;
        }

        private static boolean isAdvertisingIdFetchFailed() {
            return advertisingIdFetchFailed;
        }

        @Override
        protected String doInBackground(Void... voids) {
            try {
                // This call blocks, so it runs here in doInBackground, off the main thread.
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                return advertisingID = adInfo.getId();
            } catch (Exception | NoClassDefFoundError e) {
                Log.d("", "Error retrieving advertising id");
                // Remember the failure so later requests don't try again
                advertisingIdFetchFailed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String id) {
            // AsyncTask delivers this on the main thread; id is null after a failure.
            callback.handleResult(id);
        }

    }

}
