/*
 * Holds per-session EPG state: the cached channel array, which is null until loaded or after a
 * favorite change, and the pending requests keyed by request. The static list of live callbacks is
 * shared by all managers.
 */
package app.epg2;

import android.content.Context;

import app.epg.ChannelItem;

import com.alvavia.mint.console.framework.epg.EPGCallbackInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EpgManager {

  static final List<EPGCallbackInterface> callbacks = new ArrayList<>();

  final Map<Object, BaseCallback> pending = new HashMap<>();

  final Context context;
  ChannelItem[] channels;

  public EpgManager(Context context) {
    this.context = context;
  }
}
