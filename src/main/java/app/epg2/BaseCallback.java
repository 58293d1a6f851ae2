/*
 * Base for EPG callbacks: construction registers the callback under its key in the manager's
 * pending map and in the shared static list. unregister removes both entries once a request
 * finishes.
 */
package app.epg2;

import android.os.Handler;
import android.os.Looper;

import com.alvavia.mint.console.framework.epg.EPGCallbackInterface;

class BaseCallback extends EPGCallbackInterface {

  protected final Handler handler = new Handler(Looper.getMainLooper());
  protected final EpgManager manager;
  private final Object key;

  BaseCallback(EpgManager manager, Object key) {
    this.manager = manager;
    this.key = key;
    manager.pending.put(key, this);
    EpgManager.callbacks.add(this);
  }

  protected final void unregister() {
    EpgManager.callbacks.remove(this);
    manager.pending.remove(key);
  }
}
