package app.recording;

import app.config.Event2;
import app.pvr.model.RecordingItem;

/**
 * Event which will be fired when a recording for a given program is created.
 */
public final class RecordingCreatedEvent extends Event2 {
    /**
     * Despite its name, RecordingController fills this with the program id, not a channel id.
     */
    final long channelId;
    final RecordingItem recording;

    /**
     * Constructs a new instance of {@link RecordingCreatedEvent}.
     *
     * @param channelId the id of the program that had its recording created.
     * @param recording the newly created {@link RecordingItem}.
     */
    public RecordingCreatedEvent(long channelId, RecordingItem recording) {
        this.channelId = channelId;
        this.recording = recording;
    }
}
