/*
 * Per-item operation state that yields the ItemState the list renders for an item.
 */
package recordings.item;

import pvr.list.ItemState;

public interface ItemStatus {
    ItemState getStatus();
}
