/*
 * List entry for a series or folder known only as a RecordingItem, without its recordings. Opening
 * it builds a series page from that item, the target folders, the filter and the sort order. Its
 * action either confirms deleting a folder or presents delete options for other types. Id, name,
 * time, status and type all come from the wrapped item, and it has no recording ids, recording or
 * images.
 */
package recordings.item;

import android.content.Context;

import app.epg.view.ItemPresenter;
import app.fragments.BottomSheetFragment;
import app.fragments.RootPage;
import app.image.ImageSource;
import app.pvr.model.Recording2;
import app.pvr.model.RecordingItem;
import app.pvr.model.RecordingStatus;
import app.pvr.model.RecordingType;
import app.recording.ui.CreateCancelDialog;
import app.recording.ui.DeleteOptionsFragment;
import app.recording2.DeleteAction;
import app.recording2.RecordingFilter;
import app.recording2.RecordingSort;
import app.recording2.RecordingViewType;
import app.util.ArrayUtils;
import recordings.RecordingsContainer;
import recordings.SeriesRecordingsFragment;

public final class ProgramItem implements ListItem {
    private final RecordingItem folder;
    private final RecordingFilter filter;
    private final RecordingSort sortOrder;

    public ProgramItem(RecordingItem seriesFolder, RecordingFilter filterType, RecordingSort sortType) {
        folder = seriesFolder;
        filter = filterType;
        sortOrder = sortType;
    }

    @Override
    public long getId() {
        return folder.id;
    }

    @Override
    public ItemPresenter<? extends RootPage> createTask(RecordingItem[] folders) {
        // Unlike RecordedItemGroup and FailedItemGroup, this sets no recording list and no
        // filter-availability flag.
        return new SeriesRecordingsFragment.SeriesBuilder()
                .setSeriesEnvelope(folder)
                .setFolderList(folders)
                .setFilterType(filter)
                .setSortType(sortOrder);
    }

    @Override
    public void performAction(RecordingsContainer container) {
        // Folders get a confirmation dialog with DELETE_FOLDER; every other type gets the
        // delete-options bottom sheet.
        if (folder.type == RecordingType.FOLDER) {
            Context context = container.getContext();
            // Without a context no dialog can be built, so the action is dropped.
            if (context == null) {
                return;
            }
            CreateCancelDialog dialog = new CreateCancelDialog(context);
            dialog.recording = folder;
            // An empty id array is passed because this entry holds no recordings.
            dialog.recordingIds = ArrayUtils.EMPTY_LONGS;
            dialog.deleteOption = DeleteAction.DELETE_FOLDER;
            dialog.messageFactory = RecordingViewType.LIST;
            dialog.show();
        } else {
            container.present((BottomSheetFragment) new DeleteOptionsFragment.Builder()
                    .withRecording(folder)
                    .withNestedRecordingIds(ArrayUtils.EMPTY_LONGS)
                    .withMessageFactory(RecordingViewType.LIST)
                    .build());
        }
    }

    @Override
    public String getName() {
        return folder.name;
    }

    @Override
    public long getTime() {
        // The time used for this entry is the wrapped item's end time.
        return folder.endMillis;
    }

    @Override
    public RecordingStatus getStatus() {
        return folder.status;
    }

    @Override
    public long getPosition() {
        return 0;
    }

    @Override
    public RecordingType getType() {
        return folder.type;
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
    public ImageSource getThumbnail() {
        return null;
    }

    @Override
    public long[] getRecordingIds() {
        return ArrayUtils.EMPTY_LONGS;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof ProgramItem)) {
            return false;
        }
        ProgramItem other = (ProgramItem) that;
        // Entries are equal when their wrapped RecordingItems are equal, matching hashCode.
        return folder.equals(other.folder);
    }

    @Override
    public int hashCode() {
        return folder.hashCode();
    }
}
