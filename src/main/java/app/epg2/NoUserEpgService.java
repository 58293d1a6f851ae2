/*
 * Answers the channel-guide calls when no user is signed in. Each channel request gets an
 * immediate NoCurrentUser error on the caller's thread, and the getters return an empty window and
 * an empty rating array.
 */
package app.epg2;

import app.epg.ChannelGuide;
import app.epg.EpgWindow;
import app.epg.RatingSystem2;
import app.model.ResultSummary;

import com.alvavia.mint.console.framework.result.ResultCode;

public final class NoUserEpgService implements ChannelGuide {

  @Override
  public final EpgWindow getEpgWindow() {
    return new EpgWindow();
  }

  @Override
  public final void setChannelFavorite(long channelId, boolean favorite, Loader listener) {
    ResultSummary summary = new ResultSummary(ResultCode.NoCurrentUser);
    listener.onChannelUpdateError(channelId, favorite, summary);
  }

  @Override
  public final void loadChannels(Listener listener) {
    ResultSummary summary = new ResultSummary(ResultCode.NoCurrentUser);
    listener.onChannelsError(summary);
  }

  @Override
  public final RatingSystem2[] getRatingSystems() {
    return new RatingSystem2[0];
  }
}
