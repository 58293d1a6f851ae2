// Stand-in for the Cast SDK's MediaInfo: what a receiver is asked to play.
package com.google.android.gms.cast;

import org.json.JSONObject;

import java.util.List;

public final class MediaInfo {

    public static final int STREAM_TYPE_NONE = 0;
    public static final int STREAM_TYPE_BUFFERED = 1;
    public static final int STREAM_TYPE_LIVE = 2;
    public static final long UNKNOWN_DURATION = -1L;

    private final String contentId;
    private String contentType;
    private int streamType = STREAM_TYPE_NONE;
    private MediaMetadata metadata;
    private long streamDuration = UNKNOWN_DURATION;
    private List<MediaTrack> mediaTracks;
    private JSONObject customData;

    MediaInfo(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public int getStreamType() {
        return streamType;
    }

    /**
     * Always UNKNOWN_DURATION here, since this Builder has no setStreamDuration, which the Cast
     * SDK's Builder has.
     */
    public long getStreamDuration() {
        return streamDuration;
    }

    /**
     * Always null here, since this Builder has no setMediaTracks, which the Cast SDK's Builder
     * has.
     */
    public List<MediaTrack> getMediaTracks() {
        return mediaTracks;
    }

    public JSONObject getCustomData() {
        return customData;
    }

    public static class Builder {
        private final MediaInfo mediaInfo;

        public Builder(String contentId) {
            if (contentId == null || contentId.isEmpty()) {
                throw new IllegalArgumentException("contentId cannot be empty");
            }
            mediaInfo = new MediaInfo(contentId);
        }

        public Builder setContentType(String contentType) {
            mediaInfo.contentType = contentType;
            return this;
        }

        public Builder setStreamType(int streamType) {
            mediaInfo.streamType = streamType;
            return this;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            mediaInfo.metadata = metadata;
            return this;
        }

        public Builder setCustomData(JSONObject customData) {
            mediaInfo.customData = customData;
            return this;
        }

        public MediaInfo build() {
            return mediaInfo;
        }
    }
}
