/*
 * Reports receiver availability to page script, whose WebView or XWalk code calls initialize and
 * adds or removes listener ids. initialize parses the config on the main thread and at once
 * reports whether ChromecastImpl has a device. notifyReceiverListener can repeat that report
 * later, using the callback id from the config.
 */
package com.valsafen.android.internal.cast.chromecast.bridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.valsafen.android.internal.cast.chromecast.ChromecastImpl;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChromecastBridge {
  /**
   * CopyOnWriteArrayList keeps adds and removes from script threads from disturbing an iteration
   * over the list that getReceiverActionListeners returns. Duplicate ids are kept.
   */
  private List<Integer> receiverActionListeners = new CopyOnWriteArrayList<>();
  private ApiConfig apiConfig;

  private final ChromecastImpl chromecast;
  private final CastBridgeJsListenerHandler jsListenerHandler;
  private final Handler handler;

  public ChromecastBridge(ChromecastImpl chromecast, CastBridgeJsListenerHandler jsListenerHandler) {
    this.chromecast = chromecast;
    this.jsListenerHandler = jsListenerHandler;
    this.handler = new Handler(Looper.getMainLooper());
  }

  private ReceiverAvailability getReceiverAvailability() {
    if (chromecast.hasDeviceAvailable()) {
      return ReceiverAvailability.AVAILABLE;
    }

    return ReceiverAvailability.UNAVAILABLE;
  }

  private void postToMain(Runnable runnable) {
    handler.post(runnable);
  }

  @JavascriptInterface
  @org.xwalk.core.JavascriptInterface
  public void addReceiverActionListener(int listenerId) {
    this.receiverActionListeners.add(listenerId);
  }

  public List<Integer> getReceiverActionListeners() {
    return this.receiverActionListeners;
  }

  @JavascriptInterface
  @org.xwalk.core.JavascriptInterface
  public void initialize(final String apiConfigString, int unused) {
    // The work is posted to the main looper, so apiConfig is written and the first report sent on
    // that thread, whichever thread the script call came in on.
    postToMain(new Runnable() {
      @Override public void run() {
        apiConfig = ApiConfig.from(new ExceptionPrintingJSONObject(apiConfigString));
        notifyReceiverListener();
      }
    });
  }

  public void notifyReceiverListener() {
    if (apiConfig == null) {
      return;
    }

    jsListenerHandler.call(apiConfig.getReceiverListener(), getReceiverAvailability().name());
  }

  public void onDestroy() {

  }

  public void onPause() {

  }

  public void onResume() {

  }

  @JavascriptInterface
  @org.xwalk.core.JavascriptInterface
  public void removeReceiverActionListener(int listenerId) {
    // Integer.valueOf selects remove(Object). An int argument such as remove(3) would drop the
    // element at index 3, while this call drops the first entry equal to 3.
    this.receiverActionListeners.remove(Integer.valueOf(listenerId));
  }

  public enum ReceiverAvailability {
    AVAILABLE,
    UNAVAILABLE
  }
}
