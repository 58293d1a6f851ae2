/*
 * Event carrying the folder to rename and its new name, published by RenameFolderDialog.
 */
package pvr.folders;

import app.config.Event2;
import app.pvr.model.RecordingItem;

public final class RenameFolderEvent extends Event2 {
    public final RecordingItem folder;
    public final String newName;

    public RenameFolderEvent(RecordingItem folder, String newName) {
        this.folder = folder;
        this.newName = newName;
    }
}
