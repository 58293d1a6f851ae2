package app.home;

import app.epg.ChannelItem;
import app.epg.ProgramItem;
import app.model2.MediaItem;
import app.util.LongUtils;
import lookup.ChannelLookup;
import java.util.Comparator;

/**
 * Fetching category whose results are ranked by channel state and program timing.
 */
abstract class RankedCategoryController extends FetchingCategoryController {

    RankedCategoryController(CategoryHost host, HomeView view, HomeCategory category) {
        super(host, view, category);
    }

    @Override
    final Comparator<MediaItem> createComparator() {
        return new RankingComparator(channels());
    }

    /**
     * Order: programs before other items, then known channel, unblocked, favorite, on now (by
     * channel name), upcoming by start, ended by latest end, with channel name breaking ties.
     */
    static final class RankingComparator implements Comparator {

        private final ChannelLookup<ChannelItem> channels;

        RankingComparator(ChannelLookup<ChannelItem> channels) {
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

            // connect to channel data
            ChannelItem channel1 = channels.get(program1.channelId);
            ChannelItem channel2 = channels.get(program2.channelId);

            // place items without channel to the end of the list
            if (channel1 == null && channel2 != null) {
                return 1;
            } else if (channel1 != null && channel2 == null) {
                return -1;
            }

            // Same channel, or both unknown, compares equal. The stable object sort keeps their
            // fetch order.
            if (channel1 == channel2) {
                return 0;
            }

            // We know that both channels are present

            // move blocked items to the end of the list
            boolean blocked1 = !channel1.subscribed || program1.restricted || channel1.restrictedHere;
            // A program is blocked when its channel is unsubscribed or either the program or the
            // channel is restricted.
            boolean blocked2 = !channel2.subscribed || program2.restricted || channel2.restrictedHere;
            if (blocked1 && !blocked2) {
                return 1;
            } else if (!blocked1 && blocked2) {
                return -1;
            }

            boolean favorite1 = channel1.favorite;
            boolean favorite2 = channel2.favorite;

            // move favorite channels to the top of the list
            if (favorite1 && !favorite2) {
                return -1;
            } else if (!favorite1 && favorite2) {
                return 1;
            }

            boolean isOnNow1 = program1.isOnNow();
            boolean isOnNow2 = program2.isOnNow();

            // move on now items to the top of list, following favorites
            if (isOnNow1 && !isOnNow2) {
                return -1;
            } else if (!isOnNow1 && isOnNow2) {
                return 1;
            } else if (isOnNow1 && isOnNow2) {
                // order channels by name, when both are on now
                return channel1.displayName.compareTo(channel2.displayName);
            }

            boolean hasEnded1 = program1.hasEnded();
            boolean hasEnded2 = program2.hasEnded();

            // move past items towards the end of list
            if (!hasEnded1 && hasEnded2) {
                return -1;
            } else if (hasEnded1 && !hasEnded2) {
                return 1;
            }

            long time1;
            long time2;
            // Here both programs have ended or neither has. For ended programs the arguments are
            // swapped, so an 11:00 end sorts before a 10:00 end.
            if (hasEnded1) {
                // none of the items are on now, showing most recently ended items first
                time1 = program2.getEndTime();
                time2 = program1.getEndTime();
            } else {
                // both items occur in future, move sooner items to the top
                time1 = program1.startTime;
                time2 = program2.startTime;
            }
            // Sign of the time difference. For example, an earlier time1 gives a negative result.
            int timeCompare = LongUtils.compareLongs(time1, time2);
            if (timeCompare == 0) {
                return channel1.displayName.compareTo(channel2.displayName);
            } else {
                return timeCompare;
            }
        }
    }
}
