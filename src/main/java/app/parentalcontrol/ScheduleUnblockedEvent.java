package app.parentalcontrol;

import app.config.Event2;

/**
 * Posted when a {@link app.epg.ProgramItem} is unblocked from parental controls.
 */
public final class ScheduleUnblockedEvent extends Event2 {

    @SuppressWarnings("UnusedDeclaration")
    public final long scheduleId;

    @SuppressWarnings("UnusedDeclaration")
    public final boolean pinEntered;

    /**
     * Published by both the program and recording unlock paths, with the playlist id from the
     * callback as scheduleId.
     */
    public ScheduleUnblockedEvent(long scheduleId, boolean pinEntered) {
        this.scheduleId = scheduleId;
        this.pinEntered = pinEntered;
    }

}
