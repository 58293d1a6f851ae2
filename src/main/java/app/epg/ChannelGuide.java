package app.epg;

import app.model.ResultSummary;

/**
 * Listener gets results for the whole guide, while Loader callbacks are tied to a single channel
 * id.
 */
public interface ChannelGuide {

      interface Loader {

        void onChannelUpdated(long id, boolean nextPage);

        void onProgramsLoaded(long id, boolean nextPage, ResultSummary summary);
      }

      interface Listener {

        void onChannelsLoaded(ChannelItem[] channels);

        void onProgramLoaded(ResultSummary summary);
      }

      EpgWindow getWindow();
      RatingSystem2[] getTabs();
      void setListener(Listener listener);
      void loadPrograms(long channelId, boolean nextPage, Loader callback);
}
