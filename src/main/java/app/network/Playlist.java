package app.network;

import app.challenge.ChallengeInfo;
import app.epg.ProgramInfo;
import app.epg.ProgramItem;
import app.model.ResultSummary;

public interface Playlist {
    void loadChannelProgramBriefs(long startTime, long endTime, long channelId, PlaylistTracksListener listener);
    void loadProgramBriefs(long startTime, long endTime, PlaylistTracksListener listener);
    void loadCurrentProgram(long channelId, PlaylistAddListener listener);
    void loadProgramDetails(long scheduleId, PlaylistRemoveListener listener);
    void clearChannelAccessRestriction(long channelId, PlaylistStateListener listener);
    /**
     * The schedule and channel setters both take a ChallengeInfo and answer through
     * PlaylistStateListener, as do clearChannelAccessRestriction and clearScheduleAccessRestriction.
     */
    void setScheduleAccessRestriction(long scheduleId, boolean restricted, ChallengeInfo challengeInfo, PlaylistStateListener listener);
    /**
     * Cancelling matches the same track listener as the channel, plain and PVR brief loads.
     */
    void cancelProgramBriefRequests(PlaylistTracksListener listener);
    void loadProgramBriefsWithPvr(long startTime, long endTime, PlaylistTracksListener listener);
    void clearScheduleAccessRestriction(long scheduleId, PlaylistStateListener listener);
    void setChannelAccessRestriction(long channelId, boolean restricted, ChallengeInfo challengeInfo, PlaylistStateListener listener);

    interface PlaylistTracksListener {
        /**
         * The request's start time is passed back with its programs.
         */
        void onProgramsLoaded(long startTime, ProgramItem[] programs);
        void onProgramsError(ResultSummary summary);
    }

    interface PlaylistStateListener {
        void onAccessRestrictionSet(long id, boolean restricted);
        /**
         * This is the variant of onAccessRestrictionSet that also carries a ChallengeInfo.
         */
        void onAccessRestrictionChallenge(long id, boolean restricted, ChallengeInfo challengeInfo);
        void onAccessRestrictionError(ResultSummary error);
    }

    interface PlaylistAddListener {
        void onCurrentProgramLoaded(ProgramItem item, ProgramInfo info);
        void onCurrentProgramError(ResultSummary summary);
    }

    interface PlaylistRemoveListener {
        void onProgramDetailsLoaded(ProgramInfo info);
        void onProgramDetailsError(ResultSummary summary);
    }
}
