package app.recording;

import app.config.Event2;

/**
 * Event which will be fired when a recording is deleted.
 */
public final class RecordingDeletedEvent extends Event2 {
    /**
     * The program id of the deleted recording.
     */
    final long programId;
    public final long recordingId;

    /**
     * Constructs a new instance of {@link RecordingDeletedEvent}.
     *
     * @param programId the id of the program that had its recording removed.
     * @param recordingId the id of the deleted recording.
     */
    public RecordingDeletedEvent(long programId, long recordingId) {
        this.programId = programId;
        this.recordingId = recordingId;
    }
}
