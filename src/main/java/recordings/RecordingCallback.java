/*
 * Receives one list item; PvrHomeView passes three of these to its adapter.
 */
package recordings;

import recordings.item.ListItem;

public interface RecordingCallback {
  void accept(ListItem item);
}
