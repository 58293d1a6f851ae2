package app.recording;

import app.config.Event2;
import app.pvr.model.RecordingItem;

/**
 * Event which will be fired when a recording for a given program is created.
 */
public final class RecordingCreatedEvent extends Event2 {
    /**
     * The program id of the created recording.
     */
    final long programId;
    final RecordingItem recording;

    /**
     * Constructs a new instance of {@link RecordingCreatedEvent}.
     *
     * @param programId the id of the program that had its recording created.
     * @param recording the newly created {@link RecordingItem}.
     */
    public RecordingCreatedEvent(long programId, RecordingItem recording) {
        this.programId = programId;
        this.recording = recording;
    }
}
