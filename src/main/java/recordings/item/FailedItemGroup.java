/*
 * Groups a folder's failed recordings into one list entry. It always uses the ALL filter and opens
 * a series page with the filter control turned off. Its action offers to clear the failed
 * recordings through a confirmation dialog. Its status is fixed to failed, and it has no artwork
 * or thumbnail.
 */
package recordings.item;

import lookup.ChannelLookup;
import app.epg.ChannelItem;
import app.epg.view.ItemPresenter;
import app.fragments.RootPage;
import app.image.ImageSource;
import app.pvr.model.Recording2;
import app.pvr.model.RecordingItem;
import app.pvr.model.RecordingStatus;
import app.recording.ui.CreateCancelDialog;
import app.recording2.DeleteAction;
import app.recording2.RecordingFilter;
import app.recording2.RecordingSort;
import app.recording2.RecordingViewType;
import android.content.Context;
import recordings.RecordingsContainer;
import recordings.SeriesRecordingsFragment;

public final class FailedItemGroup extends RecordingGroupItem {
    public FailedItemGroup(
            RecordingItem folder,
            Recording2[] recordings,
            ChannelLookup<ChannelItem> channelLookup,
            RecordingSort sortOrder
    ) {
        super(folder, recordings, channelLookup, RecordingFilter.ALL, sortOrder);
    }

    @Override
    public ItemPresenter<? extends RootPage> createTask(RecordingItem[] folders) {
        return new SeriesRecordingsFragment.SeriesBuilder()
                .setSeriesEnvelope(folder)
                .setRecordingList(recordings)
                .setFolderList(folders)
                .setFilterAvailable(false)
                .setFilterType(RecordingFilter.ALL)
                .setSortType(sortOrder);
    }

    @Override
    public void performAction(RecordingsContainer container) {
        // An empty group does nothing, since the dialog needs a first recording's program brief.
        if (recordings.length == 0) {
            return;
        }
        Context context = container.getContext();
        if (context == null) {
            return;
        }
        // After the base-class sort this is the first recording in RECORDING_ORDER, taken from the
        // array itself rather than the possibly flag-cleared firstRecording.
        Recording2 program = recordings[0];

        CreateCancelDialog dialog = new CreateCancelDialog(context);
        dialog.program = program.brief;
        dialog.recording = folder;
        dialog.recordingIds = recordingIds;
        // CLEAR_FAILED, with the group's visible ids, tells the dialog to clear the failed
        // recordings rather than delete the folder.
        dialog.deleteOption = DeleteAction.CLEAR_FAILED;
        dialog.messageFactory = RecordingViewType.LIST;
        dialog.show();
    }

    @Override
    public String getName() {
        return folder.name;
    }

    @Override
    public RecordingStatus getStatus() {
        return RecordingStatus.STATUS_FAILED;
    }

    @Override
    public ImageSource getArtwork() {
        return null;
    }

    @Override
    public ImageSource getThumbnail() {
        return null;
    }

    /**
     * Counts every recording in the group, whether or not the filter hides it.
     */
    public int getCount() {
        return recordings.length;
    }
}
