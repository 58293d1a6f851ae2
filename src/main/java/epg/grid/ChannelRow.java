/*
 * Base for one channel's row of programs in the EPG grid: subclasses supply the program list and
 * its trimming, while this class keeps the channel and its favorite state in step. Equality and
 * hashing follow the channel only, and findRow searches linearly by channel equality, returning
 * null when no row matches.
 */
package epg.grid;

import app.epg.ChannelItem;
import app.epg.ProgramItem;

abstract class ChannelRow {
    FavoriteState favoriteState;
    private ChannelItem channel;

    ChannelRow(ChannelItem channel) {
        this.channel = channel;
        this.favoriteState = channel.favorite ? FavoriteState.FAVORITE : FavoriteState.NON_FAVORITE;
    }

    public abstract int programCount();

    public abstract ProgramItem programAt(int index);

    public abstract ChannelRow copyForChannel(ChannelItem channel);

    public abstract void removeEndedBefore(long time);

    /**
     * Replaces the stored channel so its favorite flag follows the new state; PENDING leaves the
     * channel as it was.
     */
    final void setFavoriteState(FavoriteState state) {
        this.favoriteState = state;
        this.channel = state.withFavorite(channel);
    }

    public abstract void clear();

    public abstract void removeStartingAfter(long time);

    public ChannelItem getChannel() {
        return channel;
    }

    static ChannelRow findRow(ChannelRow[] rows, ChannelItem ch) {
        for (ChannelRow row : rows) {
            if (row.channel.equals(ch)) {
                return row;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChannelRow)) {
            return false;
        }
        ChannelRow that = (ChannelRow) o;
        return channel.equals(that.channel);
    }

    @Override
    public int hashCode() {
        return channel.hashCode();
    }

}
