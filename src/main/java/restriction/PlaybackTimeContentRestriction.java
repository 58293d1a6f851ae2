/*
 * Wraps the server playback-allowed-time restriction, adding an allowed time in seconds to the
 * base fields. Blocking comes from the inherited server flag only.
 */
package restriction;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvavia.mint.console.framework.video.contentrestriction.PlaybackAllowedTimeRestriction;

/** Android-friendly wrapper for PlaybackAllowedTimeRestriction. */
public final class PlaybackTimeContentRestriction extends BaseContentRestriction {

    /**
     * Seconds as reported by the server, kept as an int through parcelling.
     */
    private final int allowedTimeSecs;

    //
    //  Object construction
    //

    public static final Parcelable.Creator<PlaybackTimeContentRestriction> CREATOR =
            new Parcelable.Creator<PlaybackTimeContentRestriction>() {
                @Override
                public PlaybackTimeContentRestriction createFromParcel(Parcel in) {
                    return new PlaybackTimeContentRestriction(in);
                }

                @Override
                public PlaybackTimeContentRestriction[] newArray(int size) {
                    return new PlaybackTimeContentRestriction[size];
                }
            };

    /** Deserialize from Parcel. */
    public PlaybackTimeContentRestriction(Parcel in) {
        super(in);
        // Must follow super(in), because writeToParcel appends this int after the base fields;
        // reading it earlier would misread the whole stream.
        this.allowedTimeSecs = in.readInt();
    }

    /** Construct from server data. */
    public PlaybackTimeContentRestriction(PlaybackAllowedTimeRestriction restriction) {
        super(restriction);
        this.allowedTimeSecs = restriction.getAllowedTimeSecs();
    }

    //
    //  Object method overrides
    //

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.allowedTimeSecs);
    }

}
