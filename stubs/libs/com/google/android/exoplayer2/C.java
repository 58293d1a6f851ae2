// Stand-in for ExoPlayer 2.6's C (constants), only the members the player SDK uses.
package com.google.android.exoplayer2;

import java.util.UUID;

public final class C {
    public static final long TIME_END_OF_SOURCE = Long.MIN_VALUE;
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    public static final int INDEX_UNSET = -1;
    public static final int RESULT_END_OF_INPUT = -1;
    public static final int TRACK_TYPE_UNKNOWN = -1;
    public static final int TRACK_TYPE_AUDIO = 1;
    public static final int TRACK_TYPE_VIDEO = 2;
    public static final int TRACK_TYPE_TEXT = 3;
    public static final int SELECTION_REASON_UNKNOWN = 0;
    public static final int SELECTION_FLAG_DEFAULT = 1;
    public static final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

    private C() {
    }

    public static long usToMs(long timeUs) {
        return (timeUs == TIME_UNSET) ? TIME_UNSET : (timeUs / 1000);
    }
}
