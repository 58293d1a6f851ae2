// Stand-in for the Cast SDK's MediaStatus: the receiver's playback status.
package com.google.android.gms.cast;

import org.json.JSONObject;

public final class MediaStatus {

    public static final long COMMAND_PAUSE = 1;
    public static final long COMMAND_SEEK = 2;
    public static final long COMMAND_SET_VOLUME = 4;
    public static final long COMMAND_TOGGLE_MUTE = 8;

    public static final int PLAYER_STATE_UNKNOWN = 0;
    public static final int PLAYER_STATE_IDLE = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_PAUSED = 3;
    public static final int PLAYER_STATE_BUFFERING = 4;

    public static final int IDLE_REASON_NONE = 0;
    public static final int IDLE_REASON_FINISHED = 1;
    public static final int IDLE_REASON_CANCELED = 2;
    public static final int IDLE_REASON_INTERRUPTED = 3;
    public static final int IDLE_REASON_ERROR = 4;

    private final MediaInfo mediaInfo;
    private final long supportedMediaCommands;
    int playerState = PLAYER_STATE_IDLE;
    int idleReason = IDLE_REASON_NONE;
    long streamPosition;
    double playbackRate = 1.0;
    /**
     * The list of active track ids starts empty here, whereas the Cast SDK's getActiveTrackIds can
     * give null when no tracks are active.
     */
    long[] activeTrackIds = new long[0];
    JSONObject customData;

    public MediaStatus(MediaInfo mediaInfo, long supportedMediaCommands) {
        this.mediaInfo = mediaInfo;
        this.supportedMediaCommands = supportedMediaCommands;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public boolean isMediaCommandSupported(long mediaCommand) {
        return (supportedMediaCommands & mediaCommand) != 0;
    }

    public int getPlayerState() {
        return playerState;
    }

    public int getIdleReason() {
        return idleReason;
    }

    public long getStreamPosition() {
        return streamPosition;
    }

    public double getPlaybackRate() {
        return playbackRate;
    }

    public long[] getActiveTrackIds() {
        return activeTrackIds;
    }

    public JSONObject getCustomData() {
        return customData;
    }
}
