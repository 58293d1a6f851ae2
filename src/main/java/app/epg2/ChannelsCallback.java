/*
 * Receives the result of one channel-list request and passes it, on the main thread, to every
 * listener that is still reachable. On failure it logs a summary and reports it. On success it
 * converts the channel vector, caches it on the manager, then notifies. In both cases the callback
 * unregisters afterwards, so the next loadChannels starts a new request.
 */
package app.epg2;

import app.analytics.ServiceOperation;
import app.assets.ResultReporter;
import app.epg.ChannelGuide;
import app.epg.ChannelItem;
import app.model.ResultSummary;

import com.alvavia.mint.console.framework.result.Result;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

final class ChannelsCallback extends BaseCallback {

  /**
   * Listeners are held weakly, and any that are collected before the result arrives are skipped
   * silently.
   */
  private final List<WeakReference<ChannelGuide.Listener>> listeners = new ArrayList<>();

  ChannelsCallback(EpgManager manager, CacheKey cacheKey) {
    super(manager, cacheKey);
  }

  final void addListener(ChannelGuide.Listener listener) {
    listeners.add(new WeakReference<>(listener));
  }

  @Override
  public final void onGetChannelsFailed(Result result) {
    // The summary is built and logged on the calling thread; only delivery to listeners is posted.
    final ResultSummary summary = ResultReporter.wrapAndLog(result, ServiceOperation.EPG_GET_CHANNELS);
    handler.post(
        new Runnable() {
          @Override
          public final void run() {
            for (WeakReference<ChannelGuide.Listener> weak : listeners) {
              ChannelGuide.Listener listener = weak.get();
              if (listener != null) {
                listener.onChannelsError(summary);
              }
            }
            unregister();
          }
        });
  }

  @Override
  public final void onGetChannelsSucceeded() {
    // Channels are converted before posting; the cached array is set on the main thread, where
    // loadChannels reads it.
    final ChannelItem[] channels = ChannelItem.fromVector(getChannels(), manager.context);
    handler.post(
        new Runnable() {
          @Override
          public final void run() {
            // Set before notifying so a listener that calls loadChannels again is answered from the
            // cache.
            manager.channels = channels;
            for (WeakReference<ChannelGuide.Listener> weak : listeners) {
              ChannelGuide.Listener listener = weak.get();
              if (listener != null) {
                listener.onChannelsLoaded(channels);
              }
            }
            // After success the cache is filled, so later loadChannels calls return at once and do
            // not look for this pending entry.
            unregister();
          }
        });
  }
}
