/*
 * Event carrying the ids of the recordings to delete; it is published when the batch delete dialog
 * is confirmed.
 */
package app.recording.ui;

import app.config.Event2;

/**
 * Recordings deletion request
 */
public final class DeleteRecordingsRequest extends Event2 {

    public final long[] recordingIds;

    public DeleteRecordingsRequest(final long[] recordingIds) {
        this.recordingIds = recordingIds;
    }
}
