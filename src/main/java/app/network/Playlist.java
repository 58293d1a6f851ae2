package app.network;

import app.challenge.ChallengeInfo;
import app.epg.ProgramInfo;
import app.epg.ProgramItem;
import app.model.ResultSummary;

public interface Playlist {
    void loadPlaylistRange(long id, long count, long size, PlaylistTracksListener listener);
    void loadPlaylistPage(long id, long page, PlaylistTracksListener listener);
    void addToPlaylist(long id, PlaylistAddListener listener);
    void removeFromPlaylist(long id, PlaylistRemoveListener listener);
    void getPlaylistState(long id, PlaylistStateListener listener);
    /**
     * Shuffle and repeat both take a ChallengeInfo and answer through PlaylistStateListener, as do
     * getPlaylistState and clearPlaylist.
     */
    void setPlaylistShuffle(long id, boolean enabled, ChallengeInfo challenge, PlaylistStateListener listener);
    /**
     * Subscribing uses the same track listener as range, page and reorder loads.
     */
    void subscribePlaylist(PlaylistTracksListener listener);
    void reorderPlaylist(long id, long order, PlaylistTracksListener listener);
    void clearPlaylist(long id, PlaylistStateListener listener);
    void setPlaylistRepeat(long id, boolean enabled, ChallengeInfo challenge, PlaylistStateListener listener);

    interface PlaylistTracksListener {
        /**
         * The playlist id is passed back with its tracks.
         */
        void onTracksLoaded(long id, ProgramItem[] tracks);
        void onTracksError(ResultSummary summary);
    }

    interface PlaylistStateListener {
        void onStateFlag(long id, boolean flag);
        /**
         * This is the variant of onStateFlag that also carries a ChallengeInfo.
         */
        void onStateFlagWithMode(long id, boolean flag, ChallengeInfo mode);
        void onStateError(ResultSummary error);
    }

    interface PlaylistAddListener {
        void onAddResult(ProgramItem item, ProgramInfo info);
        void onAddError(ResultSummary summary);
    }

    interface PlaylistRemoveListener {
        void onRemoveResult(ProgramInfo info);
        void onRemoveError(ResultSummary summary);
    }
}
