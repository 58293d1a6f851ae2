/*
 * Serves channel-guide calls for a signed-in session. It resolves the session's EpgManager and
 * answers from its cache when it can. Otherwise it starts or joins an asynchronous MintEPG request
 * whose callback later notifies listeners on the main thread. Requests are de-duplicated through
 * the manager's pending map, so callers that arrive together share one callback. With no manager,
 * listeners get a NoCurrentUser error synchronously.
 */
package app.epg2;

import app.epg.ChannelGuide;
import app.epg.EpgWindow;
import app.epg.RatingSystem2;
import app.model.ResultSummary;

import com.alvavia.mint.application.usersessionservice.SessionServices;
import com.alvavia.mint.application.usersessionservice.SessionServiceComponent;
import com.alvavia.mint.application.usersessionservice.UserSessionService;
import com.alvavia.mint.console.framework.epg.MintEPG;
import com.alvavia.mint.console.framework.result.ResultCode;

import java.math.BigInteger;

public final class EpgController extends SessionServiceComponent implements ChannelGuide {

  public EpgController(UserSessionService service, SessionServices binder) {
    super(service, binder);
  }

  @Override
  public final EpgWindow getEpgWindow() {
    // The session's data is only used while this binder is the active one.
    EpgProvider cache = service.binder != binder ? null : service.preferences;
    return cache == null ? new EpgWindow() : cache.epgCache;
  }

  @Override
  public final void setChannelFavorite(long channelId, boolean favorite, Loader listener) {
    EpgManager manager = service.getAuthService(binder);
    if (manager == null) {
      listener.onChannelUpdateError(channelId, favorite, new ResultSummary(ResultCode.NoCurrentUser));
      return;
    }

    ProfileListPage key = new ProfileListPage(channelId, favorite);
    // A pending callback stored under an equal key is reused, so a second caller is only added as
    // a listener and no second MintEPG call is made.
    FavoriteCallback existing = (FavoriteCallback) manager.pending.get(key);
    if (existing == null) {
      FavoriteCallback callback = new FavoriteCallback(manager, key);
      callback.addListener(listener);
      MintEPG.beginSetChannelFavorite(BigInteger.valueOf(channelId), favorite, callback);

    } else {
      existing.addListener(listener);
    }
  }

  @Override
  public final void loadChannels(Listener listener) {
    EpgManager manager = service.getAuthService(binder);
    if (manager == null) {
      listener.onChannelsError(new ResultSummary(ResultCode.NoCurrentUser));
      return;
    }
    // A cached list answers synchronously on the caller's thread, while a fetch answers later
    // through the main-thread handler.
    if (manager.channels != null) {
      listener.onChannelsLoaded(manager.channels);
      return;
    }

    // A fresh key is enough for the lookup because equality ignores the instance.
    CacheKey key = new CacheKey();
    ChannelsCallback existing = (ChannelsCallback) manager.pending.get(key);
    if (existing == null) {
      ChannelsCallback callback = new ChannelsCallback(manager, key);
      callback.addListener(listener);
      MintEPG.beginGetChannels(callback);

    } else {
      existing.addListener(listener);
    }
  }

  @Override
  public final RatingSystem2[] getRatingSystems() {
    // Same active-binder rule as getEpgWindow; otherwise no rating systems.
    RatingSystemsLoader loader = service.binder != binder ? null : service.sessionCache;
    // An inactive binder gets an empty array rather than null.
    return loader == null ? new RatingSystem2[0] : loader.ratingSystems;
  }
}
