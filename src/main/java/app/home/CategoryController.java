/*
 * Base for one home-screen shelf. Each subclass loads its own items and reports back through a
 * CategoryHost, which decides when later shelves load and when the empty-page error shows.
 * Controllers share the host's shown-item bookkeeping: filter removes items that other shelves
 * already recorded, and a shelf must record what it displayed through markShown so that later
 * shelves can skip those items.
 */
package app.home;

import app.epg.ChannelItem;
import app.errormap.ErrorMessage;
import app.fragments.FragmentNavigator;
import app.fragments.RootPage;
import app.model2.MediaItem;
import lookup.ChannelLookup;

abstract class CategoryController {

    private final CategoryHost host;

    protected final HomeView view;

    protected final HomeCategory category;

    CategoryController(CategoryHost host, HomeView view, HomeCategory category) {
        this.host = host;
        this.view = view;
        this.category = category;
    }

    /**
     * Try to load items of this category.
     * @return true if items were processed, false to delay further loading.
     */
    abstract boolean load();

    final void showError(ErrorMessage error, int resource) {
        host.onCategoryError(this, error, resource);
    }

    protected final void openScreen(RootPage page, FragmentNavigator.TransactionType transaction) {
        transaction.applyDefaultTag(host.getRootNavigationManager(), page);
    }

    protected MediaItem[] filter(MediaItem[] items) {
        return host.excludeShown(category, items);
    }

    protected final void markShown(MediaItem[] items) {
        host.recordShown(category, items);
    }

    abstract boolean hasItems();

    /**
     * Reports through onCategoryEmpty whether or not items arrived; the host uses this call to
     * continue loading the shelves after this one.
     */
    final void notifyUpdated() {
        host.onCategoryEmpty(this);
    }

    protected final int countShownElsewhere() {
        return host.countShownOutside(category);
    }

    protected final ChannelLookup<ChannelItem> channels() {
        return host.getChannels();
    }
}
