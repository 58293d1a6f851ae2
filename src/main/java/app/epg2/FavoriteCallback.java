/*
 * Receives the result of one favorite change for a channel and reports it on the main thread to
 * the loaders that are still reachable, passing back the channel id and favorite flag from its
 * key. On success it also drops the manager's cached channel list and starts a channel refetch
 * with no listeners, so that the cache is refilled. The callback unregisters after notifying.
 */
package app.epg2;

import app.analytics.ServiceOperation;
import app.assets.ResultReporter;
import app.epg.ChannelGuide;
import app.model.ResultSummary;

import com.alvavia.mint.console.framework.epg.MintEPG;
import com.alvavia.mint.console.framework.result.Result;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

final class FavoriteCallback extends BaseCallback {

  /**
   * The key also supplies the channel id and flag that are reported to listeners.
   */
  private final ProfileListPage channel;
  private final List<WeakReference<ChannelGuide.Loader>> listeners;

  FavoriteCallback(EpgManager manager, ProfileListPage channel) {
    super(manager, channel);
    this.channel = channel;
    this.listeners = new ArrayList<>();
  }

  final void addListener(ChannelGuide.Loader loader) {
    listeners.add(new WeakReference<>(loader));
  }

  @Override
  public final void onSetChannelFavoriteFailed(Result result) {
    final ResultSummary summary =
        ResultReporter.wrapAndLog(result, ServiceOperation.EPG_SET_CHANNEL_FAVORITE);
    handler.post(
        new Runnable() {
          @Override
          public final void run() {
            for (WeakReference<ChannelGuide.Loader> weak : listeners) {
              ChannelGuide.Loader listener = weak.get();
              if (listener != null) {
                listener.onChannelUpdateError(channel.channelId, channel.favorite, summary);
              }
            }
            unregister();
          }
        });
  }

  @Override
  public final void onSetChannelFavoriteSucceeded() {
    handler.post(
        new Runnable() {
          @Override
          public final void run() {
            // Clears the cached channel list so loadChannels no longer serves it, then refetches
            // unless a channel request is already pending.
            manager.channels = null;

            CacheKey key = new CacheKey();
            ChannelsCallback existing = (ChannelsCallback) manager.pending.get(key);
            if (existing == null) {
              // This ChannelsCallback has no listeners; its only effect on success is to store the
              // fetched array in manager.channels.
              MintEPG.beginGetChannels(new ChannelsCallback(manager, key));
            }

            // Loaders hear of the update after the refetch has started, not after it completes.
            for (WeakReference<ChannelGuide.Loader> weak : listeners) {
              ChannelGuide.Loader listener = weak.get();
              if (listener != null) {
                listener.onChannelUpdated(channel.channelId, channel.favorite);
              }
            }
            unregister();
          }
        });
  }
}
