/*
 * Callbacks a CategoryController uses to reach its owner: error and completion reports,
 * navigation, the channel lookup, and shown-item bookkeeping keyed by HomeCategory, where
 * excludeShown and countShownOutside consider only categories other than the one given.
 */
package app.home;

import app.epg.ChannelItem;
import app.errormap.ErrorMessage;
import app.fragments.RootNavigationManager;
import app.model2.MediaItem;
import lookup.ChannelLookup;

interface CategoryHost {

    void onCategoryEmpty(CategoryController category);

    void onCategoryError(CategoryController category, ErrorMessage error, int message);

    RootNavigationManager getRootNavigationManager();

    ChannelLookup<ChannelItem> getChannels();

    MediaItem[] excludeShown(HomeCategory category, MediaItem[] items);

    void recordShown(HomeCategory category, MediaItem[] items);

    int countShownOutside(HomeCategory category);
}
