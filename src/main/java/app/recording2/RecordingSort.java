/*
 * Orders recording list items for the two sort menu entries; each constant chains the same three
 * comparisons in a different order. Status ranks recorded first, then in progress, then scheduled,
 * then anything else. Time puts the newest first for recorded and in-progress items and the
 * soonest first otherwise. Titles compare in natural string order.
 */
package app.recording2;

import app.pvr.model.RecordingStatus;

import com.alvavia.android.flowpanama.R;

import recordings.item.ListItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Recording sort constants
 */
public enum RecordingSort implements Comparator<ListItem> {
    /**
     * Title first, then status, then time.
     */
    ALPHABETICALLY(R.id.SortAlphabetically) {
        @Override
        public final int compare(final ListItem item1, final ListItem item2) {
            int result = compareTitles(item1, item2);
            if (result != 0) {
                return result;
            }
            result = compareStatuses(item1.getStatus(), item2.getStatus());
            if (result != 0) {
                return result;
            }
            return compareByTime(item1, item2);
        }
    },
    /**
     * Status first, then time, then title, so the list groups by status.
     */
    BY_DATE(R.id.SortByDate) {
        @Override
        public final int compare(final ListItem item1, final ListItem item2) {
            int result = compareStatuses(item1.getStatus(), item2.getStatus());
            if (result != 0) {
                return result;
            }
            result = compareByTime(item1, item2);
            if (result != 0) {
                return result;
            }
            return compareTitles(item1, item2);
        }
    };

    /**
     * Menu item id that selects this order.
     */
    public final int menuId;

    RecordingSort(final int menuId) {
        this.menuId = menuId;
    }

    /**
     * Descending, so the larger value ranks first. Example: compareLongs(200, 100) is -1, so 200
     * sorts before 100.
     */
    public static int compareLongs(
            final long item1,
            final long item2) {
        if (item1 == item2) {
            return 0;
        }
        return item1 > item2 ? -1 : 1;
    }

    /**
     * Rank of each status, given by its position in this list.
     */
    private static final List<RecordingStatus> statusOrder;

    static {
        statusOrder = new ArrayList<>();
        statusOrder.add(RecordingStatus.STATUS_RECORDED);
        statusOrder.add(RecordingStatus.STATUS_IN_PROGRESS);
        statusOrder.add(RecordingStatus.STATUS_SCHEDULED);
    }

    /**
     * A status that is not in the list, including null, gets rank 3 and sorts after every listed
     * status.
     */
    private static int statusIndex(
            final RecordingStatus status) {
        final int length = statusOrder.size();
        for (int i = 0; i < length; ++i) {
            if (statusOrder.get(i) == status) {
                return i;
            }
        }
        return length;
    }

    /**
     * Difference of two ranks from 0 to 3, so the subtraction cannot overflow.
     */
    public static int compareStatuses(
            final RecordingStatus status1,
            final RecordingStatus status2) {
        final int index1 = statusIndex(status1);
        final int index2 = statusIndex(status2);
        return index1 - index2;
    }

    protected static int compareTitles(
            final ListItem item1,
            final ListItem item2) {
        // Case-sensitive String.compareTo on the item names.
        return item1.getName().compareTo(item2.getName());
    }

    protected static int compareByTime(
            final ListItem item1,
            final ListItem item2) {
        // The direction is chosen by item1's status alone.
        final RecordingStatus status = item1.getStatus();
        final long time1;
        final long time2;
        if (status == RecordingStatus.STATUS_IN_PROGRESS
                || status == RecordingStatus.STATUS_RECORDED) {
            time1 = item1.getTime();
            time2 = item2.getTime();
        } else {
            // Swapping the arguments turns the order ascending. Scheduled times 100 and 200 give
            // compareLongs(200, 100) = -1, so the earlier item sorts first.
            time1 = item2.getTime();
            time2 = item1.getTime();
        }
        return compareLongs(time1, time2);
    }
}
