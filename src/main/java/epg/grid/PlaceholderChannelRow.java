/*
 * Stands in for a channel's schedule with one synthetic program that carries the channel's id, its
 * display name and its user restriction. The trimming methods move the program's start or end to
 * the given time instead of dropping it, and clear leaves it in place, so the row always has
 * exactly one program.
 */
package epg.grid;

import app.epg.ChannelItem;
import app.epg.ProgramItem;
import app.pvr.model.RecordingStatus;

public final class PlaceholderChannelRow extends ChannelRow {
    ProgramItem placeholderProgram;

    public PlaceholderChannelRow(ChannelItem channel) {
        super(channel);
        // Starts at time 0 with zero duration; only the trimming calls give it a real span.
        placeholderProgram = new ProgramItem(channel.id, channel.displayName, channel.id, "", 0, 0,
                false, 0, RecordingStatus.STATUS_NONE, false, false,
                0, 0, "", channel.restrictedForUser, "", false, false);
    }

    @Override
    public final int programCount() {
        return 1;
    }

    @Override
    public final ProgramItem programAt(int index) {
        return placeholderProgram;
    }

    @Override
    public final ChannelRow copyForChannel(ChannelItem channel) {
        ChannelItem thisChannel = super.getChannel();
        if (!thisChannel.equals(channel)) {
            throw new IllegalArgumentException("Channels do not match. Original: " + thisChannel + ", new: " + channel);
        }
        PlaceholderChannelRow row = new PlaceholderChannelRow(channel);
        // The new row reuses the current program object, so any span set by earlier trimming
        // carries over.
        row.placeholderProgram = placeholderProgram;
        return row;
    }

    @Override
    public final void removeEndedBefore(long time) {
        // Moves the start to time and keeps the end. Either call order gives the same span:
        // removeStartingAfter(5000) then removeEndedBefore(2000) gives 2000 to 5000, and so does
        // the reverse order.
        ProgramItem pi = placeholderProgram;
        placeholderProgram = new ProgramItem(pi.programId, pi.title, pi.channelId, pi.rating,
                time, pi.getEndTime() - time, pi.catchUp, pi.scheduleId, pi.pvrStatus, pi.ppvPurchased,
                pi.partOfSeries, pi.seasonNumber, pi.episodeNumber, pi.episodeTitle, pi.restricted,
                pi.seriesId, pi.blackoutInEffect, pi.restartTv);
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void removeStartingAfter(long time) {
        ProgramItem pi = placeholderProgram;
        placeholderProgram = new ProgramItem(pi.programId, pi.title, pi.channelId, pi.rating,
                pi.startTime, time - pi.startTime, pi.catchUp, pi.scheduleId, pi.pvrStatus, pi.ppvPurchased, pi.partOfSeries,
                pi.seasonNumber, pi.episodeNumber, pi.episodeTitle, pi.restricted, pi.seriesId,
                pi.blackoutInEffect, pi.restartTv);
    }
}
