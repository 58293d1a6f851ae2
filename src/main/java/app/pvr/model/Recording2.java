/*
 * Wraps one recording together with its program brief and description as a MediaItem, so it can be
 * shown and passed between Android components. Instances are built from a native RecordingDetails,
 * from a bare RecordingItem with a placeholder brief, or from a Parcel. The with* methods return
 * new objects instead of changing fields. Identity, equality and hashing come from the wrapped
 * RecordingItem, which compares by id, while the display accessors read from the brief.
 */
package app.pvr.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.epg.ProgramItem;
import app.model2.EntityType;
import app.model2.MediaItem;

import com.alvavia.mint.console.framework.pvr.RecordingDetails;
import com.alvavia.mint.console.framework.pvr.RecordingDetailsVector;

import app.pvr.state.StateInfo;

public class Recording2 implements MediaItem {
    public final RecordingItem recording;
    public final ProgramItem brief;
    public final String description;

    public Recording2(RecordingItem aRecording) {
        recording = aRecording;
        // Only the recording name comes from the item; every other brief field is a fixed default,
        // and the description is left empty.
        brief = new ProgramItem(0, recording.name, 0, "", Long.MAX_VALUE, 0, false, 0, RecordingStatus.STATUS_NONE, false, false, 0, 0, "", false, "", false, false);
        description = "";
    }

    /**
     * Null-safe linear search on the wrapped recording's id; returns the first match or -1.
     */
    public static int indexOfId(Recording2[] items, long anId) {
        if (null == items) {
            return -1;
        }

        for (int i = 0, count = items.length; i < count; ++i) {
            if (items[i].recording.id == anId) {
                return i;
            }
        }
        return -1;
    }

    public static Recording2[] fromVector(RecordingDetailsVector items) {
        // The vector's size is cast to int, and each element becomes one Recording2 in the same
        // order.
        int count = (int) items.size();
        Recording2[] aItems = new Recording2[count];
        for (int i = 0; i < count; ++i) {
            aItems[i] = new Recording2(items.get(i));
        }
        return aItems;
    }

    public static Recording2 findById(Recording2[] items, long anId) {
        if (null == items) {
            return null;
        }
        int n = indexOfId(items, anId);
        return n == -1 ? null : items[n];
    }

    public Recording2(RecordingItem aRecording, ProgramItem aBrief, String aDescription) {
        recording = aRecording;
        brief = aBrief;
        description = aDescription;
    }

    public Recording2(RecordingDetails item) {
        recording = new RecordingItem(item.getRecording());
        brief = new ProgramItem(item.getProgramBrief());
        description = item.getProgramDescription();
    }

    @Override
    public final long getId() {
        return recording.id;
    }

    /**
     * Only the recording gets the new state; brief and description are shared with the copy, and
     * this object is unchanged.
     */
    public final Recording2 withExtra(StateInfo aState) {
        RecordingItem aRecording = recording.withExtra(aState);
        return new Recording2(aRecording, brief, description);
    }

    public final Recording2 withFlag(boolean aRestricted) {
        ProgramItem aBrief = brief.withRestricted(aRestricted);
        return new Recording2(recording, aBrief, description);
    }

    @Override
    public final EntityType getResource() {
        return EntityType.RECORDING;
    }

    @Override
    public final app.analytics.EntityType getType() {
        return app.analytics.EntityType.NPVR;
    }

    @Override
    public final String getKey() {
        return brief.title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof Recording2) {
            Recording2 item = (Recording2) o;
            return recording.equals(item.recording);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return recording.hashCode();
    }

    @Override
    public final boolean isEnabled() {
        // The MediaItem accessors below reuse generic slots: enabled means part of a series, count
        // is the season number, index is the episode number and label is the episode title.
        return brief.partOfSeries;
    }

    @Override
    public final int getCount() {
        return brief.seasonNumber;
    }

    @Override
    public final int getIndex() {
        return brief.episodeNumber;
    }

    @Override
    public final String getLabel() {
        return brief.episodeTitle;
    }

    @Override
    public final MediaItem copy() {
        // Returns a new wrapper whose brief has the restricted flag cleared, leaving this one as
        // it was.
        return withFlag(false);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (recording, brief, description) must match the read order in the Parcel
        // constructor.
        dest.writeParcelable(recording, flags);
        dest.writeParcelable(brief, flags);
        dest.writeString(description);
    }

    public static final Creator<Recording2> CREATOR = new Creator<Recording2>() {
        @Override
        public Recording2 createFromParcel(Parcel source) {
            return new Recording2(source);
        }

        @Override
        public Recording2[] newArray(int size) {
            return new Recording2[size];
        }
    };

    private Recording2(Parcel source) {
        recording = source.readParcelable(Recording2.class.getClassLoader());
        brief = source.readParcelable(Recording2.class.getClassLoader());
        description = source.readString();
    }
}
