/*
 * Per-category record of the items each home shelf displayed; HomeFragment reads and writes the
 * map directly.
 */
package app.home;

import app.model2.MediaItem;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ShownItemTracker {

    final Map<HomeCategory, Set<MediaItem>> shownByCategory = new HashMap<>();

    final boolean isShownElsewhere(HomeCategory category, MediaItem item) {
        // Checks every category except the given one, so an item recorded only under its own
        // category counts as not shown.
        for (HomeCategory key : shownByCategory.keySet()) {
            if (key == category) {
                continue;
            }
            if (shownByCategory.get(key).contains(item)) {
                return true;
            }
        }
        return false;
    }
}
