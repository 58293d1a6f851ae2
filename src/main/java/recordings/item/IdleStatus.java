/*
 * Item status with a default StatusItem, used when recordings are moved to folder id 0.
 */
package recordings.item;

import pvr.list.ItemState;
import pvr.list.StatusItem;

public final class IdleStatus implements ItemStatus {
    @Override
    public ItemState getStatus() {
        return new StatusItem();
    }
}
