package app.recording;

import app.config.Event2;

/**
 * Event which will be fired when a recording is deleted.
 */
public final class RecordingDeletedEvent extends Event2 {
    /**
     * Despite its name, RecordingController fills this with the program id of the deleted
     * recording.
     */
    final long channelId;
    public final long recordingId;

    /**
     * Constructs a new instance of {@link RecordingDeletedEvent}.
     *
     * @param channelId the id of the program that had its recording removed.
     * @param recordingId the id of the deleted recording.
     */
    public RecordingDeletedEvent(long channelId, long recordingId) {
        this.channelId = channelId;
        this.recordingId = recordingId;
    }
}
