/*
 * Item status that renders any item as being deleted, through the shared DELETING state.
 */
package recordings.item;

import pvr.list.ItemState;
import pvr.list.SelectionState;

public final class DeletingStatus implements ItemStatus {
    @Override
    public ItemState getStatus() {
        return SelectionState.DELETING;
    }
}
