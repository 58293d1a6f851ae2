package com.valsafen.android.internal.cast.chromecast.bridge.session.media;

import com.google.android.gms.cast.MediaStatus;

/**
 * Why the receiver's player is idle, from the Cast SDK's MediaStatus numbers.
 */
public enum IdleReason {
    NONE(MediaStatus.IDLE_REASON_NONE),
    FINISHED(MediaStatus.IDLE_REASON_FINISHED),
    CANCELED(MediaStatus.IDLE_REASON_CANCELED),
    INTERRUPTED(MediaStatus.IDLE_REASON_INTERRUPTED),
    ERROR(MediaStatus.IDLE_REASON_ERROR);

    private final int value;

    IdleReason(int value) {
        this.value = value;
    }

    /**
     * @return the reason with this number, or null for an unknown number.
     */
    public static IdleReason fromInt(int value) {
        for (IdleReason reason : values()) {
            if (reason.value == value) {
                return reason;
            }
        }
        return null;
    }
}
