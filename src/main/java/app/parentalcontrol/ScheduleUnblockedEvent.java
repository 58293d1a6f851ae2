package app.parentalcontrol;

import app.config.Event2;

/**
 * Posted when a {@link app.epg.ProgramItem} is unblocked from parental controls.
 */
public final class ScheduleUnblockedEvent extends Event2 {

    @SuppressWarnings("UnusedDeclaration")
    public final long scheduleId;

    @SuppressWarnings("UnusedDeclaration")
    public final boolean restricted;

    /**
     * Published by both the program and recording unlock paths, with the entity id from the
     * callback as scheduleId.
     */
    public ScheduleUnblockedEvent(long scheduleId, boolean restricted) {
        this.scheduleId = scheduleId;
        this.restricted = restricted;
    }

}
