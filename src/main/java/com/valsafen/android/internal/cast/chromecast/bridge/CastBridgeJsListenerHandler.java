/*
 * Calls the page's chromecastListenerCallbackHandler.handle with a callback id followed by
 * serialized values. The call overloads pass a no-op DoneCallback, and handleWithCallback lets the
 * caller learn when the script has run; every overload ends in the one internal method.
 */
package com.valsafen.android.internal.cast.chromecast.bridge;

import android.webkit.ValueCallback;

import com.valsafen.android.api.player.DoneCallback;
import com.valsafen.android.internal.util.JavaScript;

public class CastBridgeJsListenerHandler {

  private final JavaScript javaScript;

  public CastBridgeJsListenerHandler(JavaScript javaScript) {
    this.javaScript = javaScript;
  }

  private void handleWithCallbackInternal(final int callbackId, final DoneCallback doneCallback, Object[] values) {
    // serialize here belongs to the internal.bridge JavaScriptCallbackHandler, not to the
    // chromecast.bridge class of the same name. Its output, built with a comma separator, is
    // appended directly after callbackId.
    javaScript.execute("chromecastListenerCallbackHandler.handle(" + callbackId + com.valsafen.android.internal.bridge.JavaScriptCallbackHandler.serialize(values, ",") + ")",
      new ValueCallback<String>() {
        @Override public void onReceiveValue(String s) {
          doneCallback.handleResult();
        }
      });
  }

  public void call(int callbackId, Boolean... values) {
    handleWithCallback(callbackId, DoneCallback.NOOP_DONECALLBACK, values);
  }

  public void call(int callbackId, String... values) {
    handleWithCallback(callbackId, DoneCallback.NOOP_DONECALLBACK, values);
  }

  public void handleWithCallback(int callbackId, DoneCallback callback, Boolean... values) {
    handleWithCallbackInternal(callbackId, callback, values);
  }

  public void handleWithCallback(int callbackId, DoneCallback callback, String... values) {
    handleWithCallbackInternal(callbackId, callback, values);
  }
}
