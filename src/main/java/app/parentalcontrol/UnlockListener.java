package app.parentalcontrol;

import app.model2.MediaItem;

/**
 * Represents a possible use of a {@link MediaItem} with callbacks to notify the caller if the item
 * is restricted and can be used.
 */
public interface UnlockListener {

    /**
     * Called when content is restricted but parental control is disabled in configuration.
     */
    void onBlocked();
    void onUnlocked(MediaItem content);

}
