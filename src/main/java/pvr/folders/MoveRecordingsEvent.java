/*
 * Event asking to move the given recordings into folderId. The move sheet sends 0 for the default
 * folder.
 */
package pvr.folders;

import app.config.Event2;

public final class MoveRecordingsEvent extends Event2 {
    public final long folderId;
    public final long[] recordingIds;

    public MoveRecordingsEvent(long folderId, long[] recordingIds) {
        this.folderId = folderId;
        this.recordingIds = recordingIds;
    }
}
