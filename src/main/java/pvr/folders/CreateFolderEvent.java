/*
 * Event carrying the name of a folder to create and the recording ids to put in it, published by
 * CreateFolderDialog.
 */
package pvr.folders;

import app.config.Event2;

public final class CreateFolderEvent extends Event2 {
    public final String folderName;
    public final long[] recordingIds;

    public CreateFolderEvent(String folderName, long[] recordingIds) {
        this.folderName = folderName;
        this.recordingIds = recordingIds;
    }
}
