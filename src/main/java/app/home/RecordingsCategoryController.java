/*
 * Shelf of the user's recordings. The first load requests recordings. The callback groups them
 * into standalone recordings and series folders, renders them, subscribes to further updates
 * through watchRecordings, and then tells the host. Update callbacks regroup and redraw without
 * notifying the host, and refresh errors go to the shared no-op listener. The shelf does not call
 * filter or markShown, so its items are never recorded in the shown-item tracker.
 */
package app.home;

import android.view.View;
import app.config.SessionProvider;
import app.epg.ChannelItem;
import app.fragments.FragmentNavigator;
import app.model.ResultSummary;
import app.model2.MediaItem;
import app.pvr.model.Recording2;
import app.pvr.model.RecordingComparators;
import app.pvr.model.RecordingFolderItem;
import app.pvr.model.RecordingItem;
import app.pvr.model.RecordingListener;
import app.pvr.model.RecordingType;
import app.recording2.RecordingFilter;
import app.recording2.RecordingSort;
import app.util.ArrayUtils;
import com.alvavia.android.flowpanama.R;
import lookup.ChannelLookup;
import recordings.RecordingsFragment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class RecordingsCategoryController extends CategoryController {

    /**
     * Orders by recording.endMillis, earliest first; used for the episodes inside one folder.
     */
    private static final Comparator<Recording2> byStartTime = new Comparator<Recording2>() {
        @Override
        public final int compare(Recording2 lhs, Recording2 rhs) {
            return RecordingSort.compareLongs(lhs.recording.endMillis, rhs.recording.endMillis);
        }
    };

    private static final Comparator<MediaItem> byFirstStartTime = new Comparator<MediaItem>() {
        // Sort key: a recording's endMillis, or for a folder the endMillis of its first stored
        // episode. Empty folders get Long.MAX_VALUE so they sort last, and any other MediaItem
        // type throws.
        private long startTimeOf(MediaItem item) {
            Recording2 first;
            if (item instanceof Recording2) {
                first = (Recording2) item;
            } else if (item instanceof RecordingFolderItem) {
                Recording2[] folderItems = ((RecordingFolderItem) item).items;
                // empty folders go to the end of the list
                if (folderItems.length == 0) {
                    return Long.MAX_VALUE;
                }
                first = folderItems[0];
            } else {
                throw new IllegalArgumentException("Unexpected parameter type: " + item.getClass());
            }
            return first.recording.endMillis;
        }

        @Override
        public final int compare(MediaItem lhs, MediaItem rhs) {
            return RecordingSort.compareLongs(startTimeOf(lhs), startTimeOf(rhs));
        }
    };

    private final RecordingListener.DetailsCallback recordingsCallback = new RecordingListener.DetailsCallback() {
        @Override
        public final void onDetailsError(ResultSummary error) {
            // items is left untouched, so after a first-load error the next load requests the
            // recordings again.
            view.clearVodList(category);
            showError(error.detail, R.string.home_error_watch_recordings_fetching);
        }

        @Override
        public final void onItemList(Recording2[] source) {
            groupRecordings(source);
            showItems();
            // The update subscription starts only after the first successful load.
            SessionProvider.getProfile().watchRecordings(updateCallback, errorCallback);
            notifyUpdated();
        }
    };

    private static final RecordingFilter recordedType = RecordingFilter.RECORDED;

    private MediaItem[] items;

    private final RecordingListener.ItemsCallback updateCallback = new RecordingListener.ItemsCallback() {
        @Override
        public final void onItems(Recording2[] items) {
            groupRecordings(items);
            showItems();
        }
    };

    private final RecordingListener.AttributeListener errorCallback = RecordingsNoOpListener.instance;

    private final View.OnClickListener clickListener = new RecordingsClickListener(this);

    RecordingsCategoryController(CategoryHost host, HomeView view) {
        super(host, view, HomeCategory.MY_RECORDINGS);
    }

    /**
     * Target of RecordingsNoOpListener, so refresh errors are ignored.
     */
    static void ignoreError() {}

    @Override
    final boolean load() {
        if (view.view == null) {
            // We only process updates when the view exists
            return false;
        }
        // The first load shows a placeholder and returns false until recordingsCallback fires;
        // later loads redraw the stored items and return true.
        if (items == null) {
            view.showVodListLoading(category);
            SessionProvider.getProfile().loadRecordings(recordingsCallback);
            return false;
        } else {
            showItems();
            return true;
        }
    }

    // Note: mutates the source parameter!
    final void groupRecordings(Recording2[] source) {
        // The array is sorted in place, and only neighbouring entries in the resulting order can
        // share a folder.
        Arrays.sort(source, RecordingComparators.TIME_ORDER);

        ChannelLookup<ChannelItem> knownChannels = channels();

        List<MediaItem> result = new ArrayList<MediaItem>();

        int itemNum = 0;
        final int sourceLength = source.length;

        // Adds all recordings before any series item.
        while (itemNum < sourceLength) {
            Recording2 next = source[itemNum];
            RecordingType type = next.recording.type;
            // Stops at the first series-like entry, or at the first one-off that belongs to a set
            // (recordingSetId > 0); from there on every entry starts or joins a folder. Hidden
            // entries are skipped but still advance the index.
            if (type.isOneOff() && next.recording.recordingSetId > 0 || type.isSeriesLike()) {
                break;
            }
            if (!recordedType.isHidden(next, knownChannels)) {
                result.add(next);
            }
            itemNum++;
        }

        // Combine all series items
        List<Recording2> list = new ArrayList<Recording2>();
        for (; itemNum < sourceLength; itemNum++) {
            list.clear();
            Recording2 seriesCandidate = source[itemNum];
            long key;
            RecordingItem item;
            // A series-like entry becomes the folder header, keyed by its own id, and is not
            // listed itself. Any other entry keys the folder by its recordingSetId, gets a header
            // from RecordingItem.toSeries, and counts as its first episode.
            if (seriesCandidate.recording.type.isSeriesLike()) {
                // found a series, which does not yet have an episodes registered
                key = seriesCandidate.recording.id;
                item = seriesCandidate.recording;
            } else {
                // need to register a group for part of a series
                key = seriesCandidate.recording.recordingSetId;
                item = RecordingItem.toSeries(seriesCandidate.recording);
                if (!recordedType.isHidden(seriesCandidate, knownChannels)) {
                    list.add(seriesCandidate);
                }
            }
            // Absorbs the following one-offs that have the same key; the first mismatch ends the
            // folder.
            for (itemNum++; itemNum < sourceLength; itemNum++) {
                seriesCandidate = source[itemNum];
                if (seriesCandidate.recording.recordingSetId != key
                        || !seriesCandidate.recording.type.isOneOff()) {
                    break;
                }
                if (!recordedType.isHidden(seriesCandidate, knownChannels)) {
                    list.add(seriesCandidate);
                }
            }
            // Steps back so that the outer loop's increment lands on the entry that ended the
            // folder instead of skipping it.
            itemNum--;
            // Folders whose episodes are all hidden are dropped. For example, A (one-off, set 0),
            // S (series, id 7), E1 and E2 (one-offs, set 7) and B (one-off, set 9) give A, a
            // folder headed by S holding E1 and E2, and a folder built from B holding B.
            if (list.size() != 0) {
                Collections.sort(list, byStartTime);
                result.add(new RecordingFolderItem(item, list));
            }
        }

        MediaItem[] array = result.toArray(new MediaItem[result.size()]);
        array = ArrayUtils.truncate(array, MediaItem.class);
        // Standalone recordings and folders are ordered together by byFirstStartTime.
        Arrays.sort(array, byFirstStartTime);
        items = array;
    }

    @Override
    final boolean hasItems() {
        return items != null && items.length > 0;
    }

    final void showItems() {
        // Renders the stored items with the click listener that opens the recordings list.
        view.loadEpgItems(category, clickListener, channels(), items);
    }

    final void openRecordingsList() {
        // Opens the recordings page using the ONLY transaction type.
        RecordingsFragment page = new RecordingsFragment.Factory().build();
        openScreen(page, FragmentNavigator.TransactionType.ONLY);
    }
}
