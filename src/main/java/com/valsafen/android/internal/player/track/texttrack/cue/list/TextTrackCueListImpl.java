/*
 * Keeps the ordered cues of one text track and lets them be added, looked up, matched, removed and
 * replaced. The list given to the constructor is stored and changed in place rather than copied.
 * Matching and removal rely on the cues' equals, which compares id, times and content. Removing a
 * cue, or resetting the whole list, clears the event listeners of the cues involved.
 */
package com.valsafen.android.internal.player.track.texttrack.cue.list;

import com.valsafen.android.api.player.track.texttrack.cue.TextTrackCue;
import com.valsafen.android.api.player.track.texttrack.cue.TextTrackCueList;
import com.valsafen.android.internal.player.Resettable;
import com.valsafen.android.internal.player.track.texttrack.cue.TextTrackCueImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TextTrackCueListImpl implements TextTrackCueList, Resettable {

    private List<TextTrackCueImpl> textTrackCueList;

    public TextTrackCueListImpl(List<TextTrackCueImpl> cues) {
        this.textTrackCueList = cues;
    }

    public void addCue(TextTrackCueImpl cue) {
        this.textTrackCueList.add(cue);
    }

    @Override
    public TextTrackCueImpl getItem(int index) {
        return this.textTrackCueList.get(index);
    }

    public List<TextTrackCueImpl> getMatchingCues(List<TextTrackCue> cues) {
        List<TextTrackCueImpl> matchingCues = new ArrayList<>();

        for (TextTrackCueImpl cue: this.textTrackCueList) {
            // contains uses equals, so a cue matches an equal one from the given list even when
            // they are different instances; the result keeps this list's order.
            if (cues.contains(cue)) {
                matchingCues.add(cue);
            }
        }
        return matchingCues;
    }

    @Override
    public Iterator<TextTrackCue> iterator() {
        // Iterates over a copy, so adding or removing cues during a loop does not disturb it.
        return new ArrayList<TextTrackCue>(textTrackCueList).iterator();
    }

    @Override
    public int length() {
        return this.textTrackCueList.size();
    }

    public void removeCue(TextTrackCue cue) {
        // indexOf gives -1 for a cue not in the list, and the resulting IndexOutOfBoundsException
        // is swallowed, so removing an absent cue does nothing. A cue that is found is reset to
        // drop its listeners.
        int index = this.textTrackCueList.indexOf(cue);
        try {
            this.textTrackCueList.remove(index).reset();
        } catch (IndexOutOfBoundsException ignored) {
        }
    }

    @Override
    public void reset() {
        for (TextTrackCueImpl cue: this.textTrackCueList) {
            cue.reset();
        }
    }


    @Override
    public String toString() {
        return "TextTrackCueListImpl{" +
                "textTrackCueList=" + textTrackCueList +
                '}';
    }

    public void updateTo(List<TextTrackCueImpl> updatedCues) {
        // Replaces the contents in place, so the list object shared with the constructor's caller
        // stays the same.
        this.textTrackCueList.clear();
        this.textTrackCueList.addAll(updatedCues);
    }
}
