/*
 * Callback contract for the channel guide. loadChannels reports through Listener, and
 * setChannelFavorite reports through Loader with the channel id and requested flag.
 */
package app.epg;

import app.model.ResultSummary;

public interface ChannelGuide {

      interface Loader {

        /**
         * Receives the same id and favorite flag that were passed to setChannelFavorite.
         */
        void onChannelUpdated(long id, boolean favorite);

        /**
         * Also carries the requested flag, so a caller can revert its local state.
         */
        void onChannelUpdateError(long id, boolean favorite, ResultSummary summary);
      }

      interface Listener {

        void onChannelsLoaded(ChannelItem[] channels);

        void onChannelsError(ResultSummary summary);
      }

      EpgWindow getEpgWindow();
      RatingSystem2[] getRatingSystems();
      void loadChannels(Listener listener);
      void setChannelFavorite(long channelId, boolean favorite, Loader callback);
}
