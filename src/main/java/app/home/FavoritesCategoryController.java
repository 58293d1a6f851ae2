/*
 * Shelf of program briefs for HomeCategory.MY_FAVORITE_PROGRAMS. load requests the briefs, and the
 * callback filters them against other shelves and the channel predicate, sorts them, and stores
 * the sorted array as items. The callback then lets the view render them, records the array the
 * view returns as shown, and tells the host. The click listener passed to the view opens the EPG
 * grid filtered to favorite channels. Until items is set, load returns false, which holds back the
 * later shelves.
 */
package app.home;

import android.text.format.DateUtils;
import android.view.View;
import app.assets.EpgManager;
import app.epg.ChannelItem;
import app.epg.ProgramItem;
import app.epg3.ChannelFilter;
import app.fragments.FragmentNavigator;
import app.model.ResultSummary;
import app.model2.MediaItem;
import app.network.Playlist;
import app.util.ArrayUtils;
import app.util.LongUtils;
import app.util.Predicate;
import com.alvavia.android.flowpanama.R;
import epg.grid.EpgGridFragment;
import lookup.ChannelLookup;
import java.util.Arrays;
import java.util.Comparator;

final class FavoritesCategoryController extends CategoryController {

    /**
     * On error items stays null, so the next load call requests the briefs again.
     */
    private final Playlist.PlaylistTracksListener fetchCallback = new Playlist.PlaylistTracksListener() {
        @Override
        public final void onProgramsError(ResultSummary error) {
            view.clearVodList(category);
            showError(error.detail, R.string.epg_error_programs_fetching);
        }

        @Override
        public final void onProgramsLoaded(long playlistId, ProgramItem[] programs) {
            // Results that arrive after the view is gone are dropped without storing items, so a
            // later load fetches again.
            if (view.view == null) {
                return;
            }
            MediaItem[] filtered = filter(programs);
            Arrays.sort(filtered, new FavoritesComparator(channels()));
            FavoritesCategoryController.this.items = filtered;
            // markShown gets the array returned by the view, not the filtered list it was given.
            MediaItem[] prepared = prepareItems(filtered);
            markShown(prepared);
            notifyUpdated();
        }
    };

    private final View.OnClickListener clickListener = new FavoritesClickListener(this);

    MediaItem[] items;

    FavoritesCategoryController(CategoryHost host, HomeView view) {
        super(host, view, HomeCategory.MY_FAVORITE_PROGRAMS);
    }

    @Override
    final boolean load() {
        // Only a successful callback sets items. After that, load returns true at once and does
        // not redraw, unlike FetchingCategoryController.
        if (items == null) {
            view.showVodListLoading(category);
            long startTime = System.currentTimeMillis();
            // Asks for briefs within a one-second window starting now.
            long endTime = startTime + DateUtils.SECOND_IN_MILLIS;
            EpgManager.getInstance().loadProgramBriefs(startTime, endTime, fetchCallback);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Applies the host's shown-elsewhere exclusion first, then keeps only the items that pass
     * UnlockedChannelFilter.
     */
    @Override
    protected final MediaItem[] filter(MediaItem[] items) {
        items = super.filter(items);
        Predicate checkPassed = new UnlockedChannelFilter(channels());
        return ArrayUtils.truncate(ArrayUtils.filter(items, checkPassed, MediaItem.class), MediaItem.class);
    }

    @Override
    final boolean hasItems() {
        return items != null && items.length > 0;
    }

    final MediaItem[] prepareItems(MediaItem[] items) {
        return view.loadEpgItems(category, clickListener, channels(), items);
    }

    /**
     * Opens the EPG grid with its ChannelFilter argument set to MY_FAVORITES, using the ONLY
     * transaction type.
     */
    final void openChannelFilter() {
        EpgGridFragment.Factory factory = new EpgGridFragment.Factory();
        factory.putEnum("ChannelFilter", ChannelFilter.MY_FAVORITES);
        EpgGridFragment page = factory.build();
        openScreen(page, FragmentNavigator.TransactionType.ONLY);
    }

    /**
     * Puts programs before any other MediaItem and orders non-programs by id. Among programs,
     * those whose channel is missing from the lookup go last. Two programs on the same channel
     * object compare by title, and so do two programs that both lack a channel. Otherwise favorite
     * channels come first, then channel display name: a program on favorite channel B sorts before
     * one on plain channel A.
     */
    static final class FavoritesComparator implements Comparator {

        private final ChannelLookup<ChannelItem> channels;

        FavoritesComparator(ChannelLookup<ChannelItem> channels) {
            this.channels = channels;
        }

        @Override
        public final int compare(Object itemL, Object itemR) {
            MediaItem itemLeft = (MediaItem)itemL;
            MediaItem itemRight = (MediaItem)itemR;
            if (!(itemLeft instanceof ProgramItem)) {
                if (itemRight instanceof ProgramItem) {
                    return 1;
                }
                return LongUtils.compareLongs(itemLeft.getId(), itemRight.getId());
            }
            if (!(itemRight instanceof ProgramItem)) {
                return -1;
            }

            // we know that both items are program-like
            ProgramItem program1 = (ProgramItem)itemLeft;
            ProgramItem program2 = (ProgramItem)itemRight;

            ChannelItem channel1 = channels.get(program1.channelId);
            ChannelItem channel2 = channels.get(program2.channelId);

            // place items without channel to the end of the list
            if (channel1 == null && channel2 != null) {
                return 1;
            } else if (channel1 != null && channel2 == null) {
                return -1;
            }

            // The identity check also catches both lookups returning null, so the field reads
            // below only run with two channels present.
            if (channel1 == channel2) {
                return program1.title.compareTo(program2.title);
            }

            // We know that both channels are present

            // move favorite channels to the top of the list
            if (channel1.favorite && !channel2.favorite) {
                return -1;
            } else if (!channel1.favorite && channel2.favorite) {
                return 1;
            }

            return channel1.displayName.compareTo(channel2.displayName);
        }
    }

    /**
     * Passes every non-program, every program whose channel is not in the lookup, and every
     * program whose channel is not marked favorite; only programs on favorite channels fail.
     */
    static final class UnlockedChannelFilter implements Predicate {

        private final ChannelLookup<ChannelItem> channels;

        UnlockedChannelFilter(ChannelLookup<ChannelItem> channels) {
            this.channels = channels;
        }

        @Override
        public final boolean test(Object item) {
            MediaItem itemUnchecked = (MediaItem)item;
            if (itemUnchecked instanceof ProgramItem) {
                ProgramItem program = (ProgramItem)itemUnchecked;
                ChannelItem channel = channels.get(program.channelId);
                if (channel != null) {
                    return !channel.favorite;
                }
            }
            return true;
        }
    }
}
