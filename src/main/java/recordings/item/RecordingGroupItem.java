/*
 * Base for list entries that stand for a folder's set of recordings. The constructor sorts the
 * recordings in place by status and end time and picks the first as the representative. It also
 * collects the ids of the recordings the filter does not hide. Time, position, artwork and
 * thumbnail come from that first recording, with fallbacks for an empty group. Id, type and
 * equality come from the folder.
 */
package recordings.item;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import lookup.ChannelLookup;
import app.epg.ChannelItem;
import app.image.ImageSource;
import app.pvr.model.Recording2;
import app.pvr.model.RecordingItem;
import app.pvr.model.RecordingStatus;
import app.pvr.model.RecordingType;
import app.recording2.RecordingFilter;
import app.recording2.RecordingSort;
import app.util.ArrayUtils;

public abstract class RecordingGroupItem implements ListItem {
    /**
     * Orders first by RecordingSort.compareStatuses; on a tie, in-progress and recorded items go
     * by ascending end time and all others by descending end time, the direction taken from the
     * left status. For example, recorded items ending at 100 and 200 sort as 100 then 200, while
     * items of other statuses sort as 200 then 100.
     */
    private static final Comparator<Recording2> RECORDING_ORDER = new Comparator<Recording2>() {
        @Override
        public int compare(Recording2 left, Recording2 right) {
            RecordingStatus status = left.recording.status;
            int result = RecordingSort.compareStatuses(status, right.recording.status);
            if (result != 0) {
                return result;
            }
            long leftTime = left.recording.endMillis;
            long rightTime = right.recording.endMillis;
            if (status == RecordingStatus.STATUS_IN_PROGRESS
                    || status == RecordingStatus.STATUS_RECORDED) {
                return RecordingSort.compareLongs(leftTime, rightTime);
            }
            return RecordingSort.compareLongs(rightTime, leftTime);
        }
    };
    private final ChannelLookup<ChannelItem> channelLookup;

    protected final Recording2[] recordings;
    protected final Recording2 firstRecording;
    protected final long[] recordingIds;
    protected final RecordingFilter filter;
    protected final RecordingItem folder;
    protected final RecordingSort sortOrder;

    public RecordingGroupItem(
            RecordingItem folder,
            Recording2[] recordings,
            ChannelLookup<ChannelItem> channelLookup,
            RecordingFilter filter,
            RecordingSort sortOrder
    ) {
        this.folder = folder;
        // Sorts the caller's array itself, so whoever passed it sees the new order too.
        Arrays.sort(recordings, RECORDING_ORDER);
        this.recordings = recordings;
        this.channelLookup = channelLookup;
        this.filter = filter;
        this.sortOrder = sortOrder;

        Recording2 recording;
        if (recordings.length == 0) {
            recording = null;
        } else {
            recording = recordings[0];
            // A restricted first recording is replaced by recording.withFlag(false) for
            // firstRecording only; the recordings array keeps the original entry.
            if (recording.brief.restricted) {
                recording = recording.withFlag(false);
            }
        }
        firstRecording = recording;

        List<Long> allIds = new ArrayList<>();
        for (Recording2 program : recordings) {
            // Ids follow the sorted order and skip recordings the filter hides, so getRecordingIds
            // can be shorter than getRecordings.
            if (!filter.isHidden(program, channelLookup)) {
                allIds.add(program.recording.id);
            }
        }
        recordingIds = ArrayUtils.toLongArray(allIds);
    }

    @Override
    public final long getId() {
        return folder.id;
    }

    @Override
    public final long getTime() {
        if (firstRecording == null) {
            // An empty group reports the largest long as its time.
            return Long.MAX_VALUE;
        }
        return firstRecording.recording.endMillis;
    }

    @Override
    public final long getPosition() {
        if (firstRecording == null) {
            return 0;
        }
        return firstRecording.brief.programId;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        // Any two group subclasses over equal folders compare equal, for example a failed group
        // and a recorded group of the same folder.
        if (!(that instanceof RecordingGroupItem)) {
            return false;
        }
        RecordingGroupItem other = (RecordingGroupItem) that;
        return folder.equals(other.folder);
    }

    @Override
    public final RecordingType getType() {
        return folder.type;
    }

    @Override
    public final Recording2 getRecording() {
        return null;
    }

    @Override
    public ImageSource getArtwork() {
        if (firstRecording == null) {
            return null;
        }
        return firstRecording.brief.getProgramRef();
    }

    @Override
    public int hashCode() {
        return folder.hashCode();
    }

    @Override
    public ImageSource getThumbnail() {
        if (firstRecording == null) {
            return null;
        }
        ChannelItem channel = channelLookup.get(firstRecording.brief.channelId);
        // A channel missing from the lookup gives no thumbnail.
        if (channel == null) {
            return null;
        }
        return channel.getLogo();
    }

    @Override
    public final long[] getRecordingIds() {
        return recordingIds;
    }

    public final Recording2[] getRecordings() {
        return recordings;
    }
}
