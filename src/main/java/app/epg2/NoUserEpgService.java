package app.epg2;

import app.epg.ChannelGuide;
import app.epg.EpgWindow;
import app.epg.RatingSystem2;
import app.model.ResultSummary;

import com.alvavia.mint.console.framework.result.ResultCode;

/**
 * Channel guide used when no user is signed in: every request fails at once with NoCurrentUser and
 * reads return empty values.
 */
public final class NoUserEpgService implements ChannelGuide {

  @Override
  public final EpgWindow getWindow() {
    return new EpgWindow();
  }

  @Override
  public final void loadPrograms(long channelId, boolean favorite, Loader listener) {
    ResultSummary summary = new ResultSummary(ResultCode.NoCurrentUser);
    listener.onProgramsLoaded(channelId, favorite, summary);
  }

  @Override
  public final void setListener(Listener listener) {
    ResultSummary summary = new ResultSummary(ResultCode.NoCurrentUser);
    listener.onProgramLoaded(summary);
  }

  @Override
  public final RatingSystem2[] getTabs() {
    return new RatingSystem2[0];
  }
}
