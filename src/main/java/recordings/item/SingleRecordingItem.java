/*
 * List entry for one recording and its channel. Id, time, status and type come from the recording,
 * and its position is the program id. Opening it always yields a content-details builder, and its
 * action confirms deleting this single recording. Equality and hash follow the wrapped recording.
 */
package recordings.item;

import android.content.Context;

import app.details.ContentDetailsActivity;
import app.epg.ChannelItem;
import app.epg.view.ItemPresenter;
import app.fragments.RootPage;
import app.image.ImageSource;
import app.pvr.model.Recording2;
import app.pvr.model.RecordingStatus;
import app.pvr.model.RecordingType;
import app.recording.ui.CreateCancelDialog;
import app.recording2.DeleteAction;
import app.recording2.RecordingViewType;
import app.util.StringUtils;
import recordings.RecordingsContainer;

public final class SingleRecordingItem implements ListItem {
    public final Recording2 recording;
    private final long[] recordingIds;
    private final ChannelItem channel;

    public SingleRecordingItem(Recording2 program, ChannelItem lookupChannel) {
        recording = program;
        channel = lookupChannel;
        // Holds just this recording's id, built once at construction.
        recordingIds = new long[] { program.recording.id };
    }

    @Override
    public long getId() {
        return recording.recording.id;
    }

    @Override
    public ItemPresenter<? extends RootPage> createTask(app.pvr.model.RecordingItem[] folders) {
        // The folder list is not used; every single recording opens the same details builder.
        return new ContentDetailsActivity.ActivityBuilder();
    }

    @Override
    public void performAction(RecordingsContainer container) {
        Context context = container.getContext();
        // Without a context the dialog cannot be built, so nothing happens.
        if (context == null) {
            return;
        }

        CreateCancelDialog dialog = new CreateCancelDialog(context);
        dialog.program = recording.brief;
        dialog.recording = recording.recording;
        dialog.deleteOption = DeleteAction.SINGLE_RECORDING;
        dialog.messageFactory = RecordingViewType.LIST;
        dialog.show();
    }

    @Override
    public String getName() {
        // Prefers the recording's own name and falls back to the program title when that name is
        // empty.
        String name = recording.recording.name;
        if (StringUtils.isNotEmpty(name)) {
            return name;
        }
        return recording.brief.title;
    }

    @Override
    public long getTime() {
        return recording.recording.endMillis;
    }

    @Override
    public RecordingStatus getStatus() {
        return recording.recording.status;
    }

    @Override
    public long getPosition() {
        return recording.brief.programId;
    }

    @Override
    public RecordingType getType() {
        return recording.recording.type;
    }

    @Override
    public Recording2 getRecording() {
        return recording;
    }

    @Override
    public ImageSource getArtwork() {
        return recording.brief.getProgramRef();
    }

    @Override
    public ImageSource getThumbnail() {
        // The channel is null when the lookup had no match, which gives no thumbnail.
        if (channel == null) {
            return null;
        }
        return channel.getLogo();
    }

    @Override
    public long[] getRecordingIds() {
        return recordingIds;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof SingleRecordingItem)) {
            return false;
        }
        SingleRecordingItem other = (SingleRecordingItem) that;
        // Entries are equal when their wrapped recordings are equal, matching hashCode.
        return recording.equals(other.recording);
    }

    @Override
    public int hashCode() {
        return recording.hashCode();
    }
}
