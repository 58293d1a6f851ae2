/*
 * Channel row backed by a list of real programs, kept in the order they were added. The trimming
 * methods drop programs only from the ends and stop at the first one that survives. copyForChannel
 * copies the list into the new row, so each row can be trimmed on its own.
 */
package epg.grid;

import app.epg.ChannelItem;
import app.epg.ProgramItem;

import java.util.ArrayList;
import java.util.List;

public final class ProgramChannelRow extends ChannelRow {

    final List<ProgramItem> programs = new ArrayList<ProgramItem>();

    public ProgramChannelRow(ChannelItem channel) {
        super(channel);
    }

    @Override
    public final int programCount() {
        return programs.size();
    }

    @Override
    public final ProgramItem programAt(int index) {
        return programs.get(index);
    }

    @Override
    public final ChannelRow copyForChannel(ChannelItem channel) {
        ChannelItem thisChannel = super.getChannel();
        if (!thisChannel.equals(channel)) {
            throw new IllegalArgumentException("Channel are not match. Original: " + thisChannel + ", new: " + channel);
        }
        ProgramChannelRow row = new ProgramChannelRow(channel);
        row.programs.addAll(programs);
        return row;
    }

    @Override
    public final void removeEndedBefore(long time) {
        if (programs.size() == 0) {
            return;
        }
        ProgramItem pi = programs.get(0);
        // Drops leading programs that end at or before time. Example: programs from 1000 to 2000
        // and from 2000 to 3000 with time 2000 leave only the second.
        while (programs.size() > 0 && pi.getEndTime() <= time) {
            programs.remove(0);
            if (programs.size() > 0) {
                pi = programs.get(0);
            }
        }
    }

    @Override
    public final void clear() {
        programs.clear();
    }

    @Override
    public final void removeStartingAfter(long time) {
        int lastIndex = programs.size();
        if (lastIndex == 0) {
            return;
        }
        ProgramItem pi = programs.get(lastIndex - 1);
        // Drops trailing programs that start at or after time, so a program starting exactly at
        // time is removed too.
        while (lastIndex > 0 && pi.startTime >= time) {
            programs.remove(lastIndex - 1);
            lastIndex--;
            if (lastIndex > 0) {
                pi = programs.get(lastIndex - 1);
            }
        }
    }
}
