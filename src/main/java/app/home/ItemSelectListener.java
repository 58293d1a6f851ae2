/*
 * Callback receiving the MediaItem a user selected on a home shelf.
 */
package app.home;

import app.model2.MediaItem;

public interface ItemSelectListener {

    void onItemClicked(MediaItem item);
}
