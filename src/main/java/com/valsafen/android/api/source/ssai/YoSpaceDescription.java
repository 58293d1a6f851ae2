package com.valsafen.android.api.source.ssai;

import com.valsafen.android.api.source.ssai.yospace.YoSpaceLogLevelConfiguration;

/**
 * Yospace server-side ad insertion of a source: the kind of stream and what the Yospace SDK logs.
 */
public class YoSpaceDescription extends SsaiDescription {

    private final StreamType streamType;
    private final YoSpaceLogLevelConfiguration logLevel;

    public YoSpaceDescription(StreamType streamType, YoSpaceLogLevelConfiguration logLevel) {
        super("yospace");
        this.streamType = streamType;
        this.logLevel = logLevel;
    }

    public StreamType getStreamType() {
        return streamType == null ? StreamType.LIVE : streamType;
    }

    /**
     * @return the log settings; all logging is off when none were given.
     */
    public YoSpaceLogLevelConfiguration getLogLevel() {
        return logLevel == null ? new YoSpaceLogLevelConfiguration(false, false, false, false, false, false) : logLevel;
    }
}
