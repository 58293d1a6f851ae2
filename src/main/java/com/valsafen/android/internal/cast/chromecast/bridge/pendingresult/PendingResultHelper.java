/*
 * Turns a Play services PendingResult into a yes or no answer for page script.
 * handleResultCallbackWithCustomCallback blocks a new thread on await for at most maxMillisWait
 * ms. It logs the outcome under the "Chromecast" tag when debug logging is on, then passes
 * isSuccess to the callback on that same thread. handleResultCallbackWithId plugs in
 * CompletionCallback, which answers the callback id.
 */
package com.valsafen.android.internal.cast.chromecast.bridge.pendingresult;

import android.util.Log;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.valsafen.android.internal.bridge.JavaScriptCallbackHandler;

import java.util.concurrent.TimeUnit;

public class PendingResultHelper {
  /**
   * 3000 ms, a default wait of three seconds for callers to pass as maxMillisWait.
   */
  public static final int STD_MAX_MILLIS_WAIT_FOR_CALLBACK = 3000;

  private PendingResultHelper() {

  }

  public static void handleResultCallbackWithCustomCallback(final int callbackId, final PendingResult<? extends Result> result, final long maxMillisWait, final AlwaysCalledResultCallback customResultCallback) {
    new Thread(new Runnable() {
      public final void run() {
        // When the wait runs out, await returns a non-success status instead of blocking further,
        // so the callback still receives one false.
        Status status = result.await(maxMillisWait, TimeUnit.MILLISECONDS).getStatus();
        if (Log.isLoggable("Chromecast", Log.DEBUG)) {
          if (status.isSuccess()) Log.d("Chromecast", "MediaSessionBridge Callback await [" + callbackId + "], success");
          else if(status.isCanceled()) Log.d("Chromecast", "MediaSessionBridge Callback await [" + callbackId + "], cancelled");
          else if(status.isInterrupted()) Log.d("Chromecast", "MediaSessionBridge Callback await [" + callbackId + "], interrupted");
          else Log.d("Chromecast", "MediaSessionBridge Callback await [" + callbackId + "], unknown [ " + status.toString() + "]");
        }
        customResultCallback.onResult(status.isSuccess());
      }
    }).start();
  }

  public static void handleResultCallbackWithId(final int callbackId, final PendingResult<? extends Result> result, final long maxMillisWait, final JavaScriptCallbackHandler callbackHandler) {
    if (Log.isLoggable("Chromecast", Log.DEBUG))
      Log.d("Chromecast", "MediaSessionBridge handleResultCallbackWithId() cb [" + callbackId + "]");

    handleResultCallbackWithCustomCallback(callbackId, result, maxMillisWait, new CompletionCallback(callbackHandler, callbackId));
  }

  /**
   * Its handler is the internal.bridge JavaScriptCallbackHandler. On success it runs handle with
   * the id and no values; on any other outcome it runs error with the id alone.
   */
  private static final class CompletionCallback implements AlwaysCalledResultCallback {
    private final JavaScriptCallbackHandler callbackHandler;
    private final int callbackId;

    CompletionCallback(JavaScriptCallbackHandler callbackHandler, int callbackId) {
      this.callbackHandler = callbackHandler;
      this.callbackId = callbackId;
    }

    @Override
    public final void onResult(boolean success) {
      if (success) {
        this.callbackHandler.handle(this.callbackId);
      } else {
        this.callbackHandler.error(this.callbackId);
      }
    }
  }
}
