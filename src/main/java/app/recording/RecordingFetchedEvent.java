package app.recording;

import app.config.Event2;
import app.pvr.model.RecordingItem;

/**
 * Event which will get fired when the {@link RecordingItem} of the program of the current
 * {@link ContentParams} is updated.
 */
public final class RecordingFetchedEvent extends Event2 {
    /**
     * May be null: the failed fetch path publishes this event without a recording.
     */
    final RecordingItem recording;

    /**
     * Constructs a new instance of {@link RecordingFetchedEvent}.
     *
     * @param recording the newly fetched {@link RecordingItem}.
     */
    public RecordingFetchedEvent(RecordingItem recording) {
        this.recording = recording;
    }
}
