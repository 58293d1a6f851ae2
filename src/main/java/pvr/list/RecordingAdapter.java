/*
 * Base for the recordings adapters. setRecordings turns the domain list into RecordingItem cells
 * and hands them to the subclass through setItems. Each domain item is mapped to a cell class by
 * its runtime type and given an ItemState from its pending status, the selection mode or the
 * folder-creation check. It is also wrapped with the click, secondary and long-click callbacks;
 * subclasses keep the quota cell separately through setQuota.
 */
package pvr.list;

import android.widget.BaseAdapter;

import app.pvr.model.RecordingQuota;
import recordings.RecordingCallback;
import recordings.item.CreatingFolderStatus;
import recordings.item.SingleRecordingItem;
import recordings.item.FailedItemGroup;
import recordings.item.ItemStatus;
import recordings.item.ProgramItem;
import recordings.item.RecordedItemGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class RecordingAdapter extends BaseAdapter {

    public abstract int getItemCount();

    public abstract void setQuota(final RecordingQuota quota);

    protected abstract void setItems(final RecordingItem[] items);

    /**
     * Input order is preserved, and items of any unlisted type are dropped, so the resulting count
     * can be below recordings.length.
     */
    public final void setRecordings(final recordings.item.ListItem[] recordings,
                                    final Map<Long, ItemStatus> statuses,
                                    final Map<Long, ItemStatus> moveStatuses,
                                    final boolean selectionMode,
                                    final Set<Long> checkedItems,
                                    final RecordingCallback clickHandler,
                                    final RecordingCallback secondaryClickHandler,
                                    final RecordingCallback longClickHandler) {

        final List<RecordingItem> items =
                new ArrayList<>(recordings.length);

        for (final recordings.item.ListItem item :
                recordings) {

            final RecordingItem listItem;

            // The checks run in order, and the first matching type decides the cell class.
            if (item instanceof SingleRecordingItem) {

                listItem = new EpisodeItemBinder((SingleRecordingItem) item,
                        clickHandler,
                        secondaryClickHandler,
                        longClickHandler
                );
            } else if (item instanceof RecordedItemGroup) {

                listItem = new SeriesItemBinder((RecordedItemGroup) item,
                        clickHandler,
                        secondaryClickHandler,
                        longClickHandler
                );
            } else if (item instanceof FailedItemGroup) {

                listItem = new FolderItemBinder((FailedItemGroup) item,
                        clickHandler,
                        secondaryClickHandler,
                        longClickHandler
                );
            } else if (item instanceof ProgramItem) {

                listItem = new FolderItem((ProgramItem) item,
                        clickHandler,
                        secondaryClickHandler,
                        longClickHandler
                );
            } else {

                continue;
            }

            final long itemId = item.getId();
            // A status in statuses wins over one in moveStatuses for the same id; null means
            // neither map has one.
            final ItemStatus status = ((statuses.get(itemId) == null) ?
                    moveStatuses.get(itemId) :
                    statuses.get(itemId)
            );
            final ItemState itemState;

            // A folder being created always shows its creation status
            if (item instanceof recordings.item.FolderItem) {

                itemState = new CreatingFolderStatus(item.getName()).getStatus();
            } else if (status == null) {

                // Without a pending status, selection mode gives CHECKED or UNCHECKED depending on
                // whether checkedItems contains the id; outside selection mode the cell is NORMAL,
                // which wires the regular click actions.
                if (selectionMode) {

                    itemState = (checkedItems.contains(itemId) ?
                            SelectionState.CHECKED :
                            SelectionState.UNCHECKED
                    );
                } else {

                    itemState = SelectionState.NORMAL;
                }
            } else {

                itemState = status.getStatus();
            }

            listItem.setState(itemState);

            items.add(listItem);
        }

        // Hands the cells to the subclass, which keeps any quota cell in front of them.
        setItems(items.toArray(new RecordingItem[items.size()]));
    }
}
