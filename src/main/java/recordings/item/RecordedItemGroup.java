/*
 * Groups a folder's or series' recordings into one list entry and counts how many of them are
 * fully recorded. Opening it shows a series page with the recordings and an active filter. Its
 * action confirms folder deletion, or for other types presents delete options for the first
 * recording's program. The name prefers the folder's name over the first recording's title, while
 * the status prefers the first recording's status over the folder's.
 */
package recordings.item;

import android.content.Context;

import lookup.ChannelLookup;
import app.epg.ChannelItem;
import app.epg.view.ItemPresenter;
import app.fragments.BottomSheetFragment;
import app.fragments.RootPage;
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
import app.util.StringUtils;
import recordings.RecordingsContainer;
import recordings.SeriesRecordingsFragment;

public final class RecordedItemGroup extends RecordingGroupItem {

    public final int recordedCount;

    public RecordedItemGroup(
            RecordingItem folder,
            Recording2[] recordings,
            ChannelLookup<ChannelItem> channelLookup,
            RecordingFilter filter,
            RecordingSort sortOrder
    ) {
        super(folder, recordings, channelLookup, filter, sortOrder);
        // Counts STATUS_RECORDED entries over all recordings, including any the filter hides; for
        // example, two recorded and one failed give 2.
        int count = 0;
        for (Recording2 program : recordings) {
            if (program.recording.status == RecordingStatus.STATUS_RECORDED) {
                count++;
            }
        }
        recordedCount = count;
    }

    @Override
    public ItemPresenter<? extends RootPage> createTask(RecordingItem[] folders) {
        // An empty group opens nothing, and callers such as FolderPresenter then skip loading.
        if (recordings.length == 0) {
            return null;
        }

        return new SeriesRecordingsFragment.SeriesBuilder()
                .setSeriesEnvelope(folder)
                .setRecordingList(recordings)
                .setFolderList(folders)
                .setFilterAvailable(true)
                .setFilterType(filter)
                .setSortType(sortOrder);
    }

    @Override
    public void performAction(RecordingsContainer container) {
        if (folder.type == RecordingType.FOLDER) {
            Context context = container.getContext();
            if (context == null) {
                return;
            }

            CreateCancelDialog dialog = new CreateCancelDialog(context);
            dialog.recording = folder;
            // The dialog receives only the ids the filter does not hide.
            dialog.recordingIds = recordingIds;
            dialog.deleteOption = DeleteAction.DELETE_FOLDER;
            dialog.messageFactory = RecordingViewType.LIST;
            dialog.show();
        } else {
            // Non-folder groups present the delete-options sheet, built from the first recording's
            // brief plus the group's visible ids.
            container.present((BottomSheetFragment) new DeleteOptionsFragment.Builder()
                    .withProgramBrief(firstRecording.brief)
                    .withRecording(folder)
                    .withNestedRecordingIds(recordingIds)
                    .withMessageFactory(RecordingViewType.LIST)
                    .build());
        }
    }

    @Override
    public String getName() {
        String name = folder.name;
        if (StringUtils.isNotEmpty(name)) {
            return name;
        }
        // A folder with an empty name falls back to the first recording's title.
        return firstRecording.brief.title;
    }

    @Override
    public RecordingStatus getStatus() {
        // Without a first recording, the folder's own status is used.
        return (firstRecording == null ? folder : firstRecording.recording).status;
    }

    public RecordingFilter getFilter() {
        return filter;
    }
}
