package app.parentalcontrol;

import app.config.Event2;

/**
 * Posted when a {@link app.epg.ChannelItem} is unblocked from parental controls.
 */
public final class ChannelUnblockedEvent extends Event2 {

    @SuppressWarnings("UnusedDeclaration")
    private final long channelId;

    @SuppressWarnings("UnusedDeclaration")
    private final boolean restricted;

    /**
     * channelId receives the entity id passed to the unblock callback; restricted is forwarded
     * unchanged.
     */
    public ChannelUnblockedEvent(long channelId, boolean restricted) {
        this.channelId = channelId;
        this.restricted = restricted;
    }

}
