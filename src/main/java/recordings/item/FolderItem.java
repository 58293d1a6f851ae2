/*
 * List entry for a folder known only by its name, carrying a set of recording ids. It opens no
 * page, performs no action and has no recording, artwork or thumbnail. Its equality follows the
 * name alone.
 */
package recordings.item;

import app.epg.view.ItemPresenter;
import app.fragments.RootPage;
import app.image.ImageSource;
import app.pvr.model.Recording2;
import app.pvr.model.RecordingItem;
import app.pvr.model.RecordingStatus;
import app.pvr.model.RecordingType;
import app.util.ArrayUtils;
import recordings.RecordingsContainer;

public final class FolderItem implements ListItem {
    public final long[] recordingIds;
    private final String name;

    public FolderItem(String folderName, long[] ids) {
        name = folderName;
        recordingIds = ids;
    }

    @Override
    public long getId() {
        return 0;
    }

    @Override
    public ItemPresenter<? extends RootPage> createTask(RecordingItem[] folders) {
        return null;
    }

    @Override
    public void performAction(RecordingsContainer container) {}

    @Override
    public String getName() {
        return name;
    }

    @Override
    public long getTime() {
        // Returns the largest long, which is greater than any real end time.
        return Long.MAX_VALUE;
    }

    @Override
    public RecordingStatus getStatus() {
        return RecordingStatus.STATUS_NONE;
    }

    @Override
    public long getPosition() {
        return 0;
    }

    /**
     * Two entries with equal names are equal whatever their ids, matching hashCode.
     */
    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof FolderItem)) {
            return false;
        }
        FolderItem other = (FolderItem) that;
        return name.equals(other.name);
    }

    @Override
    public RecordingType getType() {
        return RecordingType.FOLDER;
    }

    @Override
    public Recording2 getRecording() {
        return null;
    }

    @Override
    public ImageSource getArtwork() {
        return null;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public ImageSource getThumbnail() {
        return null;
    }

    @Override
    public long[] getRecordingIds() {
        // Returns an empty array; the ids given to the constructor are reached through the public
        // recordingIds field instead.
        return ArrayUtils.EMPTY_LONGS;
    }
}
