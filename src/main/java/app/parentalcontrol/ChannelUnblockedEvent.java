package app.parentalcontrol;

import app.config.Event2;

/**
 * Posted when a {@link app.epg.ChannelItem} is unblocked from parental controls.
 */
public final class ChannelUnblockedEvent extends Event2 {

    @SuppressWarnings("UnusedDeclaration")
    private final long channelId;

    @SuppressWarnings("UnusedDeclaration")
    private final boolean pinEntered;

    /**
     * channelId receives the playlist id passed to the unblock callback; pinEntered is forwarded
     * unchanged.
     */
    public ChannelUnblockedEvent(long channelId, boolean pinEntered) {
        this.channelId = channelId;
        this.pinEntered = pinEntered;
    }

}
